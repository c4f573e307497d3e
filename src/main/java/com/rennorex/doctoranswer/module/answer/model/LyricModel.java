/*
 * Declares loads of lyric data and wallet data, each keyed by device and token and reported
 * through OnLoadListener.
 */
package com.rennorex.doctoranswer.module.answer.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

/**
 * 歌词模型接口
 */

public interface LyricModel {
    void getLyric(int device, String token, OnLoadListener onLoadListener);
    void getMyWallet(int device, String token, OnLoadListener onLoadListener);
}
