/*
 * Contract for two network actions, each reported through an OnLoadListener: the exitApp request
 * and the app version check.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface ExipAppModel {
    void exitApp(int device, String token, final OnLoadListener onLoadListener);
    //检查更新
    void getAppVersion(int device,int usertype,String version,final OnLoadListener onLoadListener);
}
