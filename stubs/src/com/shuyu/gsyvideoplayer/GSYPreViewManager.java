// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, the app's customised fork), which no registry here serves: the seek-preview player's manager.
package com.shuyu.gsyvideoplayer;

/**
 * Manages the small player that shows preview frames while seeking. This stand-in decodes no
 * video, so there is never such a player and releasing it does nothing.
 */
public class GSYPreViewManager {
    private static GSYPreViewManager instance;

    private GSYPreViewManager() {
    }

    public static synchronized GSYPreViewManager instance() {
        if (instance == null) {
            instance = new GSYPreViewManager();
        }
        return instance;
    }

    public void releaseMediaPlayer() {
    }
}
