/*
 * Runs the expert search request. It builds a Retrofit client, calls the CommonApi search with
 * device, token, keywords, page and rows, and hands the parsed ExpertSearchEntity to the listener.
 * The request runs on the io scheduler and the listener is called on the Android main thread,
 * after expertSearch has already returned.
 */
package com.rennorex.doctoranswer.module.home.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.ExpertSearchEntity;
import com.rennorex.doctoranswer.netapi.CommonApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IExpertSearchModel implements ExpertSearchModel {
    @Override
    public void expertSearch(int device, String token, String keywords, int page, int rows, final OnLoadListener loadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        CommonApi commonApi = retrofit.create(CommonApi.class);
        Observable<ExpertSearchEntity> expertSearchEntityObservable = commonApi.getSearchExpert(device, token, keywords, page, rows);
        // The Subscription returned by subscribe is discarded, so nothing here can cancel the
        // search.
        expertSearchEntityObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ExpertSearchEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure only the stack trace is printed. The listener is not called, so a
                // caller waiting for a result gets no signal.
                e.printStackTrace();
            }

            @Override
            public void onNext(ExpertSearchEntity expertSearchEntity) {
                loadListener.onComplete(expertSearchEntity);
            }
        });

    }
}
