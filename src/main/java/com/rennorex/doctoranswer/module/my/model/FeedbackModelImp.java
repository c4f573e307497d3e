/*
 * Sends user feedback and background file uploads through the MeApi Retrofit service and reports
 * results to an OnLoadListener. Each method builds its own Retrofit instance, runs the request on
 * an IO thread and delivers callbacks on the Android main thread. Feedback errors reach the
 * listener as a failure result, while upload errors are only printed.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.BackUploadEntity;
import com.rennorex.doctoranswer.bean.FeedBackEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.netapi.MeApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackModelImp implements FeedbackModel {


    @Override
    public void feedback(int device, String token, String type, String content, String filepaths, final OnLoadListener onLoadListener) {
        // A fresh Retrofit instance and MeApi proxy are created on every call; nothing is kept
        // between requests.
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        MeApi meApi = retrofit.create(MeApi.class);
        Observable<FeedBackEntity> observable = meApi.feedback(device, token, type, content, filepaths);
        // subscribeOn(io) keeps the network call off the UI thread, and observeOn(mainThread) runs
        // the callbacks below on the UI thread, so the listener may update views directly.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FeedBackEntity>() {
                    // Nothing to do here because the response has already been handed to the
                    // listener in onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error, network or parsing, is reported as a failure result wrapping
                        // an empty FeedBackEntity, so the caller still gets a callback.
                        onLoadListener.onComplete(ResultBaseEntity.failure(new FeedBackEntity()));
                    }

                    @Override
                    public void onNext(FeedBackEntity feedBackEntity) {
                        onLoadListener.onComplete(feedBackEntity);
                    }
                });
    }

    @Override
    public void backUpload(int device, String token, String filedata
            , String filetype, final OnLoadListener loadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        MeApi meApi = retrofit.create(MeApi.class);
        Observable<BackUploadEntity> feedBackEntityObservable =
                meApi.backUload(device, token, filedata, filetype);
        feedBackEntityObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BackUploadEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike feedback, an upload error only prints the stack trace;
                        // loadListener is not called.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BackUploadEntity backUploadEntity) {
                        loadListener.onComplete(backUploadEntity);
                    }
                });
    }

    @Override
    public void uploads(int device, String token, String usertype,final OnLoadListener loadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        MeApi api = retrofit.create(MeApi.class);

    }
}
