/*
 * Callbacks a view implements for three results: showResetPass with a ResetPassEntity, verifyPwd
 * with a CheckLoginEntity, and unregisterLogin with an ExitAppEntity.
 */
package com.rennorex.doctoranswer.module.user.view;

import com.rennorex.doctoranswer.bean.CheckLoginEntity;
import com.rennorex.doctoranswer.bean.ExitAppEntity;
import com.rennorex.doctoranswer.bean.ResetPassEntity;

public interface ResetPassView {
    void showResetPass(ResetPassEntity reginUserBean);

    void verifyPwd(CheckLoginEntity checkLoginEntity);

    void unregisterLogin(ExitAppEntity exitAppEntity);
}
