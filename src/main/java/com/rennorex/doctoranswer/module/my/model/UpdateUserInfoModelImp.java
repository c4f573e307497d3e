/*
 * Submits a single profile-field change to UserApi, with fieldflag choosing the field and
 * fieldvalue giving its new value, then passes the response or a failure result to an
 * OnLoadListener. The request runs on the IO scheduler, and the results are delivered on the
 * Android main thread.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.UpdateUserInfoEntity;
import com.rennorex.doctoranswer.netapi.UserApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateUserInfoModelImp implements UpdateUserInfoModel {
    @Override
    public void updateUserInfo(int device, String token, int fieldflag, String fieldvalue, final OnLoadListener onLoadListener) {
        // A new Retrofit instance and a new UserApi proxy are created on every call.
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        UserApi api = retrofit.create(UserApi.class);
        Observable<UpdateUserInfoEntity> observable = api.updateUserInfo(device, token, fieldflag, fieldvalue);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<UpdateUserInfoEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The error is printed first, then turned into a failure result so that the
                // listener is still called.
                e.printStackTrace();
                onLoadListener.onComplete(ResultBaseEntity.failure(new UpdateUserInfoEntity()));
            }

            @Override
            public void onNext(UpdateUserInfoEntity updateUserInfoEntity) {
                onLoadListener.onComplete(updateUserInfoEntity);
            }
        });
    }
}
