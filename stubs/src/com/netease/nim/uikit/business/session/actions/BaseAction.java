// Stand-in for NetEase NIM UIKit (com.netease.nim.uikit), which no registry serves: base class of the buttons on a session screen.
package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;

/**
 * One action button of a session screen: an icon, a title and {@link #onClick()}.
 * The session screen hands each action its {@link Container} (activity, peer account, session type)
 * with {@link #setContainer(Container)} and its position with {@link #setIndex(int)} before any click.
 * Request codes made with {@link #makeRequestCode(int)} route activity results back to
 * {@link #onActivityResult(int, int, Intent)} of the action that asked.
 */
public abstract class BaseAction implements Serializable {
    private static final long serialVersionUID = 1L;

    private final int iconResId;
    private final int titleId;
    private transient int index;
    private transient Container container;

    protected BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    /** The session screen's activity, or null before the screen set the container. */
    public Activity getActivity() {
        return container == null ? null : container.activity;
    }

    /** The peer's account of the session, or null before the screen set the container. */
    public String getAccount() {
        return container == null ? null : container.account;
    }

    /** The session type, or null before the screen set the container. */
    public SessionTypeEnum getSessionType() {
        return container == null ? null : container.sessionType;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    public abstract void onClick();

    /** Results of activities started with a request code from {@link #makeRequestCode(int)}; does nothing here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Sends the message: through the session screen when there is one (it also lists it), else straight to NIM. */
    protected void sendMessage(IMMessage message) {
        Activity activity = getActivity();
        if (activity instanceof P2PMessageActivity) {
            ((P2PMessageActivity) activity).sendMessage(message);
        } else {
            P2PMessageActivity.sendToNim(message);
        }
    }

    protected Container getContainer() {
        return container;
    }

    public void setContainer(Container container) {
        this.container = container;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * A request code for startActivityForResult that carries this action's index:
     * bits 8-15 hold index + 1, bits 0-7 the caller's code (0-255).
     */
    protected int makeRequestCode(int requestCode) {
        if ((requestCode & 0xffffff00) != 0) {
            throw new IllegalArgumentException("Can only use lower 8 bits for requestCode");
        }
        return ((index + 1) << 8) + (requestCode & 0xff);
    }
}
