/*
 * Serves the first registration step with three independent requests: sending an SMS code through
 * CommonApi, and registering with or verifying a code through UserApi. Nothing here enforces an
 * order between them, so the sequence of send, then verify or register, is up to the caller. Each
 * request builds its own Retrofit instance, runs on the IO scheduler and calls its listener on the
 * main thread. On error each request passes ResultBaseEntity.failure wrapping an empty entity of
 * the matching type.
 */
package com.rennorex.doctoranswer.module.user.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.SendSmsEntity;
import com.rennorex.doctoranswer.bean.UserRegisterEntity;
import com.rennorex.doctoranswer.bean.VerifySmsEntity;
import com.rennorex.doctoranswer.netapi.CommonApi;
import com.rennorex.doctoranswer.netapi.UserApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Reg1ModelImp implements IReg1Model {
    /**
     * smstype is a String here but an int in getUserRegister and verifySms, and voiceflag is an
     * int. Callers must convert the SMS type to the form each method expects.
     */
    @Override
    public void loadSms(int device, String cellphone, String smstype, int voiceflag, final OnLoadListener smsOnLoadListener) {

        Retrofit retrofit = RetrofitUtil.createRetrofit();
        // This is the only method in the class that uses CommonApi rather than UserApi.
        CommonApi commonApi = retrofit.create(CommonApi.class);
        Observable<SendSmsEntity> observable = commonApi.sendSms(device, cellphone, smstype, voiceflag);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SendSmsEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is not printed, only turned into a failure wrapper around an
                        // empty SendSmsEntity.
                        smsOnLoadListener.onComplete(ResultBaseEntity.failure(new SendSmsEntity()));
                    }

                    @Override
                    public void onNext(SendSmsEntity smsEntity) {

                        smsOnLoadListener.onComplete(smsEntity);


                    }
                });
    }

    /**
     * Sends the phone number, numeric SMS type and the received code to UserApi.regist and
     * forwards the UserRegisterEntity.
     */
    @Override
    public void getUserRegister(int device, String cellphone, int smstype, String verificationcode, final OnLoadListener smsOnLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        UserApi userApi = retrofit.create(UserApi.class);
        Observable<UserRegisterEntity> observable = userApi.regist(device, cellphone, smstype, verificationcode);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserRegisterEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Prints the exception and then reports failure, so the listener is called
                        // whether the registration request succeeds or not.
                        smsOnLoadListener.onComplete(ResultBaseEntity.failure(new UserRegisterEntity()));
                    }

                    @Override
                    public void onNext(UserRegisterEntity userRegisterEntity) {
                        smsOnLoadListener.onComplete(userRegisterEntity);
                    }
                });
    }

    /**
     * Checks the code the user typed against the phone number and SMS type through
     * UserApi.verifySms and forwards the VerifySmsEntity.
     */
    @Override
    public void verifySms(int device, String cellphone, String codesms, int smstype, final OnLoadListener smsOnLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        UserApi userApi = retrofit.create(UserApi.class);
        Observable<VerifySmsEntity> observable = userApi.verifySms(device, cellphone, codesms, smstype);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VerifySmsEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike getUserRegister, the exception is not printed before the failure
                        // wrapper is sent.
                        smsOnLoadListener.onComplete(ResultBaseEntity.failure(new VerifySmsEntity()));
                    }

                    @Override
                    public void onNext(VerifySmsEntity verifySmsEntity) {
                        smsOnLoadListener.onComplete(verifySmsEntity);
                    }
                });
    }


}
