/*
 * Fetches two kinds of data for the question-and-answer screens over the network: the video
 * home-page data and the body-part list. Both methods follow the same pattern. Each builds the
 * CommonApi proxy from RetrofitUtil, runs the request on the RxJava io scheduler, moves delivery
 * to the Android main thread, and hands the single parsed entity to the caller's OnLoadListener.
 * Nothing is stored between calls.
 */
package com.rennorex.doctoranswer.module.answer.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.BodyPartListEntity;
import com.rennorex.doctoranswer.bean.WenDaVideoShouYeEntity;
import com.rennorex.doctoranswer.netapi.CommonApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WenDaModelImp implements WenDaModel {

    @Override
    public void getWenDaVideoShouYe(final int businessType, final String access_token, final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        CommonApi commonApi = retrofit.create(CommonApi.class);
        Observable<WenDaVideoShouYeEntity> observable = commonApi.getWenDaVideoShouYe(businessType, access_token);
        // subscribeOn(io) keeps the network call off the UI thread, and observeOn(mainThread)
        // makes onNext, and so the listener, run on the main thread where views may be touched.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<WenDaVideoShouYeEntity>() {
            @Override
            public void onCompleted() {

            }

            // On failure the stack trace is printed and the listener is not called, so the caller
            // gets no callback at all.
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(WenDaVideoShouYeEntity wenDaVideoShouYeEntity) {
                onLoadListener.onComplete(wenDaVideoShouYeEntity);

            }
        });

    }

    @Override
    public void getBodyPartList(final int businessType, final String access_token, final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        CommonApi commonApi = retrofit.create(CommonApi.class);
        Observable<BodyPartListEntity> observable = commonApi.getBodyPartList(businessType, access_token);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BodyPartListEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();

            }

            @Override
            public void onNext(BodyPartListEntity bodyPartListEntity) {
                onLoadListener.onComplete(bodyPartListEntity);
            }
        });

    }
}
