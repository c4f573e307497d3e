/*
 * Sends avatar data, passed in as a string, together with its type and file type to UserApi as a
 * plain request rather than a multipart one. The resulting entity, or a failure result on any
 * error, is handed to an OnLoadListener on the Android main thread.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.UploadHeadEntity;
import com.rennorex.doctoranswer.netapi.UserApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 上传头像
 */

public class UploadHeadModelImp implements UploadHeadModel {
    @Override
    public void uploadHead(String filedata, int device, String token, String type, String filetype, final OnLoadListener loadlitener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        UserApi api = retrofit.create(UserApi.class);
        // UserApi takes the token first, the device second and filedata third, while this method
        // receives filedata first, so swapping arguments here would send the wrong values.
        Observable<UploadHeadEntity> resultBaseEntityObservable = api.uploadHead(token, device, filedata, type, filetype);
        resultBaseEntityObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<UploadHeadEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                loadlitener.onComplete(ResultBaseEntity.failure(new UploadHeadEntity()));
            }

            @Override
            public void onNext(UploadHeadEntity resultBaseEntity) {
                loadlitener.onComplete(resultBaseEntity);
            }
        });
    }
}
