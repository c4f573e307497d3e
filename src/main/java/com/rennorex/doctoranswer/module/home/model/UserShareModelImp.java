/*
 * Sends a share request through HomeApi.getUserShare, forwarding fxresourceid, wechatscope and
 * sharetype unchanged. The call runs on the RxJava io scheduler, and the UserShareEntity reaches
 * the listener on the Android main thread from onNext.
 */
package com.rennorex.doctoranswer.module.home.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.UserShareEntity;
import com.rennorex.doctoranswer.netapi.HomeApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserShareModelImp implements UserShareModel {

    @Override
    public void getUserShare(int device, String token, int fxresourceid, int wechatscope, int sharetype, final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        HomeApi homeApi = retrofit.create(HomeApi.class);
        Observable<UserShareEntity> observable = homeApi.getUserShare(device, token, fxresourceid, wechatscope, sharetype);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserShareEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(UserShareEntity userShareEntity) {
                        // onLoadListener is final because this anonymous Subscriber captures it.
                        onLoadListener.onComplete(userShareEntity);
                    }
                });
    }
}
