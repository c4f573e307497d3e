/*
 * Finishes registration and supplies nickname data through three independent requests on UserApi.
 * regist sends phone, nickname and password. setRegin sends phone and nickname only. getNickName
 * needs just the device. Each request runs on the IO scheduler and calls back on the main thread.
 * regist and setRegin both yield a LoginBeanEntity and report errors as failure wrappers, while
 * getNickName only prints its errors.
 */
package com.rennorex.doctoranswer.module.user.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.LoginBeanEntity;
import com.rennorex.doctoranswer.bean.NickNameEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.netapi.UserApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Reg2ModelImp implements IReg2Model {

    /**
     * Calls UserApi.getWanChengZhuCe with device, phone, nickname and password. The response is a
     * LoginBeanEntity, the same type the login requests produce.
     */
    @Override
    public void regist(int device, String cellphone, String nickname, String password, final OnLoadListener registOnLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        UserApi userApi = retrofit.create(UserApi.class);
        Observable<LoginBeanEntity> observable = userApi.getWanChengZhuCe(device, cellphone, nickname, password);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginBeanEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Prints the error and then reports a failure wrapper around an empty
                        // LoginBeanEntity, so the listener always receives a
                        // LoginBeanEntity-shaped result.
                        registOnLoadListener.onComplete(ResultBaseEntity.failure(new LoginBeanEntity()));
                    }

                    @Override
                    public void onNext(LoginBeanEntity registEntity) {

                        registOnLoadListener.onComplete(registEntity);
                    }
                });

    }

    /**
     * Same flow as regist but without a password argument: device, phone and nickname go to
     * UserApi.setRegin, and a LoginBeanEntity or failure wrapper comes back.
     */
    @Override
    public void setRegin(int device, String cellphone, String nickname, final OnLoadListener loadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        UserApi userApi = retrofit.create(UserApi.class);
        Observable<LoginBeanEntity> loginBeanEntityObservable = userApi.setRegin(device, cellphone, nickname);
        loginBeanEntityObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginBeanEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        loadListener.onComplete(ResultBaseEntity.failure(new LoginBeanEntity()));
                    }

                    @Override
                    public void onNext(LoginBeanEntity loginBeanEntity) {
                        loadListener.onComplete(loginBeanEntity);
                    }
                });
    }

    /**
     * Fetches a NickNameEntity using only the device value and forwards it to loadListener.
     */
    @Override
    public void getNickName(int device, final OnLoadListener loadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        UserApi userApi = retrofit.create(UserApi.class);
        Observable<NickNameEntity> nickName = userApi.getNickName(device);
        nickName.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NickNameEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only prints the exception, so loadListener receives nothing when the
                        // nickname request fails.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(NickNameEntity nickNameEntity) {
                        loadListener.onComplete(nickNameEntity);
                    }
                });
    }
}
