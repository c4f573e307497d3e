/*
 * Declares one callback, forgetPayPsw, that hands a PayPassWordEntity to its implementer.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.PayPassWordEntity;

public interface ForgetPayPswView {
    void forgetPayPsw(PayPassWordEntity entity);
}
