/*
 * Cancels the previously made Toast before making a new short one, so quick calls replace the
 * message instead of queuing; callers still call show.
 */
package com.rennorex.doctoranswer.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 只保留一个的 Toast：新的提示取消上一个
 */
public class Boast {
    private static Toast lastToast;

    public static Toast makeText(Context context, CharSequence text) {
        if (lastToast != null) {
            lastToast.cancel();
        }
        lastToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        return lastToast;
    }
}
