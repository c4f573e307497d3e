/*
 * Declares the app's HTTP calls to its backend as a Retrofit interface. Each method is a
 * form-encoded POST whose annotated parameters become name=value pairs in the request body. Each
 * call returns an RxJava 1 Observable that a caller subscribes to and that yields one response
 * entity. Paths take two forms: plain "common/..." routes and "index.php?g=app&m=...&a=..." routes
 * whose query string stays in the URL while the fields travel in the body. Nearly every call sends
 * a numeric device value, and most also send the session token as a form field rather than as a
 * header.
 */
package com.rennorex.doctoranswer.netapi;

import com.rennorex.doctoranswer.bean.AppVersionEntity;
import com.rennorex.doctoranswer.bean.BodyPartListEntity;
import com.rennorex.doctoranswer.bean.ChooseExpertEntity;
import com.rennorex.doctoranswer.bean.CityEntity;
import com.rennorex.doctoranswer.bean.CountryEntity;
import com.rennorex.doctoranswer.bean.DistrictEntity;
import com.rennorex.doctoranswer.bean.ExpertClassPageVideoEntity;
import com.rennorex.doctoranswer.bean.ExpertClassShouYeEntity;
import com.rennorex.doctoranswer.bean.ExpertSearchEntity;
import com.rennorex.doctoranswer.bean.FaXianEntity;
import com.rennorex.doctoranswer.bean.GiftListEntity;
import com.rennorex.doctoranswer.bean.GiveGiftEntity;
import com.rennorex.doctoranswer.bean.LyricEntity;
import com.rennorex.doctoranswer.bean.MessageEntity;
import com.rennorex.doctoranswer.bean.MyWalletEntity;
import com.rennorex.doctoranswer.bean.NoticeDetailsEntity;
import com.rennorex.doctoranswer.bean.NoticeMessageEntity;
import com.rennorex.doctoranswer.bean.NoticeReadEntity;
import com.rennorex.doctoranswer.bean.RechargeBeanEntity;
import com.rennorex.doctoranswer.bean.ReginUserEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.SearchEntity;
import com.rennorex.doctoranswer.bean.SearchVideoEntity;
import com.rennorex.doctoranswer.bean.SendSmsEntity;
import com.rennorex.doctoranswer.bean.StaticPageEntity;
import com.rennorex.doctoranswer.bean.SubscribeDiseaseEntity;
import com.rennorex.doctoranswer.bean.TagListEntity;
import com.rennorex.doctoranswer.bean.TokenEntity;
import com.rennorex.doctoranswer.bean.TopicAndAnswerEntity;
import com.rennorex.doctoranswer.bean.VideoPayFlagEntity;
import com.rennorex.doctoranswer.bean.WanchengSubscribeDiseaseEntity;
import com.rennorex.doctoranswer.bean.WenDaPageVideoEntity;
import com.rennorex.doctoranswer.bean.WenDaVideoShouYeEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit generates the implementation, so each method here is only a request shape and has no
 * body of its own. Both the relative path and any "index.php" query string are resolved against
 * the Retrofit instance's base URL. The Observable is cold: nothing is sent until subscription,
 * and subscribing twice sends the request twice. The response body is turned into the declared
 * entity class by whatever converter that instance registers. A transport failure or a non-2xx
 * status ends the stream with onError instead of emitting an entity. Int fields are always
 * written, while a null String field is left out of the body, so a missing token produces a
 * request with no "token" field at all.
 */
public interface CommonApi {

    /**
     * 地形图
     */
    @FormUrlEncoded
    @POST("common/staticPage")
    Observable<StaticPageEntity> staticPage(
            @Field("device") int device,
            @Field("pagecode") String diseaseid
    );

    /**
     * 静态页面
     */
    @FormUrlEncoded
    @POST("common/staticPage")
    Observable<StaticPageEntity> getStaticPage(
            @Field("device") int device,
            @Field("pagecode") String pagecode
    );

    /**
     * 视频收费标准
     */
    @FormUrlEncoded
    @POST("common/returnflag")
    Observable<VideoPayFlagEntity> videoPayFlag(
            @Field("device") int device,
            @Field("token") String token,
            @Field("videoid") int videoid
    );


    /**
     * 诊疗方案 治疗方案
     */
    @FormUrlEncoded
    @POST("common/topicAndAnswer")
    Observable<TopicAndAnswerEntity> topicAndAnswer(
            @Field("device") int device,
            @Field("token") String token,
            @Field("diseaseid") String diseaseid
    );

    /**
     * 根据疾病查询医生
     * @param device
     * @param token
     * @param pagesize
     * @param pagenum
     * @param bodypartid
     * @param diseaseid
     * @return
     */
    @FormUrlEncoded
    @POST("common/findExpertByDisease")
    Observable<ChooseExpertEntity> findExpertByDisease(
            @Field("device") int device,
            @Field("token") String token,
            @Field("pagesize") String pagesize,
            @Field("pagenum") String pagenum,
            @Field("bodypartid") String bodypartid,
            @Field("diseaseid") String diseaseid
    );

    /**
     * Fetches the detail of a single message by its identifier from common/messageDetail. The body
     * carries device, token and messageid. Because messageid is a String, it is form-encoded
     * exactly as given, with no numeric check on the client side. For example, passing "12" with
     * device 1 and token "abc" produces the body device=1&token=abc&messageid=12. Unlike
     * getNoticeRead, which takes its notice identifier as an int under the field name
     * "systemnoticeid", this call sends its identifier as text under "messageid", so the two
     * identifiers cannot be swapped between calls without a conversion.
     */
    @FormUrlEncoded
    @POST("common/messageDetail")
    Observable<NoticeDetailsEntity> getNoticeDetails(
            @Field("device") int device,
            @Field("token") String token,
            @Field("messageid") String messageid
    );

    /**
     * Posts to common/announcement with a messagetype filter and returns a MessageEntity. Only
     * device, token and messagetype are sent; no page or rows fields are included, unlike the
     * paged notice query getNoticeMessage. The messagetype value is a String, so the caller
     * chooses its exact text, and a null value drops the field from the body entirely. Subscribing
     * to the returned Observable once sends exactly one POST. Any list inside the result is
     * whatever the single response holds, since this call has no paging parameters to ask for
     * more.
     */
    @FormUrlEncoded
    @POST("common/announcement")
    Observable<MessageEntity> getMessage(
            @Field("device") int device,
            @Field("token") String token,
            @Field("messagetype") String messagetype
    );

    /**
     * 查询疾病及场景
     * @param device
     * @param token
     * @param page
     * @param rows
     * @return
     */
    @FormUrlEncoded
    @POST("common/tagList")
    Observable<TagListEntity> tagList(
            @Field("device") int device,
            @Field("token") String token,
            @Field("page") int page,
            @Field("rows") int rows
    );

    /**
     * 完成疾病订阅
     * @param device
     * @param token
     * @param systemsubscriptionids
     * @return
     */
    @FormUrlEncoded
    @POST("common/wanchengSubscribe")
    Observable<WanchengSubscribeDiseaseEntity> wanchengSubscribeDisease(
            @Field("device") int device,
            @Field("token") String token,
            @Field("systemsubscriptionids") String systemsubscriptionids
    );


    /**
     * 查询我订阅的疾病
     * @param device
     * @param token
     * @param page
     * @param rows
     * @return
     */
    @FormUrlEncoded
    @POST("common/subscriptionList")
    Observable<SubscribeDiseaseEntity> subscribeDisease(
            @Field("device") int device,
            @Field("token") String token,
            @Field("page") int page,
            @Field("rows") int rows
    );

    /**
     * 查询可订阅的疾病
     * @param device
     * @param token
     * @param page
     * @param rows
     * @return
     */
    @FormUrlEncoded
    @POST("common/selectUserNosubscription")
    Observable<SubscribeDiseaseEntity> loadSubscribeDisease(
            @Field("device") int device,
            @Field("token") String token,
            @Field("page") int page,
            @Field("rows") int rows
    );

    /**
     * 查询我的消息
     * @param device
     * @param token
     * @param usertype
     * @param page
     * @param rows
     * @return
     */
    @FormUrlEncoded
    @POST("common/selectNoticeBycontition")
    Observable<NoticeMessageEntity> getNoticeMessage(
            @Field("device") int device,
            @Field("token") String token,
            @Field("usertype") int usertype,
            @Field("page") int page,
            @Field("rows") int rows
    );
    /**
     * 公告消息查看
     * @param device
     * @param token
     * @param noticeid
     * @return
     */
    @FormUrlEncoded
    @POST("common/noticeread")
    Observable<NoticeReadEntity> getNoticeRead(
            @Field("device") int device,
            @Field("token") String token,
            @Field("systemnoticeid") int noticeid
    );
    /**
     * 获取提问人员信息
     * @param device
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("common/wenda")
    Observable<LyricEntity> getLyric(
            @Field("device") int device,
            @Field("token") String token
    );
    /**
     * 获取文达视频
     * @param device
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("common/wendaShouYe")
    Observable<WenDaVideoShouYeEntity> getWenDaVideoShouYe(
            @Field("device") int device,
            @Field("token") String token
    );


    /**
     * 分类别获取文达视频(首页)
     * @param device
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("common/wendaVideoByPage")
    Observable<WenDaPageVideoEntity> getWenDaVideoPageVideo(
            @Field("device") int device,
            @Field("token") String token,
            @Field("page") int page,
            @Field("rows") int rows,
            @Field("partnum") int partnum,
            @Field("diseaseid") String diseaseid
    );

    /**
     * 分类别获取专家课堂（首页）
     * @param device
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("common/expertClassroomByPage")
    Observable<ExpertClassPageVideoEntity> getExpertClassVideoPageVideo(
            @Field("device") int device,
            @Field("token") String token,
            @Field("page") int page,
            @Field("rows") int rows,
            @Field("partnum") int partnum,
            @Field("diseaseid") String diseaseid
    );


    /**
     * 获取专家课堂视频
     * @param device
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("common/expertClassroom")
    Observable<ExpertClassShouYeEntity> getExpertClassShouYe(
            @Field("device") int device,
            @Field("token") String token
    );

    /**
     * 发送验证码
     * @param device
     * @param cellphone
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=User&a=sendSMS_forget")
    Observable<SendSmsEntity> forgetPass(
            @Field("device") int device,
            @Field("voiceflag") int voiceflag,
            @Field("cellphone") String cellphone,
            @Field("token") String token
    );

    /**
     * 发送验证码
     * @param device
     * @param cellphone
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=User&a=sendSms")
    Observable<SendSmsEntity> sendSms(
            @Field("device") int device,
            @Field("cellphone") String cellphone,
            @Field("token") String token,
            @Field("voiceflag") int voiceflag
    );

    /**
     * 发送验证码
     * @param device
     * @param cellphone
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=User&a=newRedSendSms")
    Observable<SendSmsEntity> newSendsms(
            @Field("device") int device,
            @Field("cellphone") String cellphone,
            @Field("voiceflag") int voiceflag,
            @Field("token") String token
    );

    /**
     * 注册
     * @param device
     * @param cellphone
     * @param codesms
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=User&a=newRegUsers")
    Observable<ReginUserEntity> regUser(
            @Field("device") int device,
            @Field("cellphone") String cellphone,
            @Field("codesms") String codesms,
            @Field("password") String password
    );

    /**
     * 主页搜索框
     * @param device
     * @param token
     * @param keywords
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=Home&a=search")
    Observable<SearchEntity> search(
            @Field("device") int device,
            @Field("token") String token,
            @Field("keywords") String keywords
    );

    /**
     * 免责声明页忽略协议
     * @param device
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("common/huluexuzhi")
    Observable<ResultBaseEntity> ignoreXieyi(
            @Field("device") int device,
            @Field("token") String token
    );


    /**
     * 查询礼物列表
     * @param device
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=Home&a=getGiftList")
    Observable<GiftListEntity> giftList(
            @Field("device") int device,
            @Field("token") String token
    );

    /**
     * 赠送礼物
     * @param device
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=Home&a=giveGift")
    Observable<GiveGiftEntity> giveGift(
            @Field("device") int device,
            @Field("token") String token,
            @Field("expertid") int expertid,
            @Field("giftid") int giftid
    );

    /**
     * 校验token
     * @param device
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=User&a=istoken")
    Observable<TokenEntity> getToken(
            @Field("device") int device,
            @Field("token") String token
    );

    /**
     * 专家发现页面
     * @param device
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("common/faXianPage")
    Observable<FaXianEntity> getFaXian(
            @Field("device") int device,
            @Field("token") String token
    );

    /**
     * 更多疾病页面SearchVideo
     * @param device
     * @param token
     * @param keywords
     * @param page
     * @param rows
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=Home&a=searchVideo")
    Observable<SearchVideoEntity> getVideoSearch(
            @Field("device") int device,
            @Field("token") String token,
            @Field("keywords") String keywords,
            @Field("page") int page,
            @Field("rows") int rows
            );

    /**
     * 更多疾病页面searchExpert
     * @param device
     * @param token
     * @param keywords
     * @param page
     * @param rows
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=home&a=searchExpert")
    Observable<ExpertSearchEntity> getSearchExpert(
            @Field("device") int device,
            @Field("token") String token,
            @Field("keywords") String keywords,
            @Field("page") int page,
            @Field("rows") int rows
    );

    /**
     * 我的钱包
     * @param device
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=Personal&a=member_wallet")
    Observable<MyWalletEntity> getMyWallet(
            @Field("device") int device,
            @Field("token") String token
    );

    /**
     * 标准充值界面
     * @param device
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=Personal&a=get_user_recharge")
    Observable<RechargeBeanEntity> getRecharge(
            @Field("device") int device,
            @Field("token") String token
    );

    /**
     * 首页查询地区
     * @param device
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=Personal&a=province")
    Observable<CountryEntity> getCountry(
            @Field("device") int device,
            @Field("token") String token
    );

    /**
     * 首页查询城市
     * @param device
     * @param token
     * @param provincecode
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=Personal&a=city")
    Observable<CityEntity> getCity(
            @Field("device") int device,
            @Field("token") String token,
            @Field("provincecode") String provincecode
    );

    /**
     * 根据城市查询县区
     * @param device
     * @param token
     * @param citycode
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=Personal&a=district")
    Observable<DistrictEntity> getDistrict(
            @Field("device") int device,
            @Field("token") String token,
            @Field("citycode") String citycode
    );

    /**
     * 查询身体部位
     * @param device
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=home&a=allpart")
    Observable<BodyPartListEntity> getBodyPartList(
            @Field("device") int device,
            @Field("token") String token
    );


    /**
     * 检查app版本
     * @param device
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=Public&a=uploadApp")
    Observable<AppVersionEntity>getAppVersion(
            @Field("device") int device,
            @Field("version") String version
    );

}
