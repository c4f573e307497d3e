/*
 * Sends the ignoreXieyi request to CommonApi and passes the ResultBaseEntity reply to the caller's
 * OnLoadListener. The request runs on the IO scheduler and the reply is delivered on the Android
 * main thread; the class keeps no state between calls.
 */
package com.rennorex.doctoranswer.module.answer.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.netapi.CommonApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IgnoreXieyiModelImp implements IgnoreXieyiModel {

    @Override
    public void ignoreXieyi(int device, String token, final OnLoadListener onLoadListener) {

        Retrofit retrofit = RetrofitUtil.createRetrofit();
        CommonApi commonApi = retrofit.create(CommonApi.class);

        Observable<ResultBaseEntity> observable = commonApi.ignoreXieyi(
                device, token);

        // subscribe is what triggers the request.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultBaseEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResultBaseEntity resultBaseEntity) {
                        onLoadListener.onComplete(resultBaseEntity);
                    }
                });

    }
}
