/*
 * Loads the districts for one city code through CommonApi.getDistrict. The network call runs on
 * the io scheduler, and the DistrictEntity is passed to the listener on the Android main thread.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.DistrictEntity;
import com.rennorex.doctoranswer.netapi.CommonApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressDistrictModelImp implements AddressDistrictModel {
    @Override
    public void loadDistrict(int device, String token, String citycode, final OnLoadListener loadlitener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        CommonApi commonApi = retrofit.create(CommonApi.class);
        // citycode is forwarded exactly as given; nothing here checks for null or empty values.
        Observable<DistrictEntity> observable = commonApi.getDistrict(device, token, citycode);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<DistrictEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors are reported as a failure wrapper around an empty DistrictEntity rather
                // than being propagated to the caller.
                loadlitener.onComplete(ResultBaseEntity.failure(new DistrictEntity()));
            }

            @Override
            public void onNext(DistrictEntity districtEntity) {
                loadlitener.onComplete(districtEntity);
            }
        });
    }
}
