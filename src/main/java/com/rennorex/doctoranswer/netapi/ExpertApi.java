/*
 * Declares the expert-related server calls as a Retrofit service. Each method is a form-encoded
 * POST whose parameters become @Field entries and whose JSON reply is mapped into the named bean,
 * delivered through an RxJava 1 Observable. Every call sends device and token first, then its own
 * fields. An implementation comes from Retrofit.create, and each request is made only when its
 * Observable is subscribed to. Paths are relative, so they resolve against the Retrofit base URL;
 * some route by query string (index.php?g=...&m=...&a=...) and others use expert/... paths.
 */
package com.rennorex.doctoranswer.netapi;

import com.rennorex.doctoranswer.bean.BodyPartDiseaseEntity;
import com.rennorex.doctoranswer.bean.ExpertDetailsPageVideoEntity;
import com.rennorex.doctoranswer.bean.ExpertIndexEntity;
import com.rennorex.doctoranswer.bean.ExpertMoreEntity;
import com.rennorex.doctoranswer.bean.ExpertShouYeEntity;
import com.rennorex.doctoranswer.bean.NewExpertPageEntity;
import com.rennorex.doctoranswer.bean.OpenExpertChatEntity;
import com.rennorex.doctoranswer.bean.PayPassWordEntity;
import com.rennorex.doctoranswer.bean.RewardInfoEntity;
import com.rennorex.doctoranswer.bean.TagExpertEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Paging fields differ between calls: expertDetailVideo, pageData and bodypartDisease send int
 * page and rows, while indexData and more send pagesize and pagenum as strings. Expert ids differ
 * too: exp_id and tagExpert's expertid are ints, while getRewardInfo and openChat send expertid as
 * a String. Retrofit leaves a String field out of the body when its value is null, so callers can
 * omit partid, bodypartid or diseaseid that way; int fields are always sent.
 */
public interface ExpertApi {

    /**
     * 专家详情视频
     * @param device
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=home&a=get_expert_video")
    Observable<ExpertDetailsPageVideoEntity> expertDetailVideo(
            @Field("device") int device,
            @Field("token") String token,
            @Field("exp_id") int expertid,
            @Field("page") int page,
            @Field("rows") int rows
    );

    /**
     * 查询专家打赏信息
     * @param device
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=home&a=getReward")
    Observable<RewardInfoEntity> getRewardInfo(
            @Field("device") int device,
            @Field("token") String token,
            @Field("expertid") String expertid
    );

    /**
     * 专家推荐页面
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=home&a=expertList")
    Observable<NewExpertPageEntity> pageData(
            @Field("device") int device,
            @Field("token") String token,
            @Field("page") int page,
            @Field("rows") int rows,
            @Field("partid") String partid
    );



    /**
     * 更新用户身体部位
     * @param device
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=home&a=updateUserPart")
    Observable<PayPassWordEntity> updateMePart(
            @Field("device") int device,
            @Field("token") String token,
            @Field("sort") String sort
    );

    /**
     * 专家标签
     * @param device
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("expert/tagExpert")
    Observable<TagExpertEntity> tagExpert(
            @Field("device") int device,
            @Field("token") String token,
            @Field("expertid") int expertid,
            @Field("tagid") int tagid
    );



    /**
     * 专家首页
     * @param device
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("expert/expertShouYe")
    Observable<ExpertShouYeEntity> getExpertShouYe(
            @Field("device") int device,
            @Field("token") String token
    );


    /**
     * 查询身体部位下的疾病
     * @param device
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("expert/bodypartDisease")
    Observable<BodyPartDiseaseEntity> bodypartDisease(
            @Field("device") int device,
            @Field("token") String token,
            @Field("bodypartid") int bodypartid,
            @Field("page") int page,
            @Field("rows") int rows
    );

    /**
     * 专家首页数据
     * @param device
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("expert/indexData")
    Observable<ExpertIndexEntity> indexData(
            @Field("device") int device,
            @Field("token") String token,
            @Field("pagesize") String pagesize,
            @Field("pagenum") String pagenum
    );

    /**
     * 更多页面查询数据
     * @param device
     * @param token
     * @param pagesize
     * @param pagenum
     * @param bodypartid
     * @param diseaseid
     * @return
     */
    @FormUrlEncoded
    @POST("expert/more")
    Observable<ExpertMoreEntity> more(
            @Field("device") int device,
            @Field("token") String token,
            @Field("pagesize") String pagesize,
            @Field("pagenum") String pagenum,
            @Field("bodypartid") String bodypartid,
            @Field("diseaseid") String diseaseid
    );
    /**
     * 开通聊天
     * @param device
     * @param token
     * @param expertid
     * @param accid
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?g=App&m=Chat&a=openChat")
    Observable<OpenExpertChatEntity> openChat(
            @Field("device") int device,
            @Field("token") String token,
            @Field("expertid") String expertid,
            @Field("accid") String accid
    );

}
