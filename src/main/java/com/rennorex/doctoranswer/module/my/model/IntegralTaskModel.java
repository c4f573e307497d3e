/*
 * Contract for loading integral task data and the user's basic info, each reported asynchronously
 * through an OnLoadListener.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface IntegralTaskModel {
    void loadIntegralTask(int device, String token, final OnLoadListener loadListener);

    //获取用户基本信息
    void loadUserInfo(int device, String token, final OnLoadListener loadListener);
}
