/*
 * Implements both unread-message operations with the same pattern. Each gets a Retrofit instance
 * from RetrofitUtil, creates a MeApi proxy and subscribes to the returned Observable off the main
 * thread. It then passes the response entity to the caller's OnLoadListener on the main thread.
 * The two methods share no state, and each call makes its own request and subscription, so they
 * can be called in any order or at the same time.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.UnReadMessageEntity;
import com.rennorex.doctoranswer.netapi.MeApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UnReadMessageModelImp implements UnReadMessageModel {
    @Override
    public void loadUnReadMessage(int device, String token, int usertype, final OnLoadListener loadlitener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        MeApi api = retrofit.create(MeApi.class);
        // The Observable only describes the call; the request is sent when it is subscribed below.
        Observable<UnReadMessageEntity> observable = api.getUnReadMessage(device, token,usertype);
        // The request runs on the IO scheduler, and the callbacks come back on the main thread.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<UnReadMessageEntity>() {
                                                                                                       @Override
                                                                                                       public void onCompleted() {

                                                                                                       }

                                                                                                       @Override
                                                                                                       public void onError(Throwable e) {
                                                                                                           // On failure the stack trace is printed and
                                                                                                           // loadlitener is not invoked.
                                                                                                           e.printStackTrace();
                                                                                                       }

                                                                                                       @Override
                                                                                                       public void onNext(UnReadMessageEntity doctorMessageEntity) {
                                                                                                           // The UnReadMessageEntity is passed to the listener
                                                                                                           // unchanged.
                                                                                                           loadlitener.onComplete(doctorMessageEntity);
                                                                                                       }
                                                                                                   }
        );
    }

    @Override
    public void setReadAll(int device, String token, final OnLoadListener loadlitener) {
            Retrofit retrofit = RetrofitUtil.createRetrofit();
            MeApi api = retrofit.create(MeApi.class);
            Observable<ResultBaseEntity> readingObservable = api.setReadAll(device, token);
             readingObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultBaseEntity>() {
                 @Override
                 public void onCompleted() {

                 }

                 @Override
                 public void onError(Throwable e) {
                     e.printStackTrace();

                 }

                 @Override
                 public void onNext(ResultBaseEntity resultBaseEntity) {
                     // The listener receives the ResultBaseEntity itself, so it has to read the
                     // outcome from that object.
                     loadlitener.onComplete(resultBaseEntity);
                 }
             }
        );
    }
}
