/*
 * Retrofit description of the video and billing endpoints. Each method is a form-encoded POST to
 * index.php, routed by the g, m and a query parameters. Each returns an RxJava Observable that
 * sends nothing until it is subscribed. Field order differs between methods, so positional
 * arguments must match each signature.
 */
package com.netease.nim.avchatkit.model;

import com.netease.nim.avchatkit.common.entity.ChatUserEntity;
import com.netease.nim.avchatkit.common.entity.GetIsendEntity;
import com.netease.nim.avchatkit.common.entity.ResultBaseEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 *desc 视频，收费相关接口
 */

public interface VideoApi {
    @FormUrlEncoded
    @POST("index.php?g=App&m=Chat&a=chatUser")
    Observable<ChatUserEntity> chatUser(@Field("token") String token, @Field("device") int device,@Field("type") String type, @Field("accid") String accid);


    /**
     * Token comes before device here, unlike setIsend, chatMsg and initUser.
     */
    @FormUrlEncoded
    @POST("index.php?g=App&m=Chat&a=getisend")
    Observable<GetIsendEntity> getIsend(@Field("token") String token, @Field("device") int device,@Field("type") String type, @Field("accid") String accid);


    /**
     * Returns the same GetIsendEntity shape as getIsend, but device comes first.
     */
    @FormUrlEncoded
    @POST("index.php?g=App&m=Chat&a=setisend")
    Observable<GetIsendEntity> setIsend(@Field("device") int device, @Field("token") String token, @Field("accid") String accid, @Field("operlogid") String operlogid, @Field("status") String status);

    @FormUrlEncoded
    @POST("index.php?g=App&m=Chat&a=chatMsg")
    Observable<ResultBaseEntity> chatMsg (@Field("device") int device, @Field("token") String token, @Field("type") String type, @Field("accid") String accid);

    /**
     * Reports a result for a log id and is served under the Public module rather than Chat.
     */
    @FormUrlEncoded
    @POST("index.php?g=App&m=Public&a=sendCallback")
    Observable<ResultBaseEntity> sendCallback(@Field("type") String type, @Field("logid") String logid, @Field("device")  int device, @Field("msg") String msg);

    @FormUrlEncoded
    @POST("index.php?g=App&m=Chat&a=initUser")
    Observable<ResultBaseEntity> initUser(@Field("device") int device, @Field("token") String token,  @Field("operlogid")  String operlogid);
}
