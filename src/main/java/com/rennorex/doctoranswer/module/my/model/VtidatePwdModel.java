/*
 * Contract for verifying a password of a given type, answering through an OnLoadListener.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface VtidatePwdModel {
    void verifyPwd(int device, String token, String paypassword, String type, OnLoadListener onLoadListener);
}
