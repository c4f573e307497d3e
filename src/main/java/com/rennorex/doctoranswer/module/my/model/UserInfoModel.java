/*
 * Contract for loading user info for a token, reported through an OnLoadListener.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface UserInfoModel {
    void loadUserInfo(int device, String token, OnLoadListener loadlitener);
}
