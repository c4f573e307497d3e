/*
 * Declares one callback, verifyPwdAndCell, that delivers a ResetPassEntity to whatever class
 * implements it.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.ResetPassEntity;

public interface AccountVerfiView {

    void verifyPwdAndCell(ResetPassEntity entity);
}
