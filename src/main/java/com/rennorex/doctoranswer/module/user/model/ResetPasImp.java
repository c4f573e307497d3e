/*
 * Sends a new password to the server with the device and a login auth value through
 * UserApi.resetPas. The request runs on the IO scheduler, and the listener gets the
 * ResetPassEntity, or a failure wrapper on error, on the main thread.
 */
package com.rennorex.doctoranswer.module.user.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.ResetPassEntity;
import com.rennorex.doctoranswer.netapi.UserApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * * 重置密码
 */
public class ResetPasImp implements ResetPasModel {
    /**
     * Arguments are passed in the order device, loginpass, loginauth. The listener gets one
     * onComplete call per outcome: the entity on success, or after printing the error a wrapper
     * around an empty ResetPassEntity.
     */
    @Override
    public void resetPas(int device, String loginpass, String loginauth, final OnLoadListener loadlitener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        UserApi userApi = retrofit.create(UserApi.class);
        Observable<ResetPassEntity> reObservable = userApi.resetPas(device, loginpass, loginauth);
        reObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResetPassEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        loadlitener.onComplete(ResultBaseEntity.failure(new ResetPassEntity()));
                    }

                    @Override
                    public void onNext(ResetPassEntity resetPassEntity) {
                        loadlitener.onComplete(resetPassEntity);
                    }
                });
    }
}
