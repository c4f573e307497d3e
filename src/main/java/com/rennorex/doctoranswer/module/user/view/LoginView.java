/*
 * Callbacks a view implements to receive the results of login, SMS sending and checking, the
 * getPhoneNameOccupy query, the oauth SMS send and check calls, and checkOtherLogin. checkSms
 * receives a UserRegisterEntity, while oauthCheckSms receives a LoginBeanEntity, the same type
 * showLogin gets.
 */
package com.rennorex.doctoranswer.module.user.view;

import com.rennorex.doctoranswer.bean.LoginBeanEntity;
import com.rennorex.doctoranswer.bean.PhoneNameOccupyEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.SendSmsEntity;
import com.rennorex.doctoranswer.bean.UserOtherLoginEntity;
import com.rennorex.doctoranswer.bean.UserRegisterEntity;

public interface LoginView {
    void showLogin(LoginBeanEntity loginBean);

    void sendSms(SendSmsEntity smsEntity);

    void checkSms(UserRegisterEntity userRegisterEntity);

    void getPhoneNameOccupy(PhoneNameOccupyEntity phoneNameOccupyEntity);

    void oauthCheckSms(LoginBeanEntity loginBeanEntity);
    void oauthSendsms(ResultBaseEntity resultBaseEntity);
    void checkOtherLogin(UserOtherLoginEntity userOtherLoginEntity);//快捷登陆
}
