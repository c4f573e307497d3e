/*
 * Callbacks a view implements to receive a nickname, a registration result, a getPhoneNameOccupy
 * result, and through registMsg a second LoginBeanEntity result.
 */
package com.rennorex.doctoranswer.module.user.view;

import com.rennorex.doctoranswer.bean.LoginBeanEntity;
import com.rennorex.doctoranswer.bean.NickNameEntity;
import com.rennorex.doctoranswer.bean.PhoneNameOccupyEntity;

public interface IReg2View {
    void getNickname(NickNameEntity nickNameEntity);

    void setRegin(LoginBeanEntity loginBeanEntity);

    void getPhoneNameOccupy(PhoneNameOccupyEntity phoneNameOccupyEntity);

    void registMsg(LoginBeanEntity loginBeanEntity);//第三方登陆注册
}
