// Stand-in for NetEase NIM UIKit (com.netease.nim.uikit), which no registry serves: the per-session settings the app passes to the session screen.
package com.netease.nim.uikit.api.model.session;

import com.netease.nim.uikit.business.session.actions.BaseAction;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What a session screen shows besides its messages: here only the action buttons ("more" panel).
 * Serializable so it can travel in the Intent that opens the session screen.
 */
public class SessionCustomization implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The actions shown as buttons on the session screen, in this order; may be null. */
    public ArrayList<BaseAction> actions;
}
