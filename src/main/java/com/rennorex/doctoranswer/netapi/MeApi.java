/*
 * Declares the Retrofit service for the app's personal-center calls: feedback, viewing history,
 * login and payment password checks, membership, invitations, points, billing, questionnaires and
 * their attachments, experts, notices and dynamic messages, subscriptions and file uploads. Every
 * method is a form-url-encoded POST that returns an RxJava 1 Observable of a response bean, so no
 * request is sent until something subscribes. Two route styles are mixed: index.php query routes
 * that pick a handler through g, m and a, and relative paths such as me/... and page/.... Both
 * resolve against the base URL of whichever Retrofit instance creates this interface. Most calls
 * carry the int device code and the session token, but the order of those two parameters differs
 * between methods, so callers must follow each signature.
 */
package com.rennorex.doctoranswer.netapi;

import com.rennorex.doctoranswer.bean.BackUploadEntity;
import com.rennorex.doctoranswer.bean.BillingDetailsEntity;
import com.rennorex.doctoranswer.bean.BindInvitationEntity;
import com.rennorex.doctoranswer.bean.BuySubjectEntity;
import com.rennorex.doctoranswer.bean.CheckLoginEntity;
import com.rennorex.doctoranswer.bean.CommonVideoEntity;
import com.rennorex.doctoranswer.bean.DeleteDynamicMessageEntity;
import com.rennorex.doctoranswer.bean.DynamicMessageEntity;
import com.rennorex.doctoranswer.bean.DynamicMessageReadEntity;
import com.rennorex.doctoranswer.bean.DynamicMsgEntity;
import com.rennorex.doctoranswer.bean.DynamicReadEntity;
import com.rennorex.doctoranswer.bean.FeedBackEntity;
import com.rennorex.doctoranswer.bean.HistoryVideoEntity;
import com.rennorex.doctoranswer.bean.InViteFriendsEntity;
import com.rennorex.doctoranswer.bean.IntegralTaskEntity;
import com.rennorex.doctoranswer.bean.MemberServiceEntity;
import com.rennorex.doctoranswer.bean.MembershipLevelEntity;
import com.rennorex.doctoranswer.bean.MyExpertEntity;
import com.rennorex.doctoranswer.bean.MyLevelEntity;
import com.rennorex.doctoranswer.bean.MySubjectEntity;
import com.rennorex.doctoranswer.bean.PayPassWordEntity;
import com.rennorex.doctoranswer.bean.PointInfoEntity;
import com.rennorex.doctoranswer.bean.QuestionnaireDetailEntity;
import com.rennorex.doctoranswer.bean.QuestionnaireEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.SubjectDetailsEntity;
import com.rennorex.doctoranswer.bean.SubjectVideoEntity;
import com.rennorex.doctoranswer.bean.UnReadMessageEntity;
import com.rennorex.doctoranswer.bean.UserPiEntity;
import com.rennorex.doctoranswer.bean.UserPromotionEntity;
import com.rennorex.doctoranswer.bean.WeChatSeriveEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface MeApi {



  //意见反馈
  @FormUrlEncoded
  @POST("index.php?g=app&m=Personal&a=feedback")
  Observable<FeedBackEntity> feedback(@Field("device") int device,
                                      @Field("token") String token,
                                      @Field("usertype") String usertype,
                                      @Field("content") String content,
                                      @Field("image_url") String image_url);

  /**
   * Sends only device, token and usertype to the uploads handler, with no file field. By contrast,
   * backUload carries filedata and filetype. The reply is parsed as the generic ResultBaseEntity
   * rather than a call-specific bean, so callers get only what that base type exposes.
   */
  @FormUrlEncoded
  @POST("index.php?g=app&m=Personal&a=uploads")
  Observable<ResultBaseEntity> uploads(@Field("device") int device,
                                       @Field("token") String token,
                                       @Field("usertype") String usertype
  );

  /**
   * 查看历史记录
   */

  @FormUrlEncoded
  @POST("index.php?g=App&m=Personal&a=videoList")
  Observable<HistoryVideoEntity> getHistoryVideo(@Field("token") String token,
                                                 @Field("device") int device,
                                                 @Field("page") String page,
                                                 @Field("rows") String rows);


  /**
   * 删除历史记录
   */

  @FormUrlEncoded
  @POST("index.php?g=App&m=Personal&a=del_history_videolist")
  Observable<ResultBaseEntity> delHistory(@Field("token") String token,
                                          @Field("device") int device,
                                          @Field("videoid") String videoid);


  /**
   * 验证登录密码
   */

  @FormUrlEncoded
  @POST("index.php?g=app&m=Personal&a=checkloginpwd")
  Observable<CheckLoginEntity> verifyPwdAndCell(@Field("device") int device,
                                                @Field("token") String token,
                                                @Field("loginpwd") String loginpwd);

  /**
   * 验证修改/验证支付密码
   */

  @FormUrlEncoded
  @POST("index.php?g=app&m=Personal&a=checkpaypwd")
  Observable<CheckLoginEntity> verifyPsw(@Field("device") int device,
                                         @Field("token") String token,
                                         @Field("oldpwd") String oldpwd,
                                         @Field("type") String type
      );

  /**
   * 重置支付密码
   */

  @FormUrlEncoded
  @POST("index.php?g=app&m=Personal&a=setpayment")
  Observable<PayPassWordEntity> forgetPayPwd(@Field("device") int device,
                                             @Field("token") String token,
                                             @Field("password") String passworprd,
                                             @Field("type") String type,
                                             @Field("sign") String sign);


  /**
   * 会员服务列表
   */

  @FormUrlEncoded
  @POST("index.php?g=app&m=Personal&a=rolelist")
  Observable<MemberServiceEntity> getMemberService(@Field("device") int device,
                                                   @Field("token") String token);


  /***
   * 点我获取微信服务号信息
   */

  @FormUrlEncoded
  @POST("index.php?g=app&m=User&a=get_service_wx")
  Observable<WeChatSeriveEntity> jumpWechatSrvice(@Field("device") int device
  );

  /**
   * 邀请好友信息
   */

  @FormUrlEncoded
  @POST("index.php?g=app&m=Personal&a=invitation")
  Observable<InViteFriendsEntity> getInviteFriendsEntity(@Field("device") int device,
                                                         @Field("token") String token);


  /**
   * The path me/pointInfo has no leading slash, so Retrofit appends it to the base URL's path
   * instead of replacing that path. The same holds for every me/... and page/... route here. Page
   * and rows go into the form body as ints; for example, page 2 with rows 10 sends page=2&rows=10.
   * This interface does not fix whether paging starts at 0 or 1.
   */
  @FormUrlEncoded
  @POST("me/pointInfo")
  Observable<PointInfoEntity> pointInfo(@Field("device") int device,
                                        @Field("token") String token,
                                        @Field("page") int page,
                                        @Field("rows") int rows);

  /**
   * Needs only device and token, with no paging fields. The reply is parsed into
   * IntegralTaskEntity, while pointInfo on the same me/ route family uses PointInfoEntity, so the
   * two point calls are not interchangeable.
   */
  @FormUrlEncoded
  @POST("me/pointTask")
  Observable<IntegralTaskEntity> getIntegralTask(@Field("device") int device,
                                                 @Field("token") String token);

  /**
   * 我的付费(消费明细)
   */
  @FormUrlEncoded
  @POST("index.php?g=app&m=Personal&a=get_member_bill")
  Observable<BillingDetailsEntity> getBillingDetails(@Field("device") int device,
                                                     @Field("token") String token,
                                                     @Field("page") int page,
                                                     @Field("rows") int rows);
  /*
  *会员等级规则
  */
  @FormUrlEncoded
  @POST("me/membership")
  Observable<MembershipLevelEntity> getMembershipLevel(@Field("device") int device,
                                                       @Field("token") String token);

  /*
  *我的等级
  */
  @FormUrlEncoded
  @POST("index.php?g=app&m=Personal&a=getMyLevel")
  Observable<MyLevelEntity> getMyLevel(@Field("token") String token,
                                       @Field("device") int device);

  /**
   * 	绑定邀请码
   */
  @FormUrlEncoded
  @POST("me/fillInInvitation")
  Observable<BindInvitationEntity> bindInvitation(@Field("device") int device,
                                                  @Field("token") String token,
                                                  @Field("Invitenum") String invitenum);


  /**
   * Posts the message id as a String under messageid and reads a DynamicMessageReadEntity. Related
   * read-state calls type their ids differently: getDynamicRead sends noticeid as an int, and
   * setDynamic sends dyid as a String. A caller holding one kind of id may need to convert it
   * before switching between these methods.
   */
  @FormUrlEncoded
  @POST("me/dynamicAcknowledge")
  Observable<DynamicMessageReadEntity> getDynamicMessageDetails(@Field("device") int device,
                                                                @Field("token") String token,
                                                                @Field("messageid") String messageid);

  /**
   * The dynamic entry is identified by an int sent as userdynamicid, so callers holding the id as
   * text must parse it first. Any id outside the Java int range cannot be passed through this
   * signature.
   */
  @FormUrlEncoded
  @POST("me/deleteDynamic")
  Observable<DeleteDynamicMessageEntity> deleteDynamicMessage(@Field("device") int device,
                                                              @Field("token") String token,
                                                              @Field("userdynamicid") int userdynamicid);


  /**
   * Posts the new login password under the password field exactly as the caller supplies it; this
   * interface applies no transformation. Unlike forgetPayPwd, which also sends type and sign to
   * the setpayment handler, this call sends only device, token and password to resetpwd. The reply
   * is the generic ResultBaseEntity.
   */
  @FormUrlEncoded
  @POST("index.php?g=app&m=Personal&a=resetpwd")
  Observable<ResultBaseEntity> resetPass(@Field("device") int device,
                                         @Field("token") String token,
                                         @Field("password") String password);

  /**
   * 查询问卷列表
   */
  @FormUrlEncoded
  @POST("me/questionnaireList")
  Observable<QuestionnaireEntity> questionnaireList(@Field("device") int device,
                                                    @Field("token") String token,
                                                    @Field("page") int page,
                                                    @Field("rows") int rows,
                                                    @Field("orderstatus") int orderstatus);


  /**
   * 查询问卷详情
   */
  @FormUrlEncoded
  @POST("me/questionnaireDetail")
  Observable<QuestionnaireDetailEntity> questionnaireDetail(@Field("device") int device,
                                                            @Field("token") String token,
                                                            @Field("orderid") String orderid);

  /**
   * 视频评论
   */
  @FormUrlEncoded
  @POST("index.php?g=app&m=Home&a=commentOption")
  Observable<CommonVideoEntity> userCommentVideo(@Field("device") int device,
                                                 @Field("token") String token);

  /**
   * 视频评论
   */
  @FormUrlEncoded
  @POST("index.php?g=app&m=home&a=userCommentAppVideo")
  Observable<ResultBaseEntity> userCommentAppVideo(@Field("device") int device,
                                                   @Field("token") String token,
                                                   @Field("videoid") int videoid,
                                                   @Field("evaluation") String evaluation,
                                                   @Field("star") double star);

  /**
   * 评价订单
   */
  @FormUrlEncoded
  @POST("me/assessOrder")
  Observable<ResultBaseEntity> assessOrder(@Field("device") int device,
                                           @Field("token") String token,
                                           @Field("orderid") String orderid,
                                           @Field("assessment") String assessment,
                                           @Field("qita") String qita);

  /**
   * 追问上传资料
   */
  @FormUrlEncoded
  @POST("me/questionnaireupdate")
  Observable<ResultBaseEntity> questionnaireUpdate(@Field("device") int device,
                                                   @Field("token") String token,
                                                   @Field("orderid") String orderid,
                                                   @Field("tiwendesc") String tiwendesc);


  /**
   * 	重新匹配医生
   */

  @FormUrlEncoded
  @POST("me/questionnaireregain")
  Observable<ResultBaseEntity> questionnaireregain(@Field("device") int device,
                                                   @Field("token") String token,
                                                   @Field("orderid") String orderid);


  //	所有医生回答问题消息
  @FormUrlEncoded
  @POST("me/expertAnsweredMe")
  Observable<MyExpertEntity> getAnswerMyExpert(@Field("device") int device,
                                               @Field("token") String token);

  //	我的专家列表
  @FormUrlEncoded
  @POST("index.php?g=App&m=Personal&a=expertList")
  Observable<MyExpertEntity> getMyExpert(@Field("device") int device,
                                         @Field("token") String token,
                                         @Field("page") int page,
                                         @Field("rows") int rows);

  //	查询规则
  @FormUrlEncoded
  @POST("index.php?g=App&m=Chat&a=getrole")
  Observable<UserPromotionEntity> getRole(@Field("token") String token,
                                          @Field("device") int device);

  //	系统通知
  @FormUrlEncoded
  @POST("index.php?g=app&m=Home&a=system_notice")
  Observable<DynamicMessageEntity> getDynamicMessage(@Field("device") int device,
                                                     @Field("token") String token,
                                                     @Field("page") int page,
                                                     @Field("usertype")int usertype,
                                                     @Field("rows") int rows);

  //	获取系统所有 动态
  @FormUrlEncoded
  @POST("index.php?g=app&m=Home&a=dynamic")
  Observable<DynamicMsgEntity> getDynamicMsg(@Field("device") int device,
                                             @Field("token") String token,
                                             @Field("page") int page,
                                             @Field("rows") int rows);

  //	系统通知已读未读操作
  @FormUrlEncoded
  @POST("index.php?g=app&m=Home&a=system_notice_read")
  Observable<ResultBaseEntity> getDynamicRead(@Field("device") int device,
                                              @Field("token") String token,
                                              @Field("noticeid") int dyId,
                                              @Field("usertype") int usertype);
  //	获取各消息未读个数（首页消息显示用）
  @FormUrlEncoded
  @POST("index.php?g=app&m=Home&a=getUnReadNum")
  Observable<UnReadMessageEntity> getUnReadMessage(@Field("device") int device,
                                                   @Field("token") String token,
                                                   @Field("usertype") int usertype);

  /**
   * This is the only method that sends neither device nor token. It identifies its target purely
   * by the three int fields userid, type and subscriptionid. Because it is not tied to the
   * session, the caller must supply the user id explicitly.
   */
  @FormUrlEncoded
  @POST("page/userpi")
  Observable<UserPiEntity> getUserpi(@Field("userid") int userid,
                                     @Field("type") int type,
                                     @Field("subscriptionid") int subscriptionid);

	/**
	 * 获取我的订阅列表(专家订阅)
	 */
	@FormUrlEncoded
	  @POST("index.php?g=app&m=Subscription&a=user_subscription")
		Observable<MySubjectEntity> getMySubject(@Field("device") int device,
			@Field("token") String token);
	
	
	
/**
获取订阅专家视频列表
*/
		@FormUrlEncoded
		  @POST("index.php?g=app&m=Subscription&a=sub_video_list")
			Observable<SubjectVideoEntity> getMySubjectVideo(@Field("device") int device,
				@Field("token") String token,
				@Field("subid") int subid,
				@Field("page") int page,
				@Field("rows") int rows
				);
		
/**
订阅详情
*/
		@FormUrlEncoded
		  @POST("index.php?g=app&m=Subscription&a=detail")
			Observable<SubjectDetailsEntity> getSubjectDetails(@Field("device") int device,
				@Field("token") String token,
				@Field("subid") int subid);

/**
	购买订阅
*/
		@FormUrlEncoded
		  @POST("index.php?g=app&m=Subscription&a=lists")
			Observable<BuySubjectEntity> buySubject(@Field("device") int device,
				@Field("token") String token,
				@Field("page") int page,
				@Field("rows") int rows);
		
/**
索引向量，说明是否有未读动态消息
*/
	@FormUrlEncoded
	  @POST("index.php?g=app&m=Home&a=setDynamic")
		Observable<DynamicReadEntity> setDynamic(@Field("token") String token,
			@Field("device") int device,
			@Field("dyid") String dyid);
		
/**
		一键清除
*/
		@FormUrlEncoded
		  @POST("index.php?g=app&m=Home&a=setReadAll")
			Observable<ResultBaseEntity> setReadAll(@Field("device") int device,
				@Field("token") String token);

	//	设置支付密码
	/**
	 * 获取设置支付密码时的签名串（券码）
	 *
	 * @param device
	 * @param token
	 * @param paypassword
	 * @param afterpwd
	 */
	@FormUrlEncoded
	@POST("me/updatemepaypwd")
	Observable<PayPassWordEntity> updateMePaypwd(@Field("device") int device,
											   @Field("token") String token,
											   @Field("paypassword") String paypassword,
											   @Field("afterpwd") String afterpwd);


	//上传文件
	@FormUrlEncoded
	@POST("index.php?g=app&m=Personal&a=backUpload")
	Observable<BackUploadEntity> backUload(@Field("device") int device,
	                                       @Field("token") String token,
	                                       @Field("filedata") String filedata,
	                                       @Field("filetype") String filetype);


	/**
	 * 问卷上传附件
	 *
	 * @param device
	 * @param token
	 * @param orderid
	 * @param file 文件的base64
	 */
	@FormUrlEncoded
	@POST("me/uploadTiwenZhuiWenOrderAccessory")
	Observable<ResultBaseEntity> uploadTiwenZhuiWenOrderAccessory(@Field("device") int device,
	                                                              @Field("token") String token,
	                                                              @Field("orderid") String orderid,
	                                                              @Field("file") String file);

	/**
	 * The Java parameter xiaoaccessoryid is sent under the form name file, the same name
	 * uploadTiwenZhuiWenOrderAccessory uses for base64 file content. Orderaccessoryid travels as a
	 * separate field. Arguments bind by position, so the fourth argument always lands in file and
	 * the fifth in orderaccessoryid. Swapping them compiles without error, because both are
	 * Strings.
	 */
	@FormUrlEncoded
	@POST("me/delTiwenZhuiWenOrderAccessory")
	Observable<ResultBaseEntity> delTiwenZhuiWenOrderAccessory(@Field("device") int device,
	                                                           @Field("token") String token,
	                                                           @Field("orderid") String orderid,
	                                                           @Field("file") String xiaoaccessoryid,
	                                                           @Field("orderaccessoryid") String orderaccessoryid);


}
