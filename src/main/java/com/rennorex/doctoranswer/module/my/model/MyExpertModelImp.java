/*
 * Loads one page of the user's expert list from MeApi.getMyExpert. The request runs on the RxJava
 * io scheduler, and the MyExpertEntity is handed to the listener on the Android main thread.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.MyExpertEntity;
import com.rennorex.doctoranswer.netapi.MeApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyExpertModelImp implements MyExpertModel {
    /**
     * page and rows go to the server unchanged with no range check here, so a zero or negative
     * page reaches the API as given.
     */
    @Override
    public void loadMyExpert(int deviceType, String userToken, int page, int rows, final OnLoadListener loadlitener) {
        Retrofit mRetrofit = RetrofitUtil.createRetrofit();
        MeApi api=mRetrofit.create(MeApi.class);
        Observable<MyExpertEntity> observable = api.getMyExpert(deviceType, userToken, page, rows);
        observable .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyExpertEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MyExpertEntity myExpertEntity) {
                        // The listener is called only from onNext. A failed request lands in the
                        // empty onError and produces no callback.
                        loadlitener.onComplete(myExpertEntity);
                    }
                });
    }
}
