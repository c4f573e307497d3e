/*
 * Declares the forgotten-password SMS steps, sending a code to a phone number and checking it,
 * with each result reported through an OnLoadListener.
 */
package com.rennorex.doctoranswer.module.user.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface IPassForgetModel {

    void sendSmsForget(int device, int voiceflag, String cellphone, String smstype, OnLoadListener forgetOnLoadListener);
    void checkSms(int device, String cellphone, String codesms, int smstype, OnLoadListener forgetOnLoadListener);
}
