// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, the app's customised fork), which no registry here serves: turns the activity for full-screen play.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.GSYVideoPlayer;

/**
 * Turns a player's activity to landscape and back. The real one also follows the device's
 * rotation while enabled; this stand-in has no sensor and only keeps that setting.
 */
public class OrientationUtils {
    private final Activity activity;
    private boolean enable = true;
    private boolean land;

    /** For the player's activity; the player itself needs nothing from it here. */
    public OrientationUtils(Activity activity, GSYVideoPlayer videoPlayer) {
        this.activity = activity;
    }

    /** Whether to follow the device's rotation (kept only). */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /** Turns the activity to landscape, or back to portrait if it was turned. */
    public void resolveByClick() {
        land = !land;
        activity.setRequestedOrientation(land
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Turns a landscape activity back to portrait. Returns how long (ms) to wait before leaving
     * full screen: 500 if it was turned, else 0.
     */
    public int backToProtVideo() {
        if (!land) {
            return 0;
        }
        land = false;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return 500;
    }

    /** Stops following the device's rotation. */
    public void releaseListener() {
        enable = false;
    }
}
