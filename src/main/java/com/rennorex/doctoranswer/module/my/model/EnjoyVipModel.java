/*
 * Contract for loading the VIP level data, reported asynchronously through an OnLoadListener.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

/**
 * 加载vip圈子的数据
 */

public interface EnjoyVipModel {
    void getLevelType(String token, int device, final OnLoadListener loadListener);
}
