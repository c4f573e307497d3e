/*
 * Fetches a WeChatSeriveEntity with a single MeApi.jumpWechatSrvice request that needs only the
 * device value and no token. The request runs on the IO scheduler and the entity reaches the
 * listener on the main thread. A failure is only printed.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.WeChatSeriveEntity;
import com.rennorex.doctoranswer.netapi.MeApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ServiceJumpWechatImp implements ServiceJumpWechatModel {
    /**
     * Only device is sent, so this call works without a logged-in token.
     */
    @Override
    public void jumpWechat(int device, final OnLoadListener loadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        MeApi meApi = retrofit.create(MeApi.class);
        Observable<WeChatSeriveEntity> weChatSeriveObservable = meApi.jumpWechatSrvice(device);
        weChatSeriveObservable
                .subscribeOn(Schedulers.io())                   //IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread())      //在主线程中显示结果
                .subscribe(new Subscriber<WeChatSeriveEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is printed, but loadListener is never called, so the caller
                        // cannot tell a failure from a slow reply.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(WeChatSeriveEntity weChatSeriveEntity) {
                        // The entity is delivered on the main thread because of observeOn above.
                        loadListener.onComplete(weChatSeriveEntity);
                    }
                });
    }
}
