/*
 * Checks a password by sending the device code, token and password through UserApi. It then passes
 * the server's VerifyPassWordEntity, or a failure result on any error, to an OnLoadListener. The
 * call runs on the IO scheduler, and its callbacks run on the Android main thread.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.VerifyPassWordEntity;
import com.rennorex.doctoranswer.netapi.UserApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VerifyPassWordModelImp implements VerifyPassWordModel {
    @Override
    public void verifyPassWord(int device, String token, String password, final OnLoadListener loadlitener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        UserApi api = retrofit.create(UserApi.class);
        Observable<VerifyPassWordEntity> observable = api.verifyPassWord(device, token, password);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<VerifyPassWordEntity>() {
            // onCompleted does nothing, so the listener is called only from onNext or onError.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Nothing is logged, so the cause is lost and the listener sees only a failure
                // built from an empty entity.
                loadlitener.onComplete(ResultBaseEntity.failure(new VerifyPassWordEntity()));
            }

            @Override
            public void onNext(VerifyPassWordEntity verifyPassWordEntity) {
                loadlitener.onComplete(verifyPassWordEntity);
            }
        });
    }
}
