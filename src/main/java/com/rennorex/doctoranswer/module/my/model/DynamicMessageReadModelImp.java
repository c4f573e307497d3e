/*
 * Fetches the details of one dynamic message by messageid through MeApi.getDynamicMessageDetails.
 * The request runs on the io scheduler, and the DynamicMessageReadEntity is passed to the listener
 * on the Android main thread.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.DynamicMessageReadEntity;
import com.rennorex.doctoranswer.netapi.MeApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DynamicMessageReadModelImp implements DynamicMessageReadModel {
    @Override
    public void loadDynamicMessageDetails(int device, String token, String messageid, final OnLoadListener loadlitener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        MeApi meApi = retrofit.create(MeApi.class);
        // messageid is a String here and is forwarded as given, with no null or empty check.
        Observable<DynamicMessageReadEntity> observable = meApi.getDynamicMessageDetails(device, token, messageid);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<DynamicMessageReadEntity>() {
            // Nothing is done on completion because the single result was already delivered in
            // onNext.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors are absorbed into a failure wrapper around an empty
                // DynamicMessageReadEntity, so the listener is still called once.
                loadlitener.onComplete(ResultBaseEntity.failure(new DynamicMessageReadEntity()));
            }

            @Override
            public void onNext(DynamicMessageReadEntity dynamicMessageReadEntity) {
                loadlitener.onComplete(dynamicMessageReadEntity);
            }
        });
    }
}
