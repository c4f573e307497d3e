/*
 * Declares a paged keyword video search whose result arrives through OnLoadListener.
 */
package com.rennorex.doctoranswer.module.home.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface KePuVideoModel {
    public void getKepuVideo(int device, String token, String keywords, int page, int rows, OnLoadListener loadListener);
}
