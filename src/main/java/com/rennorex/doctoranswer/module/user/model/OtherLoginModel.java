/*
 * Declares a third-party login call that takes the partner type, partner code, nickname and
 * picture.
 */
package com.rennorex.doctoranswer.module.user.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

/**第三方登录接口
 */
public interface OtherLoginModel {
    void otherLogin(int device,int patnertype,String patnercode,String nickname,String touxiang,OnLoadListener listener);
}
