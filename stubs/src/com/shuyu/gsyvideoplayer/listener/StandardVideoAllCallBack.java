// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, the app's customised fork), which no registry here serves: told of a player's user actions.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Told, on the UI thread, of what the user did with a player. {@code objects} are the player's
 * title and the player itself.
 */
public interface StandardVideoAllCallBack {
    /** The start button was clicked on a player that was not playing or paused; it starts next. */
    void onClickStartIcon(String url, Object... objects);

    /** The player came back from full screen. */
    void onQuitFullscreen(String url, Object... objects);
}
