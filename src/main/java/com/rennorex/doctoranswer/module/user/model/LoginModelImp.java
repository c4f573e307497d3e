/*
 * Sends the login-related requests of the user module and hands each decoded response to the
 * caller's OnLoadListener. Each method builds a new Retrofit instance and UserApi proxy and makes
 * one request on the IO scheduler. It then delivers the result on the Android main thread, so the
 * methods share no state and can be called in any order. verifyLogin and oauthCheckSms report
 * errors to the listener as a ResultBaseEntity.failure value. checkOtherLogin and oauthSendSms
 * only print the exception.
 */
package com.rennorex.doctoranswer.module.user.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.LoginBeanEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.UserOtherLoginEntity;
import com.rennorex.doctoranswer.netapi.UserApi;
import com.rennorex.doctoranswer.utils.L;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginModelImp implements LoginModel {

    /**
     * Password login. On success the server's LoginBeanEntity goes straight to
     * listener.onComplete. On error the listener gets a failure wrapper instead, so it receives
     * the same callback for both outcomes and must tell them apart from the value it is given.
     */
    @Override
    public void verifyLogin(int device, String cellphone, String password, final OnLoadListener listener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        UserApi userApi = retrofit.create(UserApi.class);
        Observable<LoginBeanEntity> observable = userApi.login(device, cellphone, password);
        // subscribeOn puts the HTTP call on an IO thread and observeOn moves the callbacks back to
        // the main thread, so the listener runs there. The Subscription returned by subscribe is
        // discarded, so this request cannot be cancelled from here.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginBeanEntity>() {
                    // No work is needed on completion because the listener has already been called
                    // from onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e( "--------Throwable---------" +e.toString());
                        // A fresh, empty LoginBeanEntity is wrapped so the listener still gets a
                        // login-typed value rather than nothing.
                        listener.onComplete(ResultBaseEntity.failure(new LoginBeanEntity()));
                    }

                    @Override
                    public void onNext(LoginBeanEntity loginEntity) {
                        listener.onComplete(loginEntity);

                    }
                });


    }

    /**
     * Sends the login type, token and device to UserApi.checkOtherLogin and forwards the
     * UserOtherLoginEntity from onNext to loadListener.
     */
    @Override
    public void checkOtherLogin(String type, String token, int device, final OnLoadListener loadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();

        UserApi userApi = retrofit.create(UserApi.class);
        Observable<UserOtherLoginEntity> otherLoginObservable = userApi.checkOtherLogin(type, token, device);
        otherLoginObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserOtherLoginEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception is only printed here, so loadListener gets no onComplete
                        // call when this request fails.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(UserOtherLoginEntity otherLoginEntity) {
                        loadListener.onComplete(otherLoginEntity);
                    }
                });
    }

    /**
     * Passes all six arguments to UserApi.oauthSendSms in the same order and forwards the response
     * as a plain ResultBaseEntity, with no entity subtype.
     */
    @Override
    public void oauthSendSms(String oauthsk, String type, String cellphone, String voiceflag, String token, int device, final OnLoadListener loadListener) {

        Retrofit retrofit = RetrofitUtil.createRetrofit();
        UserApi userApi = retrofit.create(UserApi.class);
        Observable<ResultBaseEntity> oauthObservable = userApi.oauthSendSms(oauthsk, type, cellphone, voiceflag, token, device);

        oauthObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultBaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in checkOtherLogin, an error produces a stack trace but no callback.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResultBaseEntity resultBaseEntity) {
                        loadListener.onComplete(resultBaseEntity);
                    }
                });
    }

    /**
     * Sends the phone number, SMS code, SMS type, oauthsk, login type and device to
     * UserApi.oauthCheckSms. The reply is a LoginBeanEntity, the same type verifyLogin yields, so
     * a caller can treat both paths alike.
     */
    @Override
    public void oauthCheckSms(String cellphone, String codesms, String smstype, String oauthsk, String type, int device, final OnLoadListener loadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        UserApi userApi = retrofit.create(UserApi.class);
        Observable<LoginBeanEntity> outhCheckObservable = userApi.oauthCheckSms(cellphone, codesms, smstype, oauthsk, type, device);

        outhCheckObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginBeanEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The error is printed first and then reported to the listener as a
                        // failure wrapper around an empty LoginBeanEntity.
                        loadListener.onComplete(ResultBaseEntity.failure(new LoginBeanEntity()));
                    }

                    @Override
                    public void onNext(LoginBeanEntity loginBeanEntity) {
                        loadListener.onComplete(loginBeanEntity);
                    }
                });

    }


}
