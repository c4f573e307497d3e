/*
 * Fetches the country list through CommonApi.getCountry for the given device and token. The
 * request runs on the io scheduler, and the CountryEntity is handed to the listener on the Android
 * main thread.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.CountryEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.netapi.CommonApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressCountryModelImp implements AddressCountryModel {
    @Override
    public void loadCountry(int device, String token, final OnLoadListener loadlitener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        CommonApi commonApi = retrofit.create(CommonApi.class);
        Observable<CountryEntity> observable = commonApi.getCountry(device, token);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CountryEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // After the stack trace is printed, the error reaches the listener as
                // ResultBaseEntity.failure wrapping an empty CountryEntity. Callers therefore
                // handle success and failure through the same onComplete path.
                loadlitener.onComplete(ResultBaseEntity.failure(new CountryEntity()));
            }

            @Override
            public void onNext(CountryEntity countryEntity) {
                loadlitener.onComplete(countryEntity);
            }
        });
    }
}
