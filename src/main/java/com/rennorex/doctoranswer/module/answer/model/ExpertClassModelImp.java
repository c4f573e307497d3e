/*
 * Loads ExpertClassShouYe data and the body part list from CommonApi. Both methods build a
 * Retrofit proxy per call, run the request on the IO scheduler, switch to the Android main thread,
 * and hand the single parsed entity to OnLoadListener.onComplete. The class keeps no fields, so
 * calls are independent.
 */
package com.rennorex.doctoranswer.module.answer.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.BodyPartListEntity;
import com.rennorex.doctoranswer.bean.ExpertClassShouYeEntity;
import com.rennorex.doctoranswer.netapi.CommonApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExpertClassModelImp implements ExpertClassModel {
    @Override
    public void getExpertClassShouYe(int device, String token, final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        CommonApi commonApi = retrofit.create(CommonApi.class);

        Observable<ExpertClassShouYeEntity> observable = commonApi.getExpertClassShouYe(
                device, token);

        // subscribe starts the request. Without observeOn, the listener would be invoked on an IO
        // thread rather than the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExpertClassShouYeEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is printed and goes no further, so the listener only receives
                        // successful responses.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ExpertClassShouYeEntity expertClassShouYeEntity) {
                        onLoadListener.onComplete(expertClassShouYeEntity);
                    }
                });
    }

    @Override
    public void getBodyPartList(int device, String token, final OnLoadListener onLoadListener) {
        // Same pipeline as getExpertClassShouYe; only the endpoint and the parsed entity type
        // differ.
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        CommonApi commonApi = retrofit.create(CommonApi.class);

        Observable<BodyPartListEntity> observable = commonApi.getBodyPartList(
                device, token);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BodyPartListEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As above, errors stop here after printing, and onCompleted does nothing.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BodyPartListEntity bodyPartListEntity) {
                        onLoadListener.onComplete(bodyPartListEntity);
                    }
                });

    }
}
