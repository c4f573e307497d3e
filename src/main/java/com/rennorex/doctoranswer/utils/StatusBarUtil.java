/*
 * Sets or clears the light-status-bar flag on the decor view while keeping the other system UI
 * flags, and does nothing below Android M. Passing dark as true adds the flag, which makes the
 * status bar icons dark.
 */
package com.rennorex.doctoranswer.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏文字颜色：dark 为 true 时使用深色文字
 */
public class StatusBarUtil {
    public static void darkMode(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }
}
