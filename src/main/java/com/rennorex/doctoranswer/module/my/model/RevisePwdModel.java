/*
 * Declares one asynchronous call that sends oldPwd and newPwd and reports through OnLoadListener.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

/**
 * 功能：修改支付密码
 */

public interface RevisePwdModel {

    void revisePwd(final int device, final String token, final String oldPwd, final String newPwd, final OnLoadListener loadListener);
}
