/*
 * Declares two multipart uploads, both posted to "upload/" relative to the base URL. uploadFile
 * yields a parsed UploadFileEntity through an Observable. uploadMultipleFiles returns a raw Call
 * whose body is not converted, and the caller must run it and then close the body.
 */
package com.rennorex.doctoranswer.netapi;

import com.rennorex.doctoranswer.bean.UploadFileEntity;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface UploadApi {

    /**
     * Named parts take their name from the annotation, but the unnamed file part must already
     * carry its own name and filename.
     */
    @Multipart
    @POST("upload/")
    Observable<UploadFileEntity> uploadFile(@Part("device") RequestBody deviceType,
                                            @Part("token") RequestBody token,
                                            @Part MultipartBody.Part file,
                                            @Part("servicetype") RequestBody filetype);


    @Multipart
    @POST("upload/")
    Call<ResponseBody> uploadMultipleFiles(@Part("description") RequestBody description,
                                           @Part MultipartBody.Part file1,
                                           @Part MultipartBody.Part file2);


}
