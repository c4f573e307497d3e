/*
 * Declares a share request whose result is delivered asynchronously through OnLoadListener.
 */
package com.rennorex.doctoranswer.module.home.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface UserShareModel {
    public void getUserShare(int device, String token, int fxresourceid, int wechatscope, int sharetype, OnLoadListener onLoadListener);
}
