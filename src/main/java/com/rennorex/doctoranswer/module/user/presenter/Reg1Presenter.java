/*
 * Serves the first registration screen and also the phone-number change. It sends SMS codes,
 * registers with a code or verifies one, checks whether a phone or name is taken, and updates a
 * phone number through a model from the my module. Each method wraps its call in an OnLoadListener
 * that narrows ResultBaseEntity to the type the IReg1View method accepts. The three models are
 * package-private fields created with the presenter, and only the last two calls check them for
 * null.
 */
package com.rennorex.doctoranswer.module.user.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.PhoneNameOccupyEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.SendSmsEntity;
import com.rennorex.doctoranswer.bean.UpdatePhoneEntity;
import com.rennorex.doctoranswer.bean.UserRegisterEntity;
import com.rennorex.doctoranswer.bean.VerifySmsEntity;
import com.rennorex.doctoranswer.module.my.model.UpdatePhoneModel;
import com.rennorex.doctoranswer.module.my.model.UpdatePhoneModelImp;
import com.rennorex.doctoranswer.module.user.model.IReg1Model;
import com.rennorex.doctoranswer.module.user.model.PhoneNameOccupyModel;
import com.rennorex.doctoranswer.module.user.model.PhoneNameOccupyModelImp;
import com.rennorex.doctoranswer.module.user.model.Reg1ModelImp;
import com.rennorex.doctoranswer.module.user.view.IReg1View;

public class Reg1Presenter<T> extends IBasePresenter<IReg1View> {

    IReg1Model reg1Model = new Reg1ModelImp();
    PhoneNameOccupyModel phoneNameOccupyModel = new PhoneNameOccupyModelImp();
    UpdatePhoneModel updatePhoneModel = new UpdatePhoneModelImp();
    IReg1View iReg1View;

    public Reg1Presenter( IReg1View iReg1View) {

        this.iReg1View = iReg1View;
    }

    public void sendSms(int device, String cellphone, String token, int voiceflag){
        // Arguments pass straight through in the same order. There is no guard here, so a null
        // reg1Model would throw a NullPointerException.
        reg1Model.loadSms(device, cellphone, token, voiceflag, new OnLoadListener() {
            @Override
            public void onComplete(ResultBaseEntity entity) {
                iReg1View.getSms((SendSmsEntity) entity);
            }
        });

    }
    /**
     * Here smstype comes before the verification code, while in verifySms codesms comes before
     * smstype.
     */
    public void userRegister(int device, String cellphone, int smstype, String verificationcode){
        reg1Model.getUserRegister(device, cellphone, smstype, verificationcode, new OnLoadListener() {
            @Override
            public void onComplete(ResultBaseEntity entity) {
                iReg1View.userRegister((UserRegisterEntity) entity);
            }
        });

    }
    public void verifySms(int device,String cellphone, String codesms, int smstype){
        reg1Model.verifySms(device,cellphone,codesms,smstype, new OnLoadListener() {
            @Override
            public void onComplete(ResultBaseEntity resultBaseEntity) {
                // If the model emits anything other than a VerifySmsEntity, this cast throws.
                iReg1View.verifySms((VerifySmsEntity)resultBaseEntity);
            }
        });
    }

    public void getPhoneNameOccupy(int device,int fieldflag, String fieldvalue){
        if (phoneNameOccupyModel != null){
            phoneNameOccupyModel.getPhoneNameOccupy(device, fieldflag, fieldvalue, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity entity) {
                    iReg1View.getPhoneNameOccupy((PhoneNameOccupyEntity) entity);
                }
            });
        }
    }

    /**
     * This call needs a token as well as the SMS data, and the reply reaches iReg1View.updatePhone
     * as an UpdatePhoneEntity.
     */
    public void updatePhone(int device, String token, String cellphone, int smstype, String verificationcode){
        if(updatePhoneModel != null){
            updatePhoneModel.updatePhone(device, token, cellphone, smstype, verificationcode, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity entity) {
                    iReg1View.updatePhone((UpdatePhoneEntity) entity);
                }
            });
        }
    }
}
