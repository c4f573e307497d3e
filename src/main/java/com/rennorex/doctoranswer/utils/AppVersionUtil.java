/*
 * Returns the installed versionCode of the caller's own package as a long, or 0 when the lookup
 * throws NameNotFoundException.
 */
package com.rennorex.doctoranswer.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用的版本号
 */
public class AppVersionUtil {
    public static long getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
