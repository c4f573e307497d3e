/*
 * Sends a patient questionnaire and order details to the order API and reports the result through
 * the given listener. The request runs on the IO scheduler and its result is delivered on the
 * Android main thread. Success and error both end in the same onComplete callback.
 */
package com.rennorex.doctoranswer.module.answer.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.OrderEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.netapi.OrderApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubmitQuestionModelImp implements ISubmitQuestionModel {

    @Override
    public void submitQuestionnaire(int device, String token, int diseaseid, String diseaseduration, String realname, int sex,
            int age, String questionnairedata, String servicetype, String amount, String expertid,
            String zddisease, final OnLoadListener onLoadListener) {

        // A new Retrofit instance and API proxy are built on every call rather than reused.
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        OrderApi orderApi = retrofit.create(OrderApi.class);

        Observable<OrderEntity> observable = orderApi.submitQuestionnaire(device, token,
                diseaseid, diseaseduration, realname, sex, age, questionnairedata,
                servicetype, amount, expertid, zddisease);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception is not logged or passed on. The listener gets a failure
                        // result wrapping an empty OrderEntity, so it must tell failure from
                        // success by the result it receives, not by which callback ran.
                        onLoadListener.onComplete(ResultBaseEntity.failure(new OrderEntity()));
                    }

                    @Override
                    public void onNext(OrderEntity orderEntity) {
                        onLoadListener.onComplete(orderEntity);
                    }
                });

    }
}
