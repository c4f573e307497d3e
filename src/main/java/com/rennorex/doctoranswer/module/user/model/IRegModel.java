/*
 * Declares two calls, setNewRegin and setNickname, each answering asynchronously through an
 * OnLoadListener.
 */
package com.rennorex.doctoranswer.module.user.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

/**
 * 设置昵称业务
 */
public interface IRegModel {
    void setNewRegin(int device, String loginpass, String loginauth, OnLoadListener loadListener);
    void setNickname(int device, OnLoadListener loadListener);
}
