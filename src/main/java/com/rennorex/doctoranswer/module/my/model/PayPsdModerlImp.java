/*
 * Handles the two password requests on the user's account through UserApi. checkloginpwd checks
 * the login password and returns a CheckLoginEntity. setPass sends a new pay password along with
 * its type and sign strings and returns a PayPassWordEntity. Each builds its own Retrofit proxy,
 * runs on the io scheduler and calls the listener on the Android main thread. The class holds no
 * state between the two calls, so any required order, such as checking the login password before
 * setting the pay password, is up to the caller.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.CheckLoginEntity;
import com.rennorex.doctoranswer.bean.PayPassWordEntity;
import com.rennorex.doctoranswer.netapi.UserApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayPsdModerlImp implements PayPsdModel {
    @Override
    public void checkloginpwd(int deviceType, String userToken, String loginpwd, final OnLoadListener loadListener) {
        Retrofit retrofit =RetrofitUtil.createRetrofit();
        UserApi userApi=retrofit.create(UserApi.class);
        Observable<CheckLoginEntity>checkLoginEntityObservable=userApi.checkLoginPwd(deviceType,userToken,loginpwd);
        checkLoginEntityObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CheckLoginEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed check is only printed, and the listener is not called, so a
                        // caller waiting for the result sees nothing.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(CheckLoginEntity checkLoginEntity) {
                        // The listener gets the CheckLoginEntity on the main thread. Whether the
                        // password matched must be read from that entity.
                        loadListener.onComplete(checkLoginEntity);
                    }
                });
    }

    @Override
    public void setPass(int deviceType, String userToken, String paypassword, String type, String sign, final OnLoadListener loadlitener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        UserApi userApi=retrofit.create(UserApi.class);
        Observable<PayPassWordEntity>observable = userApi.setPayPsw(deviceType, userToken, paypassword, type, sign);
        observable .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayPassWordEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(PayPassWordEntity payPassWordEntity) {
                        // This runs only on success. Any failure goes to the empty onError and the
                        // listener hears nothing.
                        loadlitener.onComplete(payPassWordEntity);

                    }
                });
    }
}
