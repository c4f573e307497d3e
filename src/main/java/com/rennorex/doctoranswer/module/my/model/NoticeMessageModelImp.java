/*
 * Serves the notice screen with two independent CommonApi requests: one loads a page of notices
 * for a user type, the other reports a single notice as read. Both subscribe on the io scheduler
 * and deliver their entity to the caller's listener on the Android main thread. Neither keeps
 * state, so marking a notice read does not refresh the list. The caller has to call
 * loadNoticeMessage again to see the change.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.NoticeMessageEntity;
import com.rennorex.doctoranswer.bean.NoticeReadEntity;
import com.rennorex.doctoranswer.netapi.CommonApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NoticeMessageModelImp implements NoticeMessageModel {
    @Override
    public void loadNoticeMessage(int deviceType, String userToken, int usertype, int page, int rows, final OnLoadListener loadlitener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        CommonApi commonApi=retrofit.create(CommonApi.class);
        Observable<NoticeMessageEntity>observable=commonApi.getNoticeMessage(deviceType,userToken,usertype,page,rows);
        observable .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NoticeMessageEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(NoticeMessageEntity noticeMessageEntity) {
                        // Only successful responses reach the listener. A failure ends in the
                        // empty onError with no callback.
                        loadlitener.onComplete(noticeMessageEntity);
                    }
                });
    }

    @Override
    public void getNoticeRead(int deviceType, String userToken, int id, final OnLoadListener loadlitener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        CommonApi commonApi=retrofit.create(CommonApi.class);
        Observable<NoticeReadEntity>observable=commonApi.getNoticeRead(deviceType,userToken,id);
        observable .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NoticeReadEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(NoticeReadEntity noticeReadEntity) {
                        // The listener receives the NoticeReadEntity. It is the same listener type
                        // as the list call, so a caller sharing one listener must check the
                        // entity's class to tell the two replies apart.
                        loadlitener.onComplete(noticeReadEntity);
                    }
                });
    }
}
