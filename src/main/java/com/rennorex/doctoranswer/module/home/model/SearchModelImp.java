/*
 * Runs the global keyword search through the shared Retrofit setup and passes each response to an
 * OnLoadListener. The request is subscribed on the io scheduler and delivered on the Android main
 * thread, so the listener can update views directly.
 */
package com.rennorex.doctoranswer.module.home.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.SearchEntity;
import com.rennorex.doctoranswer.netapi.CommonApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 全局搜索：专家和科普视频
 */
public class SearchModelImp implements ISearchModel {
    @Override
    public void Search(int device, String token, String keywords, final OnLoadListener loadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        CommonApi commonApi = retrofit.create(CommonApi.class);
        // Building the observable sends nothing; the request starts only when subscribe is called
        // below.
        Observable<SearchEntity> search = commonApi.search(device, token, keywords);
        search.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SearchEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the stack trace is printed and the listener is not called.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(SearchEntity searchEntity) {
                        // The entity is passed on unchanged, so checking its status is left to the
                        // listener.
                        loadListener.onComplete(searchEntity);
                    }
                });
    }
}
