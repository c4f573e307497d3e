/*
 * Declares two notice calls: a paged notice list filtered by user type, and marking one notice,
 * identified by an int id, as read.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface NoticeMessageModel {
    public void loadNoticeMessage(int deviceType,String userToken,int usertype,int page,int rows, OnLoadListener loadlitener );
    public void getNoticeRead(int deviceType,String userToken,int id,OnLoadListener loadlitener);
}
