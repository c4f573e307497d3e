/*
 * Declares the Retrofit endpoints for account work: name checks and registration, password and SMS
 * login checks, login and pay-password setting, profile reads and updates, phone change, logout,
 * third-party login binding and avatar upload. Each method posts form-encoded fields and returns
 * an RxJava Observable of a typed entity, so the request runs only when subscribed. Paths are
 * relative and resolve against the base URL of whichever Retrofit instance builds this interface.
 * Every method sends a device field, and every call under the Personal module also sends the
 * session token.
 */
package com.rennorex.doctoranswer.netapi;

import com.rennorex.doctoranswer.bean.CheckLoginEntity;
import com.rennorex.doctoranswer.bean.ExitAppEntity;
import com.rennorex.doctoranswer.bean.LoginBeanEntity;
import com.rennorex.doctoranswer.bean.NickNameEntity;
import com.rennorex.doctoranswer.bean.OtherLoginEntity;
import com.rennorex.doctoranswer.bean.PayPassWordEntity;
import com.rennorex.doctoranswer.bean.PhoneNameOccupyEntity;
import com.rennorex.doctoranswer.bean.ResetPassEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.UpdatePhoneEntity;
import com.rennorex.doctoranswer.bean.UpdateUserInfoEntity;
import com.rennorex.doctoranswer.bean.UploadHeadEntity;
import com.rennorex.doctoranswer.bean.UserInfoEntity;
import com.rennorex.doctoranswer.bean.UserOtherLoginEntity;
import com.rennorex.doctoranswer.bean.UserRegisterEntity;
import com.rennorex.doctoranswer.bean.VerifyPassWordEntity;
import com.rennorex.doctoranswer.bean.VerifySmsEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * regist and verifySms post to the same checksms action with the same field names, but they map
 * the reply to different entity types. resetPas goes to the User module with a cellphone, and
 * resetPass goes to the Personal module with a token. getNickName sends only device. otherLogin
 * uses a path outside the index.php routing. uploadHead sends the image as a plain form string
 * field named filedata.
 */
public interface UserApi {
    /**
     * 方法名称: getPhoneNameOccupy
     * 功能描述: 检测用户名是否被占用
     */
    @POST("index.php?g=app&m=User&a=judge")
    @FormUrlEncoded
    Observable<PhoneNameOccupyEntity> getPhoneNameOccupy(@Field("device") int device,
                                                         @Field("fieldflag") int fieldFlag,
                                                         @Field("fieldvalue") String fieldvalue);

    /**
     * 方法名称: getWanChengZhuCe
     * 功能描述:  完成注册
     */
    @POST("index.php?g=app&m=User&a=setregin")
    @FormUrlEncoded
    Observable<LoginBeanEntity> getWanChengZhuCe(@Field("device") int device,
                                                 @Field("cellphone") String phone,
                                                 @Field("nickname") String name,
                                                 @Field("password") String pass);

    /**
     * 方法名称: login
     * 功能描述: 登录
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=User&a=login")
    Observable<LoginBeanEntity> login(@Field("device") int device, @Field("cellphone") String telephone,
                                      @Field("password") String password);


    /**
     * 方法名称: regist
     * 功能描述:  验证短信
     */
    @POST("index.php?g=app&m=User&a=checksms")
    @FormUrlEncoded
    Observable<UserRegisterEntity> regist(@Field("device") int device,
                                          @Field("cellphone") String telephone, @Field("smstype") int
                                                  smstype, @Field("codesms") String codesms);

    /**
     * 方法名称: verifySms
     * 功能描述:  重置密码的时候验证短信
     */
    @POST("index.php?g=app&m=User&a=checksms")
    @FormUrlEncoded
    Observable<VerifySmsEntity> verifySms(@Field("device") int device,
                                          @Field("cellphone") String telephone,
                                          @Field("codesms") String codesms,
                                          @Field("smstype") int smstype);

    /**
     * 方法名称: resetPas
     * 功能描述: 重置快速登录密码
     */
    @POST("index.php?g=app&m=User&a=resetpwd")
    @FormUrlEncoded
    Observable<ResetPassEntity> resetPas(@Field("device") int device,
                                         @Field("cellphone") String telephone,
                                         @Field("password") String password);

    /**
     * 方法名称: resetPass
     * 功能描述: 重置登录密码 此方法为重置登录密码 不是重置快速登录密码
     */
    @POST("index.php?g=app&m=Personal&a=resetpwd")
    @FormUrlEncoded
    Observable<ResetPassEntity> resetPass(@Field("device") int device,
                                          @Field("token") String token,
                                          @Field("password") String password);

    /**
     * 方法名称: userInfo
     * 功能描述:  个人信息
     */
    @POST("index.php?g=app&m=Personal&a=info")
    @FormUrlEncoded
    Observable<UserInfoEntity> userInfo(@Field("device") int device,
                                        @Field("token") String token);

    /**
     * 方法名称: verifyPassWord
     * 功能描述:  验证登录密码
     */
    @POST("index.php?g=app&m=Personal&a=checkpwd")
    @FormUrlEncoded
    Observable<VerifyPassWordEntity> verifyPassWord(@Field("device") int device,
                                                    @Field("token") String token,
                                                    @Field("password") String password);

    /**
     * 方法名称: setPayPsw
     * 功能描述:  设置支付密码
     */
    @POST("index.php?g=app&m=Personal&a=setpayment")
    @FormUrlEncoded
    Observable<PayPassWordEntity> setPayPsw(@Field("device") int device,
                                            @Field("token") String token,
                                            @Field("password") String password,
                                            @Field("type") String type,
                                            @Field("sign") String sign);

    /**
     * 方法名称: getNickName
     * 功能描述:  获取昵称
     */
    @POST("index.php?g=app&m=User&a=getNickName")
    @FormUrlEncoded
    Observable<NickNameEntity> getNickName(@Field("device") int device);

    /**
     * 方法名称: updateUserInfo
     * 功能描述: 更新用户信息
     */
    @POST("index.php?g=app&m=Personal&a=update")
    @FormUrlEncoded
    Observable<UpdateUserInfoEntity> updateUserInfo(@Field("device") int device,
                                                    @Field("token") String token,
                                                    @Field("fieldflag") int fieldflag,
                                                    @Field("fieldvalue") String fieldValue);

    /**
     * 方法名称: setRegin
     * 功能描述: 设置注册信息
     */
    @POST("index.php?g=app&m=User&a=newSetRegin")
    @FormUrlEncoded
    Observable<LoginBeanEntity> setRegin(@Field("device") int device,
                                         @Field("cellphone") String phone,
                                         @Field("nickname") String username);


    /**
     * 方法名称: updatePhone
     * 功能描述: 修改手机号
     */
    @POST("index.php?g=app&m=Personal&a=updphone")
    @FormUrlEncoded
    Observable<UpdatePhoneEntity> updatePhone(@Field("device") int device,
                                              @Field("token") String token,
                                              @Field("cellphone") String cellphone,
                                              @Field("smstype") int smstype,
                                              @Field("code") String code);

    /**
     * 方法名称: exitApp
     * 功能描述: 退出登录
     */
    @POST("index.php?g=app&m=Personal&a=loginout")
    @FormUrlEncoded
    Observable<ExitAppEntity> exitApp(@Field("device") int device,
                                      @Field("token") String token);

    /**
     * 方法名称: checkOtherLogin
     * 功能描述: 第三方登录
     */
    @POST("index.php?g=app&m=User&a=oauth_check_bind")
    @FormUrlEncoded
    Observable<UserOtherLoginEntity> checkOtherLogin(@Field("type") String type,
                                                     @Field("mark") String mark,
                                                     @Field("device") int device);

    /**
     * 方法名称: oauthSendSms
     * 功能描述: 第三方登录发送短信
     */
    @POST("index.php?g=app&m=User&a=oauth_send_sms")
    @FormUrlEncoded
    Observable<ResultBaseEntity> oauthSendSms(@Field("oauthsk") String oauthsk, @Field("type") String type,
                                                  @Field("cellphone") String phone,
                                                  @Field("voiceflag") String voiceflag,
                                                  @Field("token") String token,
                                                  @Field("device") int device);

    /**
     * 方法名称: oauthCheckSms
     * 功能描述: 第三方登录  短信验证
     */
    @POST("index.php?g=app&m=User&a=oauth_checksms")
    @FormUrlEncoded
    Observable<LoginBeanEntity> oauthCheckSms( @Field("cellphone") String phone,
                                              @Field("codesms") String code, @Field("smstype") String smstype,
                                              @Field("oauthsk") String oauthsk,
                                              @Field("type") String type,
                                              @Field("device") int device);

    /**
     * 方法名称: checkLoginPwd
     * 功能描述: 绑定phone时 检测登录密码与手机是否匹配
     */
    @POST("index.php?g=app&m=Personal&a=checkloginpwd")
    @FormUrlEncoded
    Observable<CheckLoginEntity> checkLoginPwd(@Field("device") int device, @Field("token") String token,
                                               @Field("loginpwd") String pwd);

    /**
     * 方法名称: uploadHead
     * 功能描述:  上传头像
     */
    @FormUrlEncoded
    @POST("index.php?g=app&m=Personal&a=saveUserHeadImg")
    Observable<UploadHeadEntity> uploadHead(@Field("token") String token,
                                      @Field("device") int device,
                                      @Field("filedata") String filedata,
                                      @Field("type") String type,
                                      @Field("filetype") String filetype);


    /**
     * 方法名称: otherLogin
     * 功能描述:  第三方登陆
     */
    @FormUrlEncoded
    @POST("user/otherLogin")
    Observable<OtherLoginEntity> otherLogin(@Field("device") int device,
                                            @Field("patnertype") int patnertype,
                                            @Field("patnercode") String patnercode,
                                            @Field("nickname") String nickname,
                                            @Field("touxiang") String touxiang);




}
