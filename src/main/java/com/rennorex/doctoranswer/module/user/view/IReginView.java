/*
 * Callbacks that deliver a user registration result and an SMS send result to a view.
 */
package com.rennorex.doctoranswer.module.user.view;

import com.rennorex.doctoranswer.bean.ReginUserEntity;
import com.rennorex.doctoranswer.bean.SendSmsEntity;

public interface IReginView {
    void regUser(ReginUserEntity reginUserEntity);

    void redSendSms(SendSmsEntity smsEntity);
}
