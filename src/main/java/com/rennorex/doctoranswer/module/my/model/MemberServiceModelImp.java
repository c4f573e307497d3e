/*
 * Sends the member-area requests to the server through Retrofit API interfaces: member services,
 * opening a membership, recharge orders, user info, the wallet and the pay-password check. Every
 * method follows the same path. It gets a Retrofit instance from RetrofitUtil, creates the
 * matching API proxy and subscribes to its Observable on the RxJava io scheduler. It then hands
 * each emitted entity to the caller's OnLoadListener.onComplete on the Android main thread. No
 * state is kept between calls, so the methods can be called in any order.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.CheckLoginEntity;
import com.rennorex.doctoranswer.bean.MemberServiceEntity;
import com.rennorex.doctoranswer.bean.MyWalletEntity;
import com.rennorex.doctoranswer.bean.OpenMembershipEntity;
import com.rennorex.doctoranswer.bean.RechargeGetOrderEntity;
import com.rennorex.doctoranswer.bean.UserInfoEntity;
import com.rennorex.doctoranswer.netapi.CommonApi;
import com.rennorex.doctoranswer.netapi.MeApi;
import com.rennorex.doctoranswer.netapi.OrderApi;
import com.rennorex.doctoranswer.netapi.UserApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Each method makes one self-contained request. The listener hears only of successful results,
 * because every onError here either does nothing or just prints the stack trace, so a failed
 * request never reaches onComplete.
 */
public class MemberServiceModelImp implements MemberServiceModel{
    /**
     * Loads the member-service data for the given device type and user token, and the listener
     * receives a MemberServiceEntity.
     */
    @Override
    public void getMemberService(int deviceType, String userToken, final OnLoadListener onLoadListener) {
        Retrofit mRetrofit = RetrofitUtil.createRetrofit();
        MeApi api =mRetrofit.create(MeApi.class);
        Observable<MemberServiceEntity>observable=api.getMemberService(deviceType,userToken);
        // subscribeOn moves the HTTP call off the caller's thread onto the io scheduler, and
        // observeOn brings the result back to the Android main thread so the listener can update
        // views directly. Without observeOn, onComplete would run on a background thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MemberServiceEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MemberServiceEntity memberServiceEntity) {
                        // The entity is passed on as Retrofit's converter produced it, with no
                        // status check here, so the caller must read the entity's own fields to
                        // tell whether the server accepted the request.
                        onLoadListener.onComplete(memberServiceEntity);
                    }
                });
    }

    /**
     * Asks OrderApi to open a membership. id and paytype are forwarded unchanged, and the
     * OpenMembershipEntity goes to the listener.
     */
    @Override
    public void openMembership(int deviceType, String userToken, int id, int paytype, final OnLoadListener onLoadListener) {
        Retrofit retrofit =RetrofitUtil.createRetrofit();
        OrderApi orderApi=retrofit.create(OrderApi.class);
        Observable<OpenMembershipEntity>observable=orderApi.openMembership(deviceType,userToken,id,paytype);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OpenMembershipEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(OpenMembershipEntity openMembershipEntity) {
                        onLoadListener.onComplete(openMembershipEntity);
                    }
                });
    }

    /**
     * Asks OrderApi for a recharge order. fee is sent as a String exactly as given, so the caller
     * decides how the amount is formatted.
     */
    @Override
    public void getRechargeOrder(int device, String userToken, String fee, String message, int type, final OnLoadListener loadlitener) {

        Retrofit retrofit= RetrofitUtil.createRetrofit();
        OrderApi orderApi=retrofit.create(OrderApi.class);
        Observable<RechargeGetOrderEntity>observable=orderApi.getRechargeOrder(device,userToken,fee,message,type);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RechargeGetOrderEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                            // This is the only method in the file that logs a failure, and even
                            // here the listener gets no callback.
                            e.printStackTrace();
                    }

                    @Override
                    public void onNext(RechargeGetOrderEntity rechargeOrderEntity) {
                            loadlitener.onComplete(rechargeOrderEntity);
                    }
                });
    }

    /**
     * Fetches the user's profile through UserApi.userInfo and passes the UserInfoEntity on.
     */
    @Override
    public void loadUserInfo(int deviceType, String userToken, final OnLoadListener onLoadListener) {
        Retrofit mRetrofit = RetrofitUtil.createRetrofit();
        UserApi api=mRetrofit.create(UserApi.class);
        Observable<UserInfoEntity> observable = api.userInfo(deviceType, userToken);
        observable .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserInfoEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UserInfoEntity userInfoEntity) {
                        onLoadListener.onComplete(userInfoEntity);
                    }
                });
    }

    /**
     * Reads the wallet through CommonApi. MyWalletModelImp.getMyWallet issues the same request
     * with the same threading, so a change made to one is not seen by the other.
     */
    @Override
    public void getMyWallet(int deviceType, String userToken, final OnLoadListener loadlitener) {
        Retrofit retrofit =RetrofitUtil.createRetrofit();
        CommonApi commonApi=retrofit.create(CommonApi.class);
        Observable<MyWalletEntity>observable=commonApi.getMyWallet(deviceType,userToken);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
     * Verifies the pay password through MeApi.verifyPsw, and the reply is parsed as
     * CheckLoginEntity, the same type PayPsdModerlImp.checkloginpwd uses for its login-password
     * check.
     */
    @Override
    public void verifyPwd(int deviceType, String userToken, String paypsw, String type, final OnLoadListener loadListener) {
        Retrofit retrofit =RetrofitUtil.createRetrofit();
        MeApi meApi=retrofit.create(MeApi.class);
        Observable<CheckLoginEntity>observable=meApi.verifyPsw(deviceType,userToken,paypsw,type);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CheckLoginEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CheckLoginEntity myWalletEntity) {
                        loadListener.onComplete(myWalletEntity);

                    }
                });
    }
}
