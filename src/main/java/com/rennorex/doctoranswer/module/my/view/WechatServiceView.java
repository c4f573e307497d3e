/*
 * Declares one callback, wechatService, that receives a WeChatSeriveEntity.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.WeChatSeriveEntity;

public interface WechatServiceView {
    void wechatService(WeChatSeriveEntity entity);
}
