// Stand-in for NetEase NIM UIKit (com.netease.nim.uikit), which no registry serves: what a session screen hands to its actions.
package com.netease.nim.uikit.business.session.module;

import android.app.Activity;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * The session an action runs in: the session screen's activity, the peer's account and the session type.
 */
public class Container {
    public final Activity activity;
    public final String account;
    public final SessionTypeEnum sessionType;

    /**
     * The library's Container also carries a ModuleProxy for the session screen; this stub has
     * none.
     */
    public Container(Activity activity, String account, SessionTypeEnum sessionType) {
        this.activity = activity;
        this.account = account;
        this.sessionType = sessionType;
    }
}
