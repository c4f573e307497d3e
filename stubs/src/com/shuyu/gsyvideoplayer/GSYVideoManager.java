// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, the app's customised fork), which no registry here serves: knows which player plays now.
package com.shuyu.gsyvideoplayer;

/**
 * Holds the one player that is playing (or paused) now, with the list tag and position it was
 * started with, so pages can pause, resume or release it as they come and go.
 */
public class GSYVideoManager {
    private static GSYVideoManager instance;

    private GSYVideoPlayer current;
    private String playTag = "";
    private int playPosition = -1;

    private GSYVideoManager() {
    }

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    /** Pauses the current player, if it plays. */
    public static void onPause() {
        GSYVideoPlayer player = instance().current;
        if (player != null) {
            player.onVideoPause();
        }
    }

    /** Resumes the current player, if it is paused. */
    public static void onResume() {
        GSYVideoPlayer player = instance().current;
        if (player != null) {
            player.onVideoResume();
        }
    }

    /** The list position the current player was started at, -1 when none plays. */
    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    /** The list tag the current player was started with, "" when none plays. */
    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag == null ? "" : playTag;
    }

    GSYVideoPlayer current() {
        return current;
    }

    /** Makes the player the current one; a different one playing before goes back to normal. */
    void setCurrent(GSYVideoPlayer player) {
        GSYVideoPlayer old = current;
        current = player;
        if (old != null && old != player) {
            old.setStateAndUi(GSYVideoPlayer.CURRENT_STATE_NORMAL);
        }
    }

    /** Moves the current role to the player that now shows the same video (full screen and back). */
    void handOver(GSYVideoPlayer from, GSYVideoPlayer to) {
        if (current == from) {
            current = to;
        }
    }

    /** Puts the current player back to normal and forgets it, its tag and position. */
    void release() {
        GSYVideoPlayer old = current;
        current = null;
        playTag = "";
        playPosition = -1;
        if (old != null) {
            old.setStateAndUi(GSYVideoPlayer.CURRENT_STATE_NORMAL);
        }
    }
}
