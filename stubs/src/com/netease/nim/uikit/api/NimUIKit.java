// Stand-in for NetEase NIM UIKit (com.netease.nim.uikit), which no registry serves: opens this app's plain session screen.
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Entry point of the UIKit: opens a session screen ({@link P2PMessageActivity}) for an account.
 */
public final class NimUIKit {
    private NimUIKit() {
    }

    /**
     * Opens the session screen with the account (title shows its display name) and one button per
     * action of the customization. Any session type opens the same screen; anchor is only passed along.
     */
    public static void startChatting(Context context, String account, SessionTypeEnum sessionType,
                                     SessionCustomization customization, IMMessage anchor) {
        P2PMessageActivity.start(context, account, sessionType, customization, anchor);
    }
}
