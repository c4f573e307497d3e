/*
 * Contract for changing the account's phone number with an SMS verification code; results go to an
 * OnLoadListener.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface UpdatePhoneModel {
    /**
     * 修改用户手机号
     */
    void updatePhone(int device, String token, String cellphone, int smstype, String verificationcode, OnLoadListener loadlitener);
}
