/*
 * Fetches three kinds of server data: member service details, wallet data and FaXian data. Each
 * method follows the same path: get a Retrofit instance, create the API proxy, run the call on the
 * RxJava IO scheduler, then deliver the result on the Android main thread to the caller's
 * OnLoadListener. The methods share no state, so they can be called in any order or at the same
 * time, and every call issues its own request.
 */
package com.rennorex.doctoranswer.module.answer.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.FaXianEntity;
import com.rennorex.doctoranswer.bean.MemberServiceEntity;
import com.rennorex.doctoranswer.bean.MyWalletEntity;
import com.rennorex.doctoranswer.netapi.CommonApi;
import com.rennorex.doctoranswer.netapi.MeApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AnswerFragmentModelImp implements AnswerFragmentModel {

    @Override
    public void getMemberService(int device, String token, final OnLoadListener onLoadListener) {

        // A Retrofit instance is requested on every call; this class caches nothing.
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        // Member service comes from MeApi, while the other two methods use CommonApi.
        MeApi commonApi = retrofit.create(MeApi.class);

        Observable<MemberServiceEntity> observable =
                commonApi.getMemberService(device, token);

        // Nothing is sent until subscribe runs. subscribeOn moves the request off the main thread,
        // and observeOn brings the result back to it so the listener may update views.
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
                        onLoadListener.onComplete(memberServiceEntity);
                    }
                });
    }

    @Override
    public void getMyWallet(int device, String token, final OnLoadListener loadlitener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        CommonApi commonApi = retrofit.create(CommonApi.class);

        // Same request pattern as getMemberService, with device and token passed unchanged to the
        // wallet endpoint.
        Observable<MyWalletEntity> observable = commonApi.getMyWallet(device, token);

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

    @Override
    public void getFaXian(int device, String token, final OnLoadListener loadlitener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        CommonApi commonApi = retrofit.create(CommonApi.class);

        // FaXian data uses CommonApi and the same scheduling; its entity reaches the listener on
        // the main thread.
        Observable<FaXianEntity> observable = commonApi.getFaXian(
                device, token);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FaXianEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(FaXianEntity faXianEntity) {
                        loadlitener.onComplete(faXianEntity);
                    }
                });
    }
}
