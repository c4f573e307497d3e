/*
 * Contract for the dynamic-message list. It covers paging through messages for a user type,
 * marking one message read with a message type, and deleting one by its userdynamicid, all
 * reporting through an OnLoadListener.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface DynamicMessageModel {
    void loadDynamicMessage(int device, String token, int usertype, int page, int rows, OnLoadListener onLoadListener);

    void getDynamicRead(int device, String token, int userdynamicid, int msgtype, OnLoadListener loadlitener);

    void deleteDynamicMessage(int device, String token, int userdynamicid, OnLoadListener onLoadListener);
}
