/*
 * Pays for an existing consultation order through the order API and reports the outcome to the
 * given listener. The order id, paytype, jfdknum and shijiamount are passed unchanged to the API.
 * The call runs on the IO scheduler and its result arrives on the Android main thread.
 */
package com.rennorex.doctoranswer.module.answer.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.TiWenOrderPayEntity;
import com.rennorex.doctoranswer.netapi.OrderApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description:问诊订单后支付实现类
 */
public class TiWenOrderPayModelImp implements TiWenOrderPayModel {

    @Override
    public void getTiWenOrderPay(int device, String token, String orderid, int paytype, int jfdknum,
            double shijiamount, final OnLoadListener onLoadListener) {

        Retrofit retrofit = RetrofitUtil.createRetrofit();
        OrderApi orderApi = retrofit.create(OrderApi.class);

        Observable<TiWenOrderPayEntity> observable = orderApi.getTiWenOrderPay(
                device, token, orderid, paytype, jfdknum, shijiamount);

        // Subscribing is what starts the request. Without observeOn, the listener would be called
        // on an IO thread instead of the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TiWenOrderPayEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is printed and then reported through the same onComplete
                        // callback as success, as a failure result wrapping an empty
                        // TiWenOrderPayEntity.
                        e.printStackTrace();
                        onLoadListener.onComplete(ResultBaseEntity.failure(new TiWenOrderPayEntity()));
                    }

                    @Override
                    public void onNext(TiWenOrderPayEntity TiWenOrderPayEntity) {
                        onLoadListener.onComplete(TiWenOrderPayEntity);
                    }
                });
    }
}
