/*
 * Callbacks a view implements to receive results of user registration, sending and verifying an
 * SMS code, the getPhoneNameOccupy query, and updating the phone.
 */
package com.rennorex.doctoranswer.module.user.view;

import com.rennorex.doctoranswer.bean.PhoneNameOccupyEntity;
import com.rennorex.doctoranswer.bean.SendSmsEntity;
import com.rennorex.doctoranswer.bean.UpdatePhoneEntity;
import com.rennorex.doctoranswer.bean.UserRegisterEntity;
import com.rennorex.doctoranswer.bean.VerifySmsEntity;

public interface IReg1View {
    void userRegister(UserRegisterEntity userRegisterEntity);

    void getSms(SendSmsEntity smsEntity);

    void verifySms(VerifySmsEntity verifySmsEntity);

    void getPhoneNameOccupy(PhoneNameOccupyEntity phoneNameOccupyEntity);

    void updatePhone(UpdatePhoneEntity updatePhoneEntity);
}
