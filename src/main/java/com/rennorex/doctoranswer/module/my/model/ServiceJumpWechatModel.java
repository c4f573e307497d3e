/*
 * Declares the single call that loads the service entity from just device and a listener.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

/**
 * 功能：客服微信（公共服务）
 */

public interface ServiceJumpWechatModel {
    void jumpWechat(final int device,final OnLoadListener loadListener);
}
