/*
 * Fetches the city list for one province code: each call builds a new Retrofit instance and
 * CommonApi proxy, runs getCity on an io thread, and hands the received CityEntity to the listener
 * on the main thread.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.CityEntity;
import com.rennorex.doctoranswer.netapi.CommonApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressCityModelImp implements AddressCityModel {
    @Override
    public void loadCity(int device, String token, String provincecode, final OnLoadListener loadlitener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        CommonApi commonApi = retrofit.create(CommonApi.class);
        Observable<CityEntity> observable = commonApi.getCity(device, token, provincecode);
        // subscribeOn places the request on the io scheduler, and observeOn moves delivery to the
        // main thread so the listener may update views directly.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CityEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(CityEntity cityEntity) {
                loadlitener.onComplete(cityEntity);
            }
        });
    }
}
