/*
 * Checks a password of a given type through MeApi.verifyPsw and passes the reply, typed as
 * CheckLoginEntity, to the listener on the main thread.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.CheckLoginEntity;
import com.rennorex.doctoranswer.netapi.MeApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VtidatePwdImp implements VtidatePwdModel{
    @Override
    public void verifyPwd(int device, String token, String paypassword, String type, final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        MeApi meApi = retrofit.create(MeApi.class);
        Observable<CheckLoginEntity> observable = meApi.verifyPsw(device, token, paypassword, type);
        // Subscribing starts the request on the IO scheduler and delivers results on the main
        // thread.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CheckLoginEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(CheckLoginEntity payPassWordEntity) {
                // Only onNext reaches onLoadListener, so it is not called when the request fails.
                onLoadListener.onComplete(payPassWordEntity);
            }
        });
    }
}
