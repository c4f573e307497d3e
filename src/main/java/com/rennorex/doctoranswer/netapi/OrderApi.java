/*
 * Declares Retrofit endpoints for order, purchase, payment-status and membership requests. Each is
 * sent as a form-encoded POST, and its reply is parsed into a bean delivered through an RxJava 1
 * Observable. Every method takes the integer device code and the token string as its first two
 * fields, followed by the fields that endpoint needs. Paths of the form "order/..." and
 * "index.php?g=app&m=...&a=..." are both resolved against the base URL of the Retrofit instance
 * that builds this interface, so that base must end with a slash. Returning rx.Observable needs an
 * RxJava 1 call adapter on that instance, and a request is sent only on subscription, again on
 * each new subscription.
 */
package com.rennorex.doctoranswer.netapi;

import com.rennorex.doctoranswer.bean.BuyUserSubEntity;
import com.rennorex.doctoranswer.bean.BuyVideoEntity;
import com.rennorex.doctoranswer.bean.ConfigRechargeEntity;
import com.rennorex.doctoranswer.bean.OpenMembershipChangeStateEntity;
import com.rennorex.doctoranswer.bean.OpenMembershipEntity;
import com.rennorex.doctoranswer.bean.OrderEntity;
import com.rennorex.doctoranswer.bean.RechargeGetOrderEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.TiWenOrderPayEntity;
import com.rennorex.doctoranswer.bean.UpdateRewardExpertEntity;
import com.rennorex.doctoranswer.bean.ZhuiWenEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Field keys go into the body exactly as written, so casing matters. openMembershipChangeState
 * sends "orderId" while the other order calls send "orderid", and getConfigRechargeOrder sends its
 * orderStr argument under the key "resultInfo". Primitive int and double fields are always sent in
 * their string form, so a shijiamount of 12.5 goes out as "12.5" and 10 as "10.0". The boxed
 * Integer fields of openMembership are left out of the body when passed null.
 */
public interface OrderApi {
    /**
     * 方法名称: submitQuestionnaire
     * 功能描述: 提交问卷
     */
    @FormUrlEncoded
    @POST("order/submitQuestionnaire")
    Observable<OrderEntity> submitQuestionnaire(@Field("device") int device,
                                   @Field("token") String token,
                                   @Field("diseaseid") int diseaseid,
                                   @Field("diseaseduration") String diseaseduration, @Field("realname") String realname,
                                   @Field("sex") int sex, @Field("age") int age,
                                   @Field("questionnairedata") String questionnairedata, @Field("servicetype") String servicetype,
                                   @Field("amount") String amount,
                                   @Field("expertid") String expertid,
                                   @Field("zddisease") String zddisease);
    /**
     * @Description: 取消提问
     * @param device
     * @param token
     * @param orderid 订单id
     */
    @FormUrlEncoded
    @POST("order/cancelQuestionnaire")
    Observable<ResultBaseEntity> cancelQuestionnaire(@Field("device") int device,
                                @Field("token") String token,
                                @Field("orderid") String orderid);

    /**
     * Posts the subscription id to an index.php route whose module and action sit in the query
     * string. That query stays part of the URL, while device, token and subid go in the form body,
     * and the reply is parsed as BuyUserSubEntity.
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=Subscription&a=setUserSub")
    Observable<BuyUserSubEntity> sendHealth(@Field("device") int device,
                                                               @Field("token") String token,
                                                               @Field("subid") int subid);


    /**
     * The video id and the numeric paytype are written into the form as decimal text. Any value
     * the caller passes, including 0 or a negative number, is posted unchanged, since nothing here
     * checks it.
     */
    @FormUrlEncoded
    @POST("order/buyVideo")
    Observable<BuyVideoEntity> getBuyVideo(@Field("device") int device,
                                       @Field("token") String token,
                                       @Field("videoid") int videoid,
                                       @Field("paytype") int paytype);

    /**
     * payid and exid are strings and may be null, in which case Retrofit drops that key from the
     * body rather than sending an empty value. paytype, a primitive int, is always present.
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=Personal&a=setOrder")
    Observable<RechargeGetOrderEntity> getRechargeOrder(@Field("device") int device,
                                                        @Field("token") String token,
                                                        @Field("payid") String payid,
                                                        @Field("exid") String exid,
                                                        @Field("paytype") int paytype);

    /**
     * 方法名称: alipayStatus
     * 功能描述: alipayStatus
     */
    @FormUrlEncoded
    @POST("order/alipayStatus")
    Observable<ConfigRechargeEntity> getConfigRechargeOrder(@Field("device") int device,
                                                            @Field("token") String token,
                                                            @Field("resultInfo") String orderStr,
                                                            @Field("paytype") int paytype);

    /**
     * @Description: 带问题悬赏专家提问
     * @param device
     * @param token
     * @param expertid
     * @param nums
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=home&a=setReward")
    Observable<ResultBaseEntity> getRewardExpert(@Field("device") int device,
                                       @Field("token") String token,
                                       @Field("expertid") int expertid,
                                       @Field("nums") int nums);

    /**
     * 方法名称: updateTiWenOrderPayStatus
     * 功能描述: 提问
     */
    @FormUrlEncoded
    @POST("order/updateTiWenOrderPayStatus")
    Observable<TiWenOrderPayEntity> getTiWenOrderPay(@Field("device") int device,
                                             @Field("token") String token,
                                             @Field("orderid") String orderid,
                                             @Field("paytype") int paytype,
                                             @Field("jfdknum") int jfdknum,
                                             @Field("shijiamount") double shijiamount);

    /**
     * 方法名称: updateRechargeWx
     * 功能描述: updateRechargeWx
     */
    @FormUrlEncoded
    @POST("order/updateRechargeWx")
    Observable<ResultBaseEntity> getWxRechargeStatus(@Field("device") int device,
                                                        @Field("token") String token,
                                                        @Field("orderid") String orderid);

    /**
     * 方法名称: rewardExpertZhiFu
     * 功能描述: 悬赏支付
     */
    @FormUrlEncoded
    @POST("order/rewardExpertZhiFu")
    Observable<UpdateRewardExpertEntity> getUpdateRewardExpert(@Field("device") int device,
                                                               @Field("token") String token,
                                                               @Field("zjdsorder") String zjdsorder);



    /**
     * 方法名称: submitExtraQuestionnaire
     * 功能描述: 追问
     */
    @FormUrlEncoded
    @POST("order/submitExtraQuestionnaire")
    Observable<ZhuiWenEntity> submitExtraQuestionnaire(@Field("device") int device,
                                             @Field("token") String token,
                                             @Field("orderid") String orderid,
                                                       @Field("tiwendesc") String tiwendesc,
                                                       @Field("fujianurl") String fujianurl,
                                                       @Field("amount") int amount);


    /**
     * 方法名称: becomeMember
     * 功能描述: 开通会员
     */
    @FormUrlEncoded
    @POST("order/becomeMember")
    Observable<OpenMembershipEntity> openMembership(@Field("device") int device,
                                                    @Field("token") String token,
                                                    @Field("systemMembershipLevelId") Integer systemMembershipLevelId,
                                                    @Field("paytype") Integer paytype);

    /**
     * 方法名称: updateMemberOrderStatus
     * 功能描述: updatememberorderstatus
     */
    @FormUrlEncoded
    @POST("order/updateMemberOrderStatus")
    Observable<OpenMembershipChangeStateEntity> openMembershipChangeState(@Field("device") int device,
                                                    @Field("token") String token,
                                                    @Field("orderId") String orderId,
                                                    @Field("paystatus") int paystatus);
}
