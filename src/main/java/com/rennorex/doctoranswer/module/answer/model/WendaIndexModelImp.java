/*
 * Fetches the answer home page data and the topics and answers for a disease over HTTP, and hands
 * each result to an OnLoadListener. Each method builds its own Retrofit client, creates the API
 * proxy and subscribes to the returned Observable. The request runs on an IO thread and the
 * callbacks run on the Android main thread, so the listener can update views directly.
 */
package com.rennorex.doctoranswer.module.answer.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.TopicAndAnswerEntity;
import com.rennorex.doctoranswer.bean.WendaIndexData;
import com.rennorex.doctoranswer.netapi.CommonApi;
import com.rennorex.doctoranswer.netapi.WendaApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 问答首页数据
 */
public class WendaIndexModelImp implements IWendaIndexModel {
    @Override
    public void getWendaIndexData(final int businessType,final String access_token,
                                  final String pagesize, final String pagenum, final OnLoadListener onLoadListener) {
        Retrofit retrofit =RetrofitUtil.createRetrofit();
        WendaApi wendaApi=retrofit.create(WendaApi.class);
        Observable<WendaIndexData> observable=wendaApi.indexData(businessType,access_token,pagesize,pagenum);
        // subscribeOn moves the network call off the main thread, and observeOn sends the
        // callbacks below to the UI thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<WendaIndexData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(WendaIndexData wendaIndexData) {
                // The response is passed on unchanged; pagesize and pagenum were forwarded as
                // strings without checks.
                onLoadListener.onComplete(wendaIndexData);
            }
        });
    }

    /**
     * 获取疾病对应的话题和回答
     */
    @Override
    public  void  getTopicAndAnswer(final int businessType,final String access_token, final String diseaseid,final OnLoadListener onLoadListener){
        Retrofit retrofit =RetrofitUtil.createRetrofit();
        CommonApi commonApi=retrofit.create(CommonApi.class);
        Observable<TopicAndAnswerEntity> observable=commonApi.topicAndAnswer(businessType,access_token,diseaseid);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TopicAndAnswerEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors also arrive through onComplete, as ResultBaseEntity.failure wrapping an
                // empty TopicAndAnswerEntity, so the listener must inspect what it receives to
                // tell success from failure.
                onLoadListener.onComplete(ResultBaseEntity.failure(new TopicAndAnswerEntity()));
            }

            @Override
            public void onNext(TopicAndAnswerEntity topicAndAnswerEntity) {
                onLoadListener.onComplete(topicAndAnswerEntity);
            }
        });

    }
}
