/*
 * Implements HomeAskModel with two one-shot network requests made through HomeApi. Each method
 * gets a Retrofit from RetrofitUtil.createRetrofit, creates the HomeApi proxy, runs the request on
 * RxJava's IO scheduler and hands the result to the caller's OnLoadListener.onComplete on the
 * Android main thread. No fields are kept, so the listener is the only path back to the caller.
 * The two methods handle failure differently, which callers must allow for.
 */
package com.rennorex.doctoranswer.module.home.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.DepartExpListEntity;
import com.rennorex.doctoranswer.bean.ExpertDepartmentEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.netapi.HomeApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IHomeAskExpertImp implements HomeAskModel {

    @Override
    public void getDepartment(int deivce, String token, final OnLoadListener loadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        HomeApi homeApi = retrofit.create(HomeApi.class);
        Observable<ExpertDepartmentEntity> observable = homeApi.getDepartMent(deivce, token);
        // observeOn(mainThread) makes onNext, and so the listener, run on the Android main thread.
        // On failure only the stack trace is printed and the listener is not called.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ExpertDepartmentEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(ExpertDepartmentEntity departmentEntity) {
                loadListener.onComplete(departmentEntity);
            }
        });
    }

    @Override
    public void getDepartExpList(int deivce, String token, String departid, String flag, String p, final OnLoadListener loadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        HomeApi homeApi = retrofit.create(HomeApi.class);
        Observable<DepartExpListEntity> departObsetvale = homeApi.getDepartExpList(deivce, token, departid, flag, p);
        departObsetvale.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<DepartExpListEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The listener hears back on failure too. It receives ResultBaseEntity.failure
                // wrapping a new, empty DepartExpListEntity, so callers must tell success from
                // failure by the entity they get.
                loadListener.onComplete(ResultBaseEntity.failure(new DepartExpListEntity()));
            }

            @Override
            public void onNext(DepartExpListEntity expListEntity) {
                loadListener.onComplete(expListEntity);
            }
        });
    }
}
