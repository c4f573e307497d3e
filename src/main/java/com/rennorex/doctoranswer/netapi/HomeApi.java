/*
 * Declares the home-screen network calls as a Retrofit interface: each method becomes one
 * form-encoded POST and returns an RxJava 1 Observable that emits the parsed response entity.
 * Almost every call sends the same "device" and "token" fields, plus its own parameters such as
 * video, expert or channel ids and page/rows for paging. Some paths route by query string
 * ("index.php?g=app&m=Home&a=..."), while others are short paths like "home/indexData". Both kinds
 * resolve against the base URL of the Retrofit instance that creates this interface.
 */
package com.rennorex.doctoranswer.netapi;

import com.rennorex.doctoranswer.bean.AllChannelEntity;
import com.rennorex.doctoranswer.bean.BannerDateBean;
import com.rennorex.doctoranswer.bean.ChoseEntity;
import com.rennorex.doctoranswer.bean.CommentEntity;
import com.rennorex.doctoranswer.bean.DepartExpListEntity;
import com.rennorex.doctoranswer.bean.ExpertDepartmentEntity;
import com.rennorex.doctoranswer.bean.ExpertDetailEntity;
import com.rennorex.doctoranswer.bean.GuanZhuExpertEntity;
import com.rennorex.doctoranswer.bean.HomePageEntity;
import com.rennorex.doctoranswer.bean.IndexDataEntity;
import com.rennorex.doctoranswer.bean.NewHomeAllChannelEntity;
import com.rennorex.doctoranswer.bean.PayPassWordEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.SendFlowerEntity;
import com.rennorex.doctoranswer.bean.SuperLevelEntity;
import com.rennorex.doctoranswer.bean.SuperServiceEntity;
import com.rennorex.doctoranswer.bean.UserShareEntity;
import com.rennorex.doctoranswer.bean.VideoDetailEntity;
import com.rennorex.doctoranswer.bean.VideoPlayRecordEntity;
import com.rennorex.doctoranswer.bean.VideoRevEntity;
import com.rennorex.doctoranswer.bean.VipTypeEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface HomeApi {

    /**
     * 首页广告栏 图片
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=Home&a=getBanner")
    Observable<BannerDateBean> getBanner(@Field("device") int device,
                                         @Field("token") String token);




    /**
     * 首页视频列表
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=Home&a=videoList")
    Observable<HomePageEntity> getPageData(@Field("device") int device,
                                         @Field("token") String token,
                                         @Field("page") int page,
                                         @Field("rows") int rows,
                                           @Field("flag")int id,
                                           @Field("channelid")int channelid);



    /**
     * 获取评论类型
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=Home&a=commentOption")
    Observable<CommentEntity> getComment(@Field("device") int device,
                                           @Field("token") String token);


    /**
     * 视频播放记录
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=Home&a=videoPlayRecord")
    Observable<VideoPlayRecordEntity> videoPlayRecord(@Field("device") int device,
                                                      @Field("token") String token,
                                                      @Field("videoid") int id);
  /**
   * 视频播放记录
   */
  @FormUrlEncoded
  @POST("index.php?g=app&m=Home&a=videoPlayRecord")
  Observable<VideoDetailEntity> playRecordVideo(@Field("device") int device,
                                                   @Field("token") String token,
                                                   @Field("videoid") String id);

    /**
     * 视频详情
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=Home&a=videoDetail")
    Observable<VideoDetailEntity> videoDetail(@Field("device") int device,
                                              @Field("token") String token,
                                              @Field("videoid") String id);



    /**
     * 获取用户等级
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=Home&a=get_super_level")
    Observable<SuperLevelEntity> getSuperLevel(@Field("token") String token,
                                               @Field("device") int device);

    /**
     * 获取会员类型价格
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=Home&a=get_member_vip_type")
    Observable<VipTypeEntity> getVipType(@Field("token") String token,
                                         @Field("device") int device);

    /**
     *送花
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=home&a=sendFlower")
    Observable<SendFlowerEntity> sendFlower(@Field("device") int device,
                                            @Field("token") String token,
                                            @Field("videoid") int videoid);

    /**
     *关注专家
     */
    @FormUrlEncoded
    @POST("home/concernExpert")
    Observable<GuanZhuExpertEntity> concernExpert(@Field("device") int device,
                                                  @Field("token") String token,
                                                  @Field("expertid") String expertid,
                                                  @Field("actionflag") String actionflag);

    /**
     * 精选表
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=home&a=videoPicked")
    Observable<ChoseEntity> getChose(@Field("device") int device,
                                     @Field("token") String token,
                                     @Field("page") int page,
                                     @Field("rows") int rows);

    /**
     * 首页信息
     */
    @FormUrlEncoded
    @POST("home/indexData")
    Observable<IndexDataEntity> indexData(@Field("device") int device,
                                          @Field("token") String token,
                                          @Field("page") int page,
                                          @Field("rows") int rows);

    /**
     * 获取专家详情
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=home&a=expertDetail")
    Observable<ExpertDetailEntity> expertDetail(@Field("device") int device,
                                                @Field("token") String token,
                                                @Field("expertid") String expertid);

  /**
   * 在首页添加栏目
   */
  @FormUrlEncoded
  @POST("home/returnPage")
  Observable<ResultBaseEntity> clickNoAddChannelToShouYe(@Field("device") int device,
                                                         @Field("token") String token,
                                                         @Field("flag") int flag,
                                                         @Field("channelid") int id);
    /**
     * 添加栏目至我的栏目
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=Home&a=updateUserChannel")
    Observable<ResultBaseEntity> saveAddChannel(@Field("device") int device,
                                               @Field("token") String token,
                                               @Field("sort") String sort);

    /**
     * 栏目接口
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=Home&a=allChannel")
    Observable<AllChannelEntity> allChannelDate(@Field("device") int device,
                                                   @Field("token") String token);

    /**
     * 栏目接口（首页全部栏目）
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=Home&a=allChannel")
    Observable<NewHomeAllChannelEntity> getAllChannel(@Field("device") int device,
                                                      @Field("token") String token);
    /**
     * 查询专家所在科室信息个数
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=home&a=getDepartExpList")
    Observable<DepartExpListEntity> getDepartExpList(@Field("device") int device,
                                                     @Field("token") String token,
                                                     @Field("departName") String departName,
                                                     @Field("page") String page,
                                                     @Field("rows") String rows);

    /**
     * 查询是否关注该专家
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=home&a=user_follow")
    Observable<GuanZhuExpertEntity> getGuanZhu(@Field("device") int device,
                                               @Field("token") String token,
                                               @Field("expertid") int id);

    /**
     * 查询相关视频
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=home&a=getVideoRev")
    Observable<VideoRevEntity> getGuanLianVideo(@Field("device") int device,
                                                @Field("token") String token,
                                                @Field("videoid") int id,
                                                @Field("page") int page);

    /**
     *查询超值服务列表
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=home&a=get_super_service")
    Observable<SuperServiceEntity> getSuperService(@Field("device") int device,
                                                   @Field("token") String token);

  /**
   * 更新用户所在区域
   */
  @FormUrlEncoded
  @POST("expert/updateMePart")
  Observable<PayPassWordEntity> updateMePart(@Field("device") int device,
                                             @Field("token") String token,
                                             @Field("strdata") String strdata);

  /**
   * 所属科室
   */
  @FormUrlEncoded
  @POST("index.php?g=app&m=Home&a=dePartMent")
  Observable<ExpertDepartmentEntity> getDepartMent(@Field("device") int device,
                                                   @Field("token") String token);

  /**
   * 获取用户分享信息
   */
  @FormUrlEncoded
  @POST("common/userShare")
  Observable<UserShareEntity> getUserShare(@Field("device") int device,
      @Field("token") String token,
      @Field("fxresourceid") int fxresourceid,
      @Field("wechatscope") int wechatscope,
      @Field("sharetype") int sharetype);

}
