/*
 * Requests one page of billing details from MeApi and hands the BillingDetailsEntity to an
 * OnLoadListener. page and rows pass straight through to the request without checks, so any paging
 * limits are enforced by the server. The call runs on the io scheduler and delivers on the main
 * thread.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.BillingDetailsEntity;
import com.rennorex.doctoranswer.netapi.MeApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BillingDetailsModelImp implements BillingDetailsModel {
    @Override
    public void getBillingDetails(int device, String token, int page, int rows, final OnLoadListener loadlitener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        MeApi meApi = retrofit.create(MeApi.class);
        Observable<BillingDetailsEntity> observable = meApi.getBillingDetails(device, token, page, rows);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BillingDetailsEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors are printed and otherwise dropped; no listener method is called for them.
                e.printStackTrace();
            }

            @Override
            public void onNext(BillingDetailsEntity billingDetailsEntity) {
                loadlitener.onComplete(billingDetailsEntity);
            }
        });
    }
}
