/*
 * Single callback, implemented by WelcomeActivity, whose otherLogin switches on the returned
 * status.
 */
package com.rennorex.doctoranswer.module.user.view;

import com.rennorex.doctoranswer.bean.OtherLoginEntity;

public interface OtherLoginView {
    void otherLogin(OtherLoginEntity otherLoginEntity);
}
