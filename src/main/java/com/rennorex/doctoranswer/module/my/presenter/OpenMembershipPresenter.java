/*
 * Requests an SMS code for the membership screen through the user module's registration model. The
 * result goes to the OpenMembershipView as a SendSmsEntity.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.SendSmsEntity;
import com.rennorex.doctoranswer.module.my.view.OpenMembershipView;
import com.rennorex.doctoranswer.module.user.model.IReg1Model;
import com.rennorex.doctoranswer.module.user.model.Reg1ModelImp;

/**
 * des: 开通会员
 */

public class OpenMembershipPresenter<T> extends IBasePresenter<OpenMembershipView> {

    /**
     * Reuses the registration model from the user module to send the SMS. The field is
     * package-private, and sendSms does not null-check it.
     */
    IReg1Model reg1Model = new Reg1ModelImp();
    private OpenMembershipView openMembershipView;

    public OpenMembershipPresenter(OpenMembershipView openMembershipView) {
        this.openMembershipView = openMembershipView;
    }
    /**
     * des: 获取短信
     *
     * @param deviceType
     * @param cellPhone
     * @param smsType
     * @param voiceFlag
     */
    public void sendSms(int deviceType, String cellPhone, String smsType, int voiceFlag) {
        // All four arguments, including voiceFlag as an int, are passed through unchecked.
        reg1Model.loadSms(deviceType, cellPhone, smsType, voiceFlag, new OnLoadListener() {
            @Override
            public void onComplete(ResultBaseEntity resultBaseEntity) {
                openMembershipView.getSms((SendSmsEntity) resultBaseEntity);
            }
        });
    }

}
