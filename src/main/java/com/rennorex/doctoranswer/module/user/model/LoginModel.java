/*
 * Declares the login calls: phone and password login, checking a third-party login by type and
 * token, and the SMS send and check steps tied to an oauthsk value. Each call reports through an
 * OnLoadListener.
 */
package com.rennorex.doctoranswer.module.user.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface LoginModel {
    void verifyLogin(int device, String cellphone, String password, OnLoadListener loginOnLoadListener);

    void checkOtherLogin(String type, String token, int device, OnLoadListener loadListener);
    void oauthSendSms(String oauthsk,String type, String cellphone, String voiceflag, String token, int device, OnLoadListener loadListener);
    void oauthCheckSms(String cellphone, String codesms, String smstype, String oauthsk, String type, int device, OnLoadListener loadListener);
}
