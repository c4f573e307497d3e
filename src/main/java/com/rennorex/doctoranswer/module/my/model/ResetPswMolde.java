/*
 * Declares one asynchronous call that sets the pay password using a code and reports through
 * OnLoadListener.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

/**
 * 功能：支付密码
 */

public interface ResetPswMolde {
    void forgetPayPwd(final int device, final String token, final String paypassword, final String code, final String type, final OnLoadListener loadListener);
}
