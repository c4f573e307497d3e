/*
 * Callbacks a view implements to receive a registration result and a nickname lookup result.
 */
package com.rennorex.doctoranswer.module.user.view;

import com.rennorex.doctoranswer.bean.LoginBeanEntity;
import com.rennorex.doctoranswer.bean.NickNameEntity;

public interface IEndRegView {
    void setReg(LoginBeanEntity loginBeanEntity);

    void getNickName(NickNameEntity nickNameEntity);

}
