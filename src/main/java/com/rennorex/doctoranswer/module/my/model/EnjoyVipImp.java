/*
 * Loads level data through MeApi.getMyLevel and passes the parsed MyLevelEntity to the given
 * OnLoadListener. The request runs on the RxJava IO scheduler and the result arrives on the
 * Android main thread.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.MyLevelEntity;
import com.rennorex.doctoranswer.netapi.MeApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 享受vip
 */
public class EnjoyVipImp implements EnjoyVipModel {
    @Override
    public void getLevelType(String token, int device, final OnLoadListener loadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        MeApi meApi = retrofit.create(MeApi.class);
        Observable<MyLevelEntity> loadDataOBservable = meApi.getMyLevel(token,device);
        // Subscribing is what starts the request; nothing is sent before this call.
        loadDataOBservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyLevelEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors end here without logging. Unlike onNext, this path does not reach
                    // loadListener.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MyLevelEntity myLevelEntity) {
                        loadListener.onComplete(myLevelEntity);
                    }
                });
    }
}
