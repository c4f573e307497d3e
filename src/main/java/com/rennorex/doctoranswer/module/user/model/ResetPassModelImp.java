/*
 * Groups three independent account requests, each on a fresh Retrofit instance with the IO
 * scheduler for the call and the main thread for callbacks. resetPass and exitApp use UserApi, and
 * verifyPwdAndCell uses MeApi. resetPass and verifyPwdAndCell report errors as failure wrappers,
 * while exitApp ignores them.
 */
package com.rennorex.doctoranswer.module.user.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.CheckLoginEntity;
import com.rennorex.doctoranswer.bean.ExitAppEntity;
import com.rennorex.doctoranswer.bean.ResetPassEntity;
import com.rennorex.doctoranswer.netapi.MeApi;
import com.rennorex.doctoranswer.netapi.UserApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 忘记密码
 */
public class ResetPassModelImp implements ResetPassModel {
    /**
     * Sets a new password for a phone number through UserApi.resetPass. This differs from
     * ResetPasImp.resetPas, which sends a login auth value instead of a phone number.
     */
    @Override
    public void resetPass(int device, String cellphone, String password, final OnLoadListener loadlitener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        UserApi userApi = retrofit.create(UserApi.class);
        Observable<ResetPassEntity> observable = userApi.resetPass(device, cellphone, password);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResetPassEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Prints the error and then sends a failure wrapper around an empty
                        // ResetPassEntity, so the listener is called in both outcomes.
                        loadlitener.onComplete(ResultBaseEntity.failure(new ResetPassEntity()));
                    }

                    @Override
                    public void onNext(ResetPassEntity resetPassEntity) {
                        loadlitener.onComplete(resetPassEntity);
                    }
                });

    }

    /**
     * Sends the device and token to UserApi.exitApp and forwards the ExitAppEntity from onNext.
     */
    @Override
    public void exitApp(int device, String token, final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        UserApi userApi = retrofit.create(UserApi.class);
        Observable<ExitAppEntity> observable = userApi.exitApp(device, token);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExitAppEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors are ignored entirely: nothing is printed and onLoadListener is not
                    // called, so a failed request leaves the caller without any callback.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ExitAppEntity exitAppEntity) {
                        onLoadListener.onComplete(exitAppEntity);
                    }
                });
    }

    /**
     * Checks a password against the token's account through MeApi.verifyPwdAndCell. This is the
     * only request in this class that uses MeApi.
     */
    @Override
    public void verifyPwdAndCell(int device, String token, String password, final OnLoadListener onLoadListener) {

        Retrofit retrofit = RetrofitUtil.createRetrofit();
        MeApi meApi = retrofit.create(MeApi.class);
        // Despite its name, this observable carries a CheckLoginEntity, not a ResetPassEntity.
        Observable<CheckLoginEntity> resetPassEntityObservable = meApi.verifyPwdAndCell(device, token, password);
        resetPassEntityObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CheckLoginEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Without logging the exception, the listener gets a failure wrapper
                        // around an empty CheckLoginEntity.
                        onLoadListener.onComplete(ResultBaseEntity.failure(new CheckLoginEntity()));
                    }

                    @Override
                    public void onNext(CheckLoginEntity resetPassEntity) {
                        onLoadListener.onComplete(resetPassEntity);
                    }
                });
    }
}
