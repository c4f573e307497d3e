/*
 * Loads the details of a single notice through CommonApi.getNoticeDetails, passing the id as a
 * String. The request runs on the io scheduler and the NoticeDetailsEntity reaches the listener on
 * the Android main thread.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.NoticeDetailsEntity;
import com.rennorex.doctoranswer.netapi.CommonApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NoticeDetailsModelImp implements NoticeDetailsModel {
    /**
     * loadlitener is not marked final, yet the anonymous Subscriber can use it because it is never
     * reassigned, which makes it effectively final in Java 8 and later. Assigning to it anywhere
     * in this method would stop the code compiling.
     */
    @Override
    public void loadNoticeDetails(int deviceType, String userToken ,String id, OnLoadListener loadlitener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        CommonApi commonApi = retrofit.create(CommonApi.class);
        Observable<NoticeDetailsEntity> observable = commonApi.getNoticeDetails(deviceType, userToken,id);
        observable .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NoticeDetailsEntity>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(NoticeDetailsEntity noticeDetailsEntity) {
                        // This is reached only on success, since onError is empty.
                        loadlitener.onComplete(noticeDetailsEntity);
                    }
                });


    }
}
