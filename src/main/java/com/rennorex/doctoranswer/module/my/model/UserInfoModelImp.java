/*
 * Fetches the current user's profile: each call builds a new Retrofit instance and UserApi proxy,
 * runs userInfo on an io thread, and passes the received UserInfoEntity to the listener on the
 * main thread.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.UserInfoEntity;
import com.rennorex.doctoranswer.netapi.UserApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserInfoModelImp implements UserInfoModel {
    @Override
    public void loadUserInfo(int device, String token, final OnLoadListener loadlitener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        UserApi userApi = retrofit.create(UserApi.class);
        Observable<UserInfoEntity> observable = userApi.userInfo(device, token);
        // subscribeOn keeps the request off the main thread, and observeOn brings the result back
        // to it before onNext calls the listener.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<UserInfoEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(UserInfoEntity userInfoEntity) {
                loadlitener.onComplete(userInfoEntity);
            }
        });
    }
}
