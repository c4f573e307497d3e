/*
 * Asks the NIM UserService for an account's NimUserInfo and keeps the last result in a field.
 */
package com.rennorex.doctoranswer.utils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/**
 * userinfo 的provider
 */
public class AVUserinfoProvider {

    private String TAG = "AVUserinfoProvider";
    private NimUserInfo nimUserInfo;

    /**
     * Returns a new object on every call, so the stored result is never shared between callers.
     */
    public static AVUserinfoProvider getInstance() {
        AVUserinfoProvider avUserinfoProvider = new AVUserinfoProvider();
        return avUserinfoProvider;
    }

    //获取用户信息
    public NimUserInfo getUserinfo(String account) {
        nimUserInfo = NIMClient.getService(UserService.class).getUserInfo(account);
        return nimUserInfo;
    }
}
