/*
 * Declares loading one notice's details by its String id, with the result sent to a listener.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface NoticeDetailsModel {
    public void loadNoticeDetails(int deviceType, String userToken,String id, OnLoadListener loadlitener);
}
