/*
 * Declares one callback, revisePwd, that passes a PayPassWordEntity to the implementer.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.PayPassWordEntity;

public interface RevisePwdView {
    void revisePwd(PayPassWordEntity entity);
}
