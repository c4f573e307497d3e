/*
 * Declares one form-encoded POST that fetches a page of index data, parsed as WendaIndexData and
 * delivered through an RxJava 1 Observable.
 */
package com.rennorex.doctoranswer.netapi;

import com.rennorex.doctoranswer.bean.WendaIndexData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * pagesize and pagenum are strings, so they are posted exactly as passed with no numeric check,
 * and a null value drops that key from the body.
 */
public interface WendaApi {

    /**
     * 方法名称: indexData
     * 功能描述: 精选首页
     */
    @FormUrlEncoded
    @POST("wenda/indexData")
    Observable<WendaIndexData> indexData(@Field("device") int device,
                                           @Field("token") String token,
                                           @Field("pagesize") String pagesize,
                                           @Field("pagenum") String pagenum);
}
