/*
 * Asks the server about a single field value: the device, a flag and the value go to
 * UserApi.getPhoneNameOccupy. The request runs on the IO scheduler, and the PhoneNameOccupyEntity,
 * or a failure wrapper on error, is passed to the listener on the main thread.
 */
package com.rennorex.doctoranswer.module.user.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.PhoneNameOccupyEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.netapi.UserApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhoneNameOccupyModelImp implements PhoneNameOccupyModel {
    /**
     * The interface names these parameters verifyFlag and verifyValue. Here they are fieldflag and
     * fieldvalue and are passed through unchanged in that order, so the flag tells the server how
     * to interpret the value.
     */
    @Override
    public void getPhoneNameOccupy(int device, int fieldflag, String fieldvalue, final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        UserApi userApi = retrofit.create(UserApi.class);
        Observable<PhoneNameOccupyEntity> observable = userApi.getPhoneNameOccupy(device, fieldflag, fieldvalue);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PhoneNameOccupyEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // After printing the error, the listener still gets one onComplete with a
                        // failure wrapper around an empty PhoneNameOccupyEntity, so callers can
                        // rely on a callback either way.
                        onLoadListener.onComplete(ResultBaseEntity.failure(new PhoneNameOccupyEntity()));
                    }

                    @Override
                    public void onNext(PhoneNameOccupyEntity phoneNameOccupyEntity) {
                        onLoadListener.onComplete(phoneNameOccupyEntity);
                    }
                });
    }
}
