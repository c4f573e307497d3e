/*
 * Uploads a local file as a multipart request through UploadApi, with the device code, token and
 * service type sent as separate text parts, and reports the server's entity or a failure result to
 * an OnLoadListener. It uses the upload Retrofit from RetrofitUtil rather than the general one.
 * Callbacks run on the Android main thread.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.UploadFileEntity;
import com.rennorex.doctoranswer.netapi.UploadApi;
import com.rennorex.doctoranswer.utils.L;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 上传文件
 */

public class UploadFileModelImp implements UploadFileModel {
    @Override
    public void uploadFile(int device, String token, String file, String servicetype, final OnLoadListener loadlitener) {
        Retrofit retrofit = RetrofitUtil.createUploadRetrofit();
        UploadApi api = retrofit.create(UploadApi.class);
        // The device code is sent as its decimal text, so 3 becomes the part body "3".
        RequestBody devicebody = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(device));
        RequestBody tokenbody = RequestBody.create(MediaType.parse("multipart/form-data"), token);
        RequestBody servicetypebody = RequestBody.create(MediaType.parse("multipart/form-data"), servicetype);
        // The path is not checked here, and OkHttp reads the file's bytes only when it writes the
        // request body.
        File f = new File(file);
        RequestBody filebody = RequestBody.create(MediaType.parse("multipart/form-data"), f);
        L.e("-----上传文件的名字-------->"+f.getName());
        // The form field is named "file", and the filename sent is only the last path segment, so
        // "/sdcard/a/x.jpg" goes out as "x.jpg".
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", f.getName(), filebody);
        // The API takes the file part third, before the service type, which differs from this
        // method's parameter order.
        Observable<UploadFileEntity> observablefile = api.uploadFile(devicebody, tokenbody, part, servicetypebody);
        observablefile.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<UploadFileEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                loadlitener.onComplete(ResultBaseEntity.failure(new UploadFileEntity()));
            }

            @Override
            public void onNext(UploadFileEntity uploadFileEntity) {
                loadlitener.onComplete(uploadFileEntity);
            }
        });
    }
}
