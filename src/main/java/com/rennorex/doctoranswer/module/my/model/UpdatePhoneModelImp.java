/*
 * Sends a phone-number change request (device, token, new cellphone, SMS type and verification
 * code) through UserApi and reports the outcome to an OnLoadListener. The network work runs on the
 * RxJava IO scheduler, and the callbacks arrive on the Android main thread.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.UpdatePhoneEntity;
import com.rennorex.doctoranswer.netapi.UserApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdatePhoneModelImp implements UpdatePhoneModel {
    @Override
    public void updatePhone(int device, String token, String cellphone, int smstype, String verificationcode, final OnLoadListener loadlitener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        UserApi api = retrofit.create(UserApi.class);
        // The parameters are passed on in the same order this method receives them.
        Observable<UpdatePhoneEntity> observable = api.updatePhone(device, token, cellphone, smstype, verificationcode);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<UpdatePhoneEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is dropped, and the listener receives the failure result built
                // from a new, empty UpdatePhoneEntity.
                loadlitener.onComplete(ResultBaseEntity.failure(new UpdatePhoneEntity()));
            }

            @Override
            public void onNext(UpdatePhoneEntity updatePhoneEntity) {
                loadlitener.onComplete(updatePhoneEntity);
            }
        });
    }
}
