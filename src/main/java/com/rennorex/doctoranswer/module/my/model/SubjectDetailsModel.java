/*
 * Declares the asynchronous calls behind an evaluation detail screen: project details, wallet,
 * sendHealth, user path and pay-password check. Each reports its result through the OnLoadListener
 * it is given.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

/**
 * 功能：测评列表 -->测评详情页
 */

public interface SubjectDetailsModel {
    void getSubjectDetails(final int device,final String token,final int projectid,final OnLoadListener loadlitener);
    void getMyWallet(int device,String token, final OnLoadListener loadlitener);
    void sendHealth(final int device,final String token,final int projectid,final OnLoadListener loadListener);
    //跳转人体评估
    void getUserPath(final int userid, final int type, final int subscriptionid, final OnLoadListener loadListener);
    //验证支付密码
    void verifyPwd(final int device, final String token, final String paypassword, final String type, final OnLoadListener loadListener);
}
