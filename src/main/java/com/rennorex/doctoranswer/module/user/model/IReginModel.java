/*
 * Declares quick registration: requesting an SMS code for a phone number with a token, then
 * creating the user from that code and a password.
 */
package com.rennorex.doctoranswer.module.user.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

/**
 * 快速注册
 * 登录
 */
public interface IReginModel {
      void getRegSms(int device, String cellphone, int voiceflag, String token, OnLoadListener loadListener);

      void setRegUser(int device, String cellphone, String codesms, String password, OnLoadListener loadListener);
}
