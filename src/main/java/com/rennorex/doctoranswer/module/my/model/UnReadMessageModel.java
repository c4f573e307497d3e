/*
 * Contract for loading unread messages and for marking them all read, with results delivered
 * through an OnLoadListener.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface UnReadMessageModel {
    void loadUnReadMessage(int device ,String token,int usertype , OnLoadListener loadlitener);
    void setReadAll(int device ,String token,OnLoadListener loadlitener);

}
