/*
 * Loads a project's details, the user's wallet and a user path record, sends a health subscription
 * order, and verifies a pay password, passing each server response to an OnLoadListener. Each
 * method builds a Retrofit API proxy, issues one request as an RxJava Observable on the IO
 * scheduler, and delivers the result on the Android main thread so the listener can update the UI.
 * No state is kept between calls, so they can run in any order. Only verifyPwd turns a failed
 * request into a listener callback; sendHealth prints the error, and the other methods ignore it.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.BuyUserSubEntity;
import com.rennorex.doctoranswer.bean.CheckLoginEntity;
import com.rennorex.doctoranswer.bean.MyWalletEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.SubjectDetailsEntity;
import com.rennorex.doctoranswer.bean.UserPiEntity;
import com.rennorex.doctoranswer.netapi.CommonApi;
import com.rennorex.doctoranswer.netapi.MeApi;
import com.rennorex.doctoranswer.netapi.OrderApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubjectDetailsModelImp implements SubjectDetailsModel {
    /**
     * Fetches details for projectid through MeApi.getSubjectDetails, and the listener receives a
     * SubjectDetailsEntity. A failed request gives no callback.
     */
    @Override
    public void getSubjectDetails(final int device, final String token, final int projectid, final OnLoadListener loadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        MeApi meApi = retrofit.create(MeApi.class);
        Observable<SubjectDetailsEntity> observable = meApi.getSubjectDetails(device, token, projectid);
        observable
                .subscribeOn(Schedulers.io())                   //IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread())      //在主线程中显示结果
                .subscribe(new Subscriber<SubjectDetailsEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SubjectDetailsEntity subjectDetailsEntity) {
                        loadListener.onComplete(subjectDetailsEntity);
                    }
                });
    }

    /**
     * Makes the same CommonApi wallet request as QuestionnaireModelImp.getMyWallet, so the
     * listener gets a MyWalletEntity on success only.
     */
    @Override
    public void getMyWallet(int device, String token, final OnLoadListener loadlitener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        CommonApi commonApi = retrofit.create(CommonApi.class);
        Observable<MyWalletEntity> observable = commonApi.getMyWallet(device, token);
        observable
                .subscribeOn(Schedulers.io())                   //IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread())      //在主线程中显示结果
                .subscribe(new Subscriber<MyWalletEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MyWalletEntity myWalletEntity) {
                        loadlitener.onComplete(myWalletEntity);
                    }
                });
    }

    /**
     * Places an order for projectid through OrderApi and hands back a BuyUserSubEntity. On failure
     * the stack trace is printed and the listener is skipped.
     */
    @Override
    public void sendHealth(int device, String token, int projectid, final OnLoadListener loadlitener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        OrderApi orderApi = retrofit.create(OrderApi.class);
        Observable<BuyUserSubEntity> observable = orderApi.sendHealth(device, token, projectid);
        observable
                .subscribeOn(Schedulers.io())                   //IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread())      //在主线程中显示结果
                .subscribe(new Subscriber<BuyUserSubEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BuyUserSubEntity subEntity) {
                        loadlitener.onComplete(subEntity);
                    }
                });
    }

    /**
     * Unlike the other methods, this takes no device or token and queries MeApi.getUserpi by
     * userid, type and subscriptionid alone.
     */
    @Override
    public void getUserPath(int userid, int type, int subscriptionid, final OnLoadListener loadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        MeApi meApi = retrofit.create(MeApi.class);
        Observable<UserPiEntity> userpi = meApi.getUserpi(userid, type, subscriptionid);
        userpi
                .subscribeOn(Schedulers.io())                   //IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread())      //在主线程中显示结果
                .subscribe(new Subscriber<UserPiEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UserPiEntity userPiEntity) {
                        loadListener.onComplete(userPiEntity);
                    }
                });
    }

    /**
     * Verifies a pay password through MeApi.verifyPsw. This is the only method here whose listener
     * also hears about a failed request, so a caller gets one onComplete either way.
     */
    @Override
    public void verifyPwd(int device, String token, String paypassword, String type, final OnLoadListener loadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        MeApi meApi = retrofit.create(MeApi.class);
        Observable<CheckLoginEntity> observable = meApi.verifyPsw(1002, token, paypassword, type);
        observable
                .subscribeOn(Schedulers.io())                   //IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread())      //在主线程中显示结果
                .subscribe(new Subscriber<CheckLoginEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A new CheckLoginEntity is given to ResultBaseEntity.failure, matching
                        // the entity type onNext delivers. The stack trace is printed first.
                        loadListener.onComplete(ResultBaseEntity.failure(new CheckLoginEntity()));
                    }

                    @Override
                    public void onNext(CheckLoginEntity payPassWordEntity) {
                        loadListener.onComplete(payPassWordEntity);
                    }
                });
    }
}
