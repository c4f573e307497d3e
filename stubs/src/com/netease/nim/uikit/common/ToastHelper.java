// Stand-in for NetEase NIM UIKit (com.netease.nim.uikit), which no registry serves: short toasts.
package com.netease.nim.uikit.common;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short toast with a string or a string resource.
 */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void showToast(Context context, int resId) {
        if (context != null) {
            Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                    resId, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, String text) {
        if (context != null) {
            Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                    text, Toast.LENGTH_SHORT).show();
        }
    }
}
