/*
 * Callbacks for an SMS send result and a regUser notification that carries no data.
 */
package com.rennorex.doctoranswer.module.user.view;

import com.rennorex.doctoranswer.bean.SendSmsEntity;

public interface LoginRegView {
    void sendSms(SendSmsEntity smsEntity);

    void regUser();
}
