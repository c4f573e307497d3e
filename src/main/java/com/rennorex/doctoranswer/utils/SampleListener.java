/*
 * Implements the player callback interface with empty bodies, so subclasses override only the
 * callbacks they use.
 */
package com.rennorex.doctoranswer.utils;

import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

/**
 * 播放器回调的空实现，使用时只重写关心的方法
 */
public class SampleListener implements StandardVideoAllCallBack {

    @Override
    public void onClickStartIcon(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
