/*
 * Runs a keyword video search through CommonApi.getVideoSearch, sending the keywords together with
 * page and rows for paging. The request is subscribed on the io scheduler, and the resulting
 * SearchVideoEntity reaches the listener on the Android main thread. Errors are only printed and
 * never reach the listener.
 */
package com.rennorex.doctoranswer.module.home.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.SearchVideoEntity;
import com.rennorex.doctoranswer.netapi.CommonApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class KePuSearchVideoImp implements KePuVideoModel {
    @Override
    public void getKepuVideo(int device, String token, String keywords, int page, int rows, final OnLoadListener loadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        CommonApi commonApi = retrofit.create(CommonApi.class);
        Observable<SearchVideoEntity> videoSearch = commonApi.getVideoSearch(device, token, keywords, page, rows);
        //采用Rxjava
        videoSearch.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SearchVideoEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(SearchVideoEntity searchVideoEntity) {
                        // loadListener must be final so the anonymous Subscriber can capture it.
                        loadListener.onComplete(searchVideoEntity);
                    }
                });
    }
}
