/*
 * Takes a password plus device and token, and reports the check through an OnLoadListener.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

/**
 * 验证用户密码
 */

public interface VerifyPassWordModel {
    void verifyPassWord(int device, String token, String password, OnLoadListener loadlitener);
}
