/*
 * Declares the first registration step: requesting an SMS code, checking that code, and
 * registering the phone number with it. Each result arrives through the OnLoadListener that is
 * passed in.
 */
package com.rennorex.doctoranswer.module.user.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface IReg1Model {
     void loadSms(int device, String cellphone, String smstype, int voiceflag, OnLoadListener smsOnLoadListener);
     void getUserRegister(int device, String cellphone, int smstype, String verificationcode, OnLoadListener smsOnLoadListener);
     void verifySms(int device, String cellphone, String codesms, int smstype, OnLoadListener smsOnLoadListener);
}
