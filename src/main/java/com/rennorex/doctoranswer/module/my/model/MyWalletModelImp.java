/*
 * Reads the user's wallet through CommonApi.getMyWallet. The request runs on the io scheduler, and
 * the MyWalletEntity then goes to the listener on the Android main thread.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.MyWalletEntity;
import com.rennorex.doctoranswer.netapi.CommonApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyWalletModelImp implements MyWalletModel {
    /**
     * Same request and threading as MemberServiceModelImp.getMyWallet. Each class holds its own
     * copy, so edits to one do not reach the other.
     */
    @Override
    public void getMyWallet(int deviceType, String userToken, final OnLoadListener loadlitener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        CommonApi commonApi=retrofit.create(CommonApi.class);
        Observable<MyWalletEntity>observable=commonApi.getMyWallet(deviceType, userToken);
        observable .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyWalletEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MyWalletEntity myWalletEntity) {
                        // Only successful responses arrive here, because the empty onError means a
                        // failed request gives no callback.
                        loadlitener.onComplete(myWalletEntity);

                    }
                });
    }
}
