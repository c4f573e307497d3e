/*
 * Initializes the NIM client with the application context. Saved login info is passed, enabling
 * automatic login, only when both the saved account and token are non-empty; otherwise null is
 * passed. Both values are read from shared preferences with empty defaults.
 */
package com.rennorex.doctoranswer.utils;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * 用户同意隐私政策后初始化第三方SDK
 */
public class MySDK {
    public static void initSdk(Context context) {
        Context app = context.getApplicationContext();
        // 云信：有保存的账号时自动登录
        String accid = (String) SharedPreferenceUtil.get(app, "im_accid", "");
        String imToken = (String) SharedPreferenceUtil.get(app, "im_token", "");
        LoginInfo loginInfo = TextUtils.isEmpty(accid) || TextUtils.isEmpty(imToken) ? null : new LoginInfo(accid, imToken);
        NIMClient.init(app, loginInfo, null);
    }
}
