/*
 * Makes three MeApi requests about dynamic messages: loading a page of them, a read request for
 * one message id and type, and deleting one. Each method requests a fresh Retrofit instance and
 * API proxy, runs the request on the io scheduler and calls its listener on the Android main
 * thread. On success the parsed entity is passed straight through; on any error the listener gets
 * ResultBaseEntity.failure around an empty entity of the response type. The methods share no
 * state, and each reports only through its own listener argument.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.DeleteDynamicMessageEntity;
import com.rennorex.doctoranswer.bean.DynamicMessageEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.netapi.MeApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DynamicMessageModelImp implements DynamicMessageModel {
    @Override
    public void loadDynamicMessage(int device, String token, int usertype, int page, int rows, final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        MeApi meApi = retrofit.create(MeApi.class);
        // page is passed before usertype here, unlike this method's own parameter order. Keep
        // these two ints aligned with the MeApi declaration if either signature changes.
        Observable<DynamicMessageEntity> observable = meApi.getDynamicMessage(device, token, page, usertype, rows);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<DynamicMessageEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On error the listener receives a failure with an empty DynamicMessageEntity, so
                // a page load never throws to the caller.
                onLoadListener.onComplete(ResultBaseEntity.failure(new DynamicMessageEntity()));
            }

            @Override
            public void onNext(DynamicMessageEntity dynamicMessageEntity) {
                onLoadListener.onComplete(dynamicMessageEntity);
            }
        });
    }

    @Override
    public void getDynamicRead(int device, String token, int userdynamicid, int msgtype, final OnLoadListener loadlitener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        MeApi meApi = retrofit.create(MeApi.class);
        // The response type is ResultBaseEntity itself, so success and failure reach the listener
        // as the same class.
        Observable<ResultBaseEntity> observable = meApi.getDynamicRead(device, token, userdynamicid,msgtype);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultBaseEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                loadlitener.onComplete(ResultBaseEntity.failure(new ResultBaseEntity()));
            }

            @Override
            public void onNext(ResultBaseEntity resultBaseEntity) {
                loadlitener.onComplete(resultBaseEntity);
            }
        });
    }

    @Override
    public void deleteDynamicMessage(int device, String token, int userdynamicid, final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        MeApi meApi = retrofit.create(MeApi.class);
        // userdynamicid selects the message to remove and is forwarded without any range check.
        Observable<DeleteDynamicMessageEntity> observable = meApi.deleteDynamicMessage(device, token, userdynamicid);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<DeleteDynamicMessageEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                onLoadListener.onComplete(ResultBaseEntity.failure(new DeleteDynamicMessageEntity()));
            }

            @Override
            public void onNext(DeleteDynamicMessageEntity deleteDynamicMessageEntity) {
                onLoadListener.onComplete(deleteDynamicMessageEntity);
            }
        });
    }
}
