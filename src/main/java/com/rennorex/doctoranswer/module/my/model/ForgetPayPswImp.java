/*
 * Implements ResetPswMolde by sending the forgetPayPwd request through MeApi with the pay
 * password, type and sign, then passing the parsed PayPassWordEntity to the OnLoadListener. The
 * call runs on the RxJava IO scheduler and reports on the Android main thread.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.PayPassWordEntity;
import com.rennorex.doctoranswer.netapi.MeApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPayPswImp implements ResetPswMolde {
    @Override
    public void forgetPayPwd(int device, String token, String paypassword, String type, String sign, final OnLoadListener loadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        MeApi meApi = retrofit.create(MeApi.class);
        // No transformation happens here. paypassword, type and sign reach MeApi.forgetPayPwd
        // exactly as the caller passed them.
        Observable<PayPassWordEntity> observable = meApi.forgetPayPwd(device, token, paypassword, type, sign);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayPassWordEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors are neither logged nor reported, so the listener is called only when
                    // a response arrives.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(PayPassWordEntity payPassWordEntity) {
                        loadListener.onComplete(payPassWordEntity);
                    }
                });
    }
}
