/*
 * Declares two independent callbacks for the implementing class, one receiving an ExitAppEntity
 * and the other an AppVersionEntity.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.AppVersionEntity;
import com.rennorex.doctoranswer.bean.ExitAppEntity;

public interface ExitAppView {
    void unregisterLogin(ExitAppEntity exitAppEntity);
    void getAppVersion(AppVersionEntity appVersionEntity);
}
