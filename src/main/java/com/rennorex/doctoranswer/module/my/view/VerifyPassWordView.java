/*
 * Declares one callback that passes a VerifyPassWordEntity to the implementer.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.VerifyPassWordEntity;

public interface VerifyPassWordView {
    void VerifyPassWord(VerifyPassWordEntity entity);
}
