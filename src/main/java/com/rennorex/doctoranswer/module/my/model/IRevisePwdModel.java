package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.PayPassWordEntity;
import com.rennorex.doctoranswer.netapi.MeApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IRevisePwdModel implements RevisePwdModel {

    @Override
    public void revisePwd(int device, String token, String paypassword, String afterpwd,
                          final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        MeApi meApi = retrofit.create(MeApi.class);
        // Both passwords are sent as given, in the order paypassword then afterpwd.
        Observable<PayPassWordEntity> observable = meApi.updateMePaypwd(device, token, paypassword, afterpwd);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayPassWordEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    // There is no callback on failure; only a received response reaches
                    // onLoadListener.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(PayPassWordEntity payPassWordEntity) {
                        onLoadListener.onComplete(payPassWordEntity);
                    }
                });
    }
}
