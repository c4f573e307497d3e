// Stand-in for NetEase AVChatKit (com.netease.nim.avchatkit), which no registry serves: holds the signed-in account and app context for this app's callers, and opens a plain call screen.
package com.netease.nim.avchatkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nim.avchatkit.activity.AVChatActivity;

/**
 * Holds the NIM account that signed in and the application context, and opens the call screen
 * ({@link AVChatActivity}) for outgoing calls.
 */
public class AVChatKit {
    private static String account;
    private static Context context;

    private AVChatKit() {
    }

    public static void setAccount(String account) {
        AVChatKit.account = account;
    }

    public static String getAccount() {
        return account;
    }

    public static void setContext(Context context) {
        AVChatKit.context = context;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Opens the call screen for a call to account, showing displayName (else the account) and the
     * call type (an AVChatType value: AUDIO → 语音通话, VIDEO → 视频通话). source is passed along.
     */
    public static void outgoingCall(Context context, String account, String displayName, int callType, int source) {
        Context from = context != null ? context : AVChatKit.context;
        if (from == null) {
            return;
        }
        Intent intent = new Intent(from, AVChatActivity.class);
        intent.putExtra(AVChatActivity.EXTRA_ACCOUNT, account);
        intent.putExtra(AVChatActivity.EXTRA_DISPLAY_NAME, displayName);
        intent.putExtra(AVChatActivity.EXTRA_CALL_TYPE, callType);
        intent.putExtra(AVChatActivity.EXTRA_SOURCE, source);
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }
}
