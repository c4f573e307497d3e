/*
 * Sends a password check to the server through MeApi.verifyPwdAndCell and reports the outcome to
 * an OnLoadListener. The request is subscribed on the RxJava io scheduler and observed on the
 * Android main thread, so the listener always runs on the main thread. It receives either the
 * parsed CheckLoginEntity or a failure wrapper.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.CheckLoginEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.netapi.MeApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountVerfImp implements AccountVerfiModel {
    @Override
    public void accountVerfi(int device, String token, String password, String cellphone, final OnLoadListener loadlitener) {
        // A new Retrofit instance and API proxy are requested on every call; this class keeps no
        // fields between calls.
        Retrofit retrofit=RetrofitUtil.createRetrofit();
        MeApi meApi=retrofit.create(MeApi.class);
        Observable<CheckLoginEntity> resetPassEntityObservable=meApi.verifyPwdAndCell(device,token,password);
        resetPassEntityObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CheckLoginEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any network or parsing error becomes ResultBaseEntity.failure around an
                        // empty CheckLoginEntity, so the listener still gets one callback instead
                        // of an exception.
                        loadlitener.onComplete(ResultBaseEntity.failure(new CheckLoginEntity()));
                    }

                    @Override
                    public void onNext(CheckLoginEntity resetPassEntity) {
                     loadlitener.onComplete(resetPassEntity);
                    }
                });


    }
}
