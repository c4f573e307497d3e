/*
 * Fetches messages for one questionnaireId: each call builds a new Retrofit instance and CommonApi
 * proxy, runs getMessage on an io thread, and hands the received MessageEntity to the listener on
 * the main thread.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.MessageEntity;
import com.rennorex.doctoranswer.netapi.CommonApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageModelImp implements MessageModel {
    @Override
    public void loadMessage(int deviceType, String userToken, String questionnaireId, final OnLoadListener loadlitener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        CommonApi commonApi = retrofit.create(CommonApi.class);
        Observable<MessageEntity> observable = commonApi.getMessage(deviceType, userToken, questionnaireId);
        // The network work runs on the io scheduler and results arrive on the main thread, so the
        // listener can update views without switching threads.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<MessageEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(MessageEntity messageEntity) {
                loadlitener.onComplete(messageEntity);
            }
        });
    }
}
