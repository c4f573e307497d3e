/*
 * Fetches a token and the app version from CommonApi using the same pattern for both: build
 * Retrofit, create the proxy, subscribe on the io scheduler and deliver on the Android main
 * thread. The response entity goes straight to the listener from onNext. Failures are only
 * printed, so the listener hears nothing about them and callers must not count on a callback
 * arriving.
 */
package com.rennorex.doctoranswer.module.user.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.AppVersionEntity;
import com.rennorex.doctoranswer.bean.TokenEntity;
import com.rennorex.doctoranswer.netapi.CommonApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TokenModelImp implements TokenModel {
    @Override
    public void getToken(int device, String token, final OnLoadListener listener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        CommonApi commonApi = retrofit.create(CommonApi.class);
        Observable<TokenEntity> observable = commonApi.getToken(device,token);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TokenEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();

            }

            @Override
            public void onNext(TokenEntity tokenEntity) {
                // The listener is final so the anonymous subscriber can capture it, and it is
                // called on the main thread.
                listener.onComplete(tokenEntity);

            }
        });
    }

    @Override
    public void getAppVersion(int device,String version, final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        CommonApi commonApi = retrofit.create(CommonApi.class);
        // The version string is sent as given, and no comparison with the reply happens here; that
        // is left to whoever receives the AppVersionEntity.
        Observable<AppVersionEntity> observable = commonApi.getAppVersion(device,version);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<AppVersionEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(AppVersionEntity appVersionEntity) {
                onLoadListener.onComplete(appVersionEntity);
            }
        });
    }
}
