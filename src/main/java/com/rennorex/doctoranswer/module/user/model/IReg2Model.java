/*
 * Declares the second registration step: finishing sign-up with nickname and password, a setRegin
 * call, and fetching a nickname, all answering through a listener.
 */
package com.rennorex.doctoranswer.module.user.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface IReg2Model {
    void regist(int device, String cellphone, String nickname, String password, OnLoadListener registOnLoadListener);
    void setRegin(int device, String loginpass, String loginauth, OnLoadListener loadListener);
    void getNickName(int device, OnLoadListener loadListener);
}
