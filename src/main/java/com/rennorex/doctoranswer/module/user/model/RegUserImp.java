/*
 * Runs a registration flow through CommonApi alone. getRegSms requests an SMS code for a phone
 * number, and setRegUser submits that code together with a password. Both methods build a fresh
 * Retrofit instance, run on the IO scheduler and call their listener on the main thread. Both also
 * send a failure wrapper around an empty entity of the response type when the request fails.
 */
package com.rennorex.doctoranswer.module.user.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.ReginUserEntity;
import com.rennorex.doctoranswer.bean.SendSmsEntity;
import com.rennorex.doctoranswer.netapi.CommonApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegUserImp implements IReginModel {
    /**
     * Calls CommonApi.newSendsms with device, phone, voiceflag and token. This differs from
     * Reg1ModelImp.loadSms, which sends an SMS type and no token.
     */
    @Override
    public void getRegSms(int device, String cellphone, int voiceflag, String token, final OnLoadListener loadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        CommonApi commonApi = retrofit.create(CommonApi.class);
        Observable<SendSmsEntity> sendSmsEntityObservable = commonApi.newSendsms(device, cellphone, voiceflag, token);

        sendSmsEntityObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SendSmsEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Prints the error and then gives the listener a failure wrapper around an
                        // empty SendSmsEntity.
                        loadListener.onComplete(ResultBaseEntity.failure(new SendSmsEntity()));
                    }

                    @Override
                    public void onNext(SendSmsEntity sendSmsEntity) {
                        loadListener.onComplete(sendSmsEntity);
                    }
                });
    }

    /**
     * Sends the phone number, SMS code and password in one request to CommonApi.regUser and
     * forwards the ReginUserEntity.
     */
    @Override
    public void setRegUser(int device, String cellphone, String codesms, String password, final OnLoadListener loadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        CommonApi commonApi = retrofit.create(CommonApi.class);
        Observable<ReginUserEntity> loginEntityObservable = commonApi.regUser(device, cellphone, codesms, password);
        loginEntityObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReginUserEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception is not printed; only the failure wrapper around an empty
                        // ReginUserEntity reaches the listener.
                        loadListener.onComplete(ResultBaseEntity.failure(new ReginUserEntity()));
                    }

                    @Override
                    public void onNext(ReginUserEntity reginUserEntity) {
                        loadListener.onComplete(reginUserEntity);
                    }
                });

    }
}
