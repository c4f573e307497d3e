/*
 * Declares one call, ignoreXieyi, taking device and token and reporting through OnLoadListener.
 */
package com.rennorex.doctoranswer.module.answer.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface IgnoreXieyiModel {
    void ignoreXieyi(int device, String token, OnLoadListener onLoadListener);
}
