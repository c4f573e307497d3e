/*
 * Declares loads of the WenDaVideoShouYe data and the body part list, both keyed by device and
 * token.
 */
package com.rennorex.doctoranswer.module.answer.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

/**
 * 问答模型接口
 */

public interface WenDaModel {
    void getWenDaVideoShouYe(int device, String token, OnLoadListener onLoadListener);
    void getBodyPartList(int device, String token, OnLoadListener onLoadListener);
}
