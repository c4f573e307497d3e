/*
 * Makes and shows a long-duration Toast at once; unlike Boast, it does not cancel earlier toasts.
 */
package com.rennorex.doctoranswer.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 长时间显示的 Toast
 */
public class T {

    public static void showLong(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
