/*
 * Implements the password-recovery model with two network calls that are built the same way. Each
 * call creates a Retrofit instance from RetrofitUtil and a service proxy, then subscribes to the
 * returned Observable on the io scheduler and observes it on the Android main thread. Each emitted
 * response goes to the caller's OnLoadListener on the main thread, so presenters can update views
 * directly. Errors only print their stack trace and the listener is not called, so a caller gets
 * no callback when a request fails.
 */
package com.rennorex.doctoranswer.module.user.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.SendSmsEntity;
import com.rennorex.doctoranswer.bean.UserRegisterEntity;
import com.rennorex.doctoranswer.netapi.CommonApi;
import com.rennorex.doctoranswer.netapi.UserApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SendSmsForgetImp implements IPassForgetModel {
    @Override
    public void sendSmsForget(int device, int voiceflag, String cellphone, String token, final OnLoadListener loadListener) {
        // A new Retrofit instance and proxy are built on every call, and nothing is cached between
        // requests.
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        final CommonApi commonApi = retrofit.create(CommonApi.class);
        Observable<SendSmsEntity> sendSmsEntityObservable = commonApi.forgetPass(device,voiceflag,cellphone,token);
        sendSmsEntityObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<SendSmsEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(SendSmsEntity sendSmsEntity) {
                // This runs on the main thread because of observeOn. A null loadListener would
                // throw a NullPointerException here, inside the subscriber.
                loadListener.onComplete(sendSmsEntity);

            }
        });
    }

    @Override
    public void checkSms(int device, String cellphone, String codeSms, int smstype, final OnLoadListener loadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        UserApi userApi = retrofit.create(UserApi.class);
        // The code check goes through UserApi.regist, and its UserRegisterEntity reply is what
        // reaches the listener. Note that smstype is passed before codeSms here, the reverse of
        // this method's own parameter order.
        Observable<UserRegisterEntity> regist = userApi.regist(device, cellphone, smstype, codeSms);
        regist.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<UserRegisterEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Only the trace is printed, so loadListener is never told that the request
                // failed.
                e.printStackTrace();
            }

            @Override
            public void onNext(UserRegisterEntity userRegisterEntity) {
                loadListener.onComplete(userRegisterEntity);

            }
        });

    }
}
