/*
 * Fetches LyricEntity and MyWalletEntity from CommonApi. Each call builds a Retrofit proxy, runs
 * the request on the IO scheduler and hands the parsed entity to OnLoadListener on the Android
 * main thread. getMyWallet makes the same request as AnswerFragmentModelImp.getMyWallet. The class
 * holds no fields, so the two methods may run in any order.
 */
package com.rennorex.doctoranswer.module.answer.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.LyricEntity;
import com.rennorex.doctoranswer.bean.MyWalletEntity;
import com.rennorex.doctoranswer.netapi.CommonApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LyricModelImpl implements LyricModel {

    @Override
    public void getLyric(int device, String token, final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        CommonApi commonApi = retrofit.create(CommonApi.class);

        Observable<LyricEntity> observable = commonApi.getLyric(device, token);

        // The observable is cold: no request is made until subscribe, and observeOn lets the
        // listener touch views directly.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LyricEntity>() {
                    @Override
                    public void onCompleted() {
                    }


                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(LyricEntity lyricEntity) {
                        onLoadListener.onComplete(lyricEntity);
                    }
                });
    }

    @Override
    public void getMyWallet(int device, String token, final OnLoadListener loadlitener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        CommonApi commonApi = retrofit.create(CommonApi.class);

        Observable<MyWalletEntity> observable = commonApi.getMyWallet(device, token);

        // Same scheduling as getLyric; the wallet entity reaches the listener on the main thread.
        observable.subscribeOn(Schedulers.io())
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
                        loadlitener.onComplete(myWalletEntity);
                    }
                });
    }
}
