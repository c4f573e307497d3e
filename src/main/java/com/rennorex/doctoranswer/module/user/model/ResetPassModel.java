/*
 * Declares password reset by loginpass and loginauth, exitApp by token, and verifyPwdAndCell,
 * which checks a password with a token. Each answers through a listener.
 */
package com.rennorex.doctoranswer.module.user.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

/**
 *     忘记密码
 */
public interface ResetPassModel {
    void resetPass(int device,String loginpass,String loginauth,OnLoadListener loadlitener);
    void exitApp(int device,String token,OnLoadListener onLoadListener);

    void verifyPwdAndCell(int device,String token,String passord,OnLoadListener onLoadListener);


}
