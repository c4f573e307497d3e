/*
 * Performs the third-party login request. The device, partner type, partner code, nickname and
 * picture go to UserApi.otherLogin on a new Retrofit instance. The call runs on the IO scheduler
 * and the outcome reaches the listener on the main thread.
 */
package com.rennorex.doctoranswer.module.user.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.OtherLoginEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.netapi.UserApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**第三方登录接口实现
 */

public class OtherLoginModelImp implements OtherLoginModel {
    /**
     * On success the OtherLoginEntity from the server is forwarded unchanged. On error a failure
     * wrapper around an empty OtherLoginEntity is forwarded.
     */
    @Override
    public void otherLogin(int device, int patnerType, String patnerCode, String nickName, String loginPic, final OnLoadListener listener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        UserApi userApi = retrofit.create(UserApi.class);
        Observable<OtherLoginEntity> observable = userApi.otherLogin(device,patnerType,patnerCode,nickName,loginPic);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OtherLoginEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception is dropped without being printed, so the listener learns
                        // only that the request failed, not why.
                        listener.onComplete(ResultBaseEntity.failure(new OtherLoginEntity()));
                    }

                    @Override
                    public void onNext(OtherLoginEntity otherLoginEntity) {
                        listener.onComplete(otherLoginEntity);
                    }
                });
    }
}
