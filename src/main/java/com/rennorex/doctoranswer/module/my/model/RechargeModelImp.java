/*
 * Sends the recharge-related requests: loading the recharge options, creating a recharge order,
 * sending resultInfo with a paytype, and querying getWxRechargeStatus for an order. Each method
 * builds its proxy from RetrofitUtil, runs the request on the IO scheduler and passes the parsed
 * entity to the listener on the main thread. The class keeps no state, so the caller decides the
 * order of the steps and supplies the ids from earlier replies. No method reports a failure to its
 * listener.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.ConfigRechargeEntity;
import com.rennorex.doctoranswer.bean.RechargeBeanEntity;
import com.rennorex.doctoranswer.bean.RechargeGetOrderEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.netapi.CommonApi;
import com.rennorex.doctoranswer.netapi.OrderApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RechargeModelImp implements RechargeModel {
    /**
     * Loads the recharge options from CommonApi. Only device and token are sent.
     */
    @Override
    public void getRecharge(int device, String token, final OnLoadListener loadlitener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        CommonApi commonApi = retrofit.create(CommonApi.class);
        Observable<RechargeBeanEntity> observable = commonApi.getRecharge(device, token);
        // Subscribing is what starts the request; the existing comments describe which thread does
        // the loading and which shows the result.
        observable
                .subscribeOn(Schedulers.io())                   //IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread())      //在主线程中显示结果
                .subscribe(new Subscriber<RechargeBeanEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RechargeBeanEntity rechargeBeanEntity) {
                        loadlitener.onComplete(rechargeBeanEntity);
                    }
                });
    }

    /**
     * Creates a recharge order through OrderApi, forwarding product_id, exid and paytype
     * unchanged. The listener receives a RechargeGetOrderEntity.
     */
    @Override
    public void getRechargeOrder(int device, String token, String product_id, String exid, int paytype, final OnLoadListener loadlitener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        OrderApi orderApi = retrofit.create(OrderApi.class);
        Observable<RechargeGetOrderEntity> observable = orderApi.getRechargeOrder(device, token, product_id, exid, paytype);
        observable
                .subscribeOn(Schedulers.io())                   //IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread())      //在主线程中显示结果
                .subscribe(new Subscriber<RechargeGetOrderEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Of the four methods in this class, only this one prints its error. None
                        // of them calls the listener on failure.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(RechargeGetOrderEntity rechargeOrderEntity) {
                        loadlitener.onComplete(rechargeOrderEntity);
                    }
                });
    }

    /**
     * Sends resultInfo and paytype to OrderApi.getConfigRechargeOrder and forwards the
     * ConfigRechargeEntity it returns.
     */
    @Override
    public void getConfigRechargeOrder(int device, String token, String resultInfo, int paytype, final OnLoadListener loadlitener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        OrderApi orderApi = retrofit.create(OrderApi.class);
        Observable<ConfigRechargeEntity> observable = orderApi.getConfigRechargeOrder(device, token, resultInfo, paytype);
        observable
                .subscribeOn(Schedulers.io())                   //IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread())      //在主线程中显示结果
                .subscribe(new Subscriber<ConfigRechargeEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ConfigRechargeEntity configRechargeEntity) {
                        loadlitener.onComplete(configRechargeEntity);
                    }
                });
    }

    /**
     * Queries the status of orderid once through OrderApi.getWxRechargeStatus. Any repeated
     * querying is left to the caller.
     */
    @Override
    public void getWxRechargeStatus(int device, String token, String orderid, final OnLoadListener loadlitener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        OrderApi orderApi = retrofit.create(OrderApi.class);
        Observable<ResultBaseEntity> observable = orderApi.getWxRechargeStatus(device, token, orderid);
        observable
                .subscribeOn(Schedulers.io())                   //IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread())      //在主线程中显示结果
                .subscribe(new Subscriber<ResultBaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResultBaseEntity resultBaseEntity) {
                        // The listener gets the ResultBaseEntity and must read the status from it
                        // itself.
                        loadlitener.onComplete(resultBaseEntity);
                    }
                });
    }
}
