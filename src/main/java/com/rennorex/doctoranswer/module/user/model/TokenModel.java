/*
 * Contract for fetching a token and app version data, with each result reported asynchronously
 * through an OnLoadListener.
 */
package com.rennorex.doctoranswer.module.user.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface TokenModel {
    void getToken(int device, String token, OnLoadListener listener);
    void getAppVersion(int device, String version, OnLoadListener onLoadListener);
}
