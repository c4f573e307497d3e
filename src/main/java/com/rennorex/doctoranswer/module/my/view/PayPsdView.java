/*
 * Declares two callbacks: setPayPsd receives a PayPassWordEntity, and checkLoginPwd receives a
 * CheckLoginEntity.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.CheckLoginEntity;
import com.rennorex.doctoranswer.bean.PayPassWordEntity;

public interface PayPsdView {
    void setPayPsd(PayPassWordEntity entity);

    void checkLoginPwd(CheckLoginEntity entity);
}
