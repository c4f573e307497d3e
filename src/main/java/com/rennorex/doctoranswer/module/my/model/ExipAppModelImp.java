/*
 * Sends the exitApp request through UserApi and the version check through CommonApi, passing each
 * parsed response to the caller's OnLoadListener. Each method creates its own Retrofit proxy, runs
 * the request on the RxJava IO scheduler and delivers onNext on the Android main thread. The class
 * keeps no fields, so calls are independent and may overlap.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.AppVersionEntity;
import com.rennorex.doctoranswer.bean.ExitAppEntity;
import com.rennorex.doctoranswer.netapi.CommonApi;
import com.rennorex.doctoranswer.netapi.UserApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExipAppModelImp implements ExipAppModel {
    @Override
    public void exitApp(int device, String token, final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        // The exit request goes through UserApi, not through MeApi as the other models in this
        // package do.
        UserApi userApi = retrofit.create(UserApi.class);
        Observable<ExitAppEntity> observable = userApi.exitApp(device, token);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExitAppEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors stop here without logging, so onLoadListener hears only about
                    // responses that arrived.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ExitAppEntity exitAppEntity) {
                        onLoadListener.onComplete(exitAppEntity);
                    }
                });
    }

    @Override
    public void getAppVersion(int device,int usertype, String version, final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        CommonApi commonApi = retrofit.create(CommonApi.class);
        Observable<AppVersionEntity> observable = commonApi.getAppVersion(device,version);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AppVersionEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(AppVersionEntity appVersionEntity) {
                        // This runs on the main thread because of observeOn, so the listener can
                        // update the UI with the version result.
                        onLoadListener.onComplete(appVersionEntity);
                    }
                });
    }
}
