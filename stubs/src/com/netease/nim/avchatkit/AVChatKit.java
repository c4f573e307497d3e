// Stand-in for NetEase AVChatKit (com.netease.nim.avchatkit), which no registry serves: holds the signed-in account and app context for this app's callers.
package com.netease.nim.avchatkit;

import android.content.Context;

/**
 * Holds the NIM account that signed in and the application context, for the call screens.
 */
public class AVChatKit {
    private static String account;
    private static Context context;

    private AVChatKit() {
    }

    public static void setAccount(String account) {
        AVChatKit.account = account;
    }

    public static void setContext(Context context) {
        AVChatKit.context = context;
    }
}
