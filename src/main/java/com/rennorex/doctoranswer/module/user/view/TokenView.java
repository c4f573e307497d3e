/*
 * Callbacks that deliver a fetched token and app version information to the view implementing
 * them.
 */
package com.rennorex.doctoranswer.module.user.view;

import com.rennorex.doctoranswer.bean.AppVersionEntity;
import com.rennorex.doctoranswer.bean.TokenEntity;

/**
 * 获取用户的token
 */
public interface TokenView {
    void getToken(TokenEntity tokenEntity);

    void getAppVersion(AppVersionEntity appVersionEntity);
}
