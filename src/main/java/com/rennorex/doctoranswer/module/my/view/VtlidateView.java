/*
 * Declares one callback, verifyPwd, that receives a CheckLoginEntity.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.CheckLoginEntity;

public interface VtlidateView {
    void verifyPwd(CheckLoginEntity entity);
}
