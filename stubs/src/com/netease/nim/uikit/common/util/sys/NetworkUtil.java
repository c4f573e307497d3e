// Stand-in for NetEase NIM UIKit (com.netease.nim.uikit), which no registry serves: network availability check.
package com.netease.nim.uikit.common.util.sys;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether a network is available, from ConnectivityManager's active network.
 */
public final class NetworkUtil {
    private NetworkUtil() {
    }

    /**
     * True when the active network exists and is available. Without the ACCESS_NETWORK_STATE
     * permission the state cannot be read and the network is taken as available.
     */
    public static boolean isNetAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        try {
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isAvailable();
        } catch (SecurityException e) {
            return true;
        }
    }
}
