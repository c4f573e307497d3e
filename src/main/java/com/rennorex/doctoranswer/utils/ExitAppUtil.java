/*
 * Logs out by removing the stored "token" preference, finishing all activities through
 * ActivityUtil and opening WelcomeActivity from the given activity.
 */
package com.rennorex.doctoranswer.utils;

import android.app.Activity;

import com.rennorex.doctoranswer.module.user.ui.activity.WelcomeActivity;

public class ExitAppUtil {
    public static void exitApp(Activity activity) {
        // 清空登录信息
        SharedPreferenceUtil.remove(activity.getApplicationContext(), "token");
        ActivityUtil.finishAllActivity();
        ActivityUtil.startActivity(activity, WelcomeActivity.class);
    }
}
