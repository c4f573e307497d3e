/*
 * Fetches a page of dynamic messages and sends a dyid through MeApi.setDynamic, handing each
 * parsed response to the caller's OnLoadListener. Both methods follow one pattern: build a MeApi
 * proxy through RetrofitUtil, get a cold Observable for the request, run it on the RxJava IO
 * scheduler and deliver the result on the Android main thread. Nothing is returned. The caller
 * learns the outcome only through onComplete, and a failure is printed rather than forwarded.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.DynamicMsgEntity;
import com.rennorex.doctoranswer.bean.DynamicReadEntity;
import com.rennorex.doctoranswer.netapi.MeApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** 消息动态 */

public class DynamicMsgImp implements DynamicModel {
    @Override
    public void getDynamic(int device, String token, int page, int rows, final OnLoadListener loadListener) {
        // The class has no fields, so the Retrofit instance and MeApi proxy are obtained again on
        // each call and no state is kept between requests.
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        MeApi meApi = retrofit.create(MeApi.class);
        Observable<DynamicMsgEntity> dynamicMsgEntityObservable = meApi.getDynamicMsg(device, token, page, rows);
        // subscribeOn moves the HTTP call off the caller's thread onto the IO pool. observeOn
        // makes onNext run on the main thread, so the listener may touch views directly.
        dynamicMsgEntityObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<DynamicMsgEntity>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // A failed request only prints its stack trace. This path does not reach
                    // loadListener, so the caller gets no callback on error.
                    e.printStackTrace();
                }

                @Override
                public void onNext(DynamicMsgEntity dynamicMsgEntity) {
                    // Receives the parsed DynamicMsgEntity for the requested page and rows and
                    // passes it on unchanged.
                    loadListener.onComplete(dynamicMsgEntity);
                }
            });
    }

    @Override
    public void setDynamic(String token, int device, String dyid, final OnLoadListener loadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        MeApi meApi = retrofit.create(MeApi.class);
        // Same flow as getDynamic, but the argument order differs: token comes before device here
        // and in the MeApi call.
        Observable<DynamicReadEntity> dynamicReadEntityObservable = meApi.setDynamic(token, device, dyid);
        dynamicReadEntityObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<DynamicReadEntity>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onNext(DynamicReadEntity dynamicReadEntity) {
                    loadListener.onComplete(dynamicReadEntity);
                }
            });
    }
}
