/*
 * Requests data through MeApi.getAnswerMyExpert for the given device and token. The call runs on
 * the io scheduler, and the MyExpertEntity is returned to the listener on the Android main thread.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.MyExpertEntity;
import com.rennorex.doctoranswer.netapi.MeApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AnswerMyExpertModelImp implements AnswerMyExpertModel {
    @Override
    public void loadAnswerMyExpert(int device, String token, final OnLoadListener loadlitener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        MeApi meApi = retrofit.create(MeApi.class);
        Observable<MyExpertEntity> observable = meApi.getAnswerMyExpert(device, token);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<MyExpertEntity>() {
            // Left empty because the listener is notified only from onNext or onError; completion
            // after onNext needs no extra callback.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Failures become ResultBaseEntity.failure with an empty MyExpertEntity, so the
                // listener sees one callback shape for both outcomes.
                loadlitener.onComplete(ResultBaseEntity.failure(new MyExpertEntity()));
            }

            @Override
            public void onNext(MyExpertEntity myExpertEntity) {
                loadlitener.onComplete(myExpertEntity);
            }
        });
    }
}
