/*
 * Retrofit form-POST endpoints used by the chat input actions. Each returns a cold RxJava
 * Observable, and ImageAction chains getIsend and then sendCallback to decide whether a message is
 * sent.
 */
package com.netease.nim.uikit.business.netapi;

import com.netease.nim.uikit.business.bean.GetIsendEntity;
import com.netease.nim.uikit.business.bean.GetRoleEntity;
import com.netease.nim.uikit.business.bean.ResultBaseEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 *desc 聊天交互接口
 */

public interface  MsgApi {


    @FormUrlEncoded
    @POST("index.php?g=App&m=Public&a=sendCallback")
    Observable<ResultBaseEntity> sendCallback(@Field("type") String type, @Field("logid") String logid, @Field("device")  int device, @Field("msg") String msg);

    @FormUrlEncoded
    @POST("index.php?g=App&m=Chat&a=getrole")
    Observable<GetRoleEntity>  getRole(@Field("token") String token,  @Field("device") int device);

    /**
     * Device comes before token in this signature; ImageAction calls it as (1002, token, "image",
     * account).
     */
    @FormUrlEncoded
    @POST("index.php?g=App&m=Chat&a=getisend")
    Observable<GetIsendEntity>getIsend(@Field("device") int device, @Field("token") String token, @Field("type") String type, @Field("accid") String accid);



}
