/*
 * Runs phone registration. sendSms asks RegUserImp for a code, and setUserReg submits the phone
 * number, code and password. Each reply is cast and passed to IReginView.
 */
package com.rennorex.doctoranswer.module.user.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.ReginUserEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.SendSmsEntity;
import com.rennorex.doctoranswer.module.user.model.IReginModel;
import com.rennorex.doctoranswer.module.user.model.RegUserImp;
import com.rennorex.doctoranswer.module.user.view.IReginView;

public class ReginPresenter <T> extends IBasePresenter<IReginView>{
   private IReginModel regModel = new RegUserImp();
    private IReginView reginView;


    public ReginPresenter( IReginView regView) {

        reginView = regView;
    }

    /**
     * Here voiceflag comes before token, the reverse of Reg1Presenter.sendSms, and the model
     * receives them in this same order.
     */
    public void sendSms(int device, String cellphone,int  voiceflag, String token){
        if(regModel != null){
            regModel.getRegSms(device, cellphone,voiceflag, token, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity entity) {
                    reginView.redSendSms((SendSmsEntity)entity);
                }
            });
        }

    }

    public void setUserReg(int device, String cellphone, String codesms, String password){
        if(regModel != null){
            regModel.setRegUser(device, cellphone, codesms, password, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity entity) {
                    // A reply of any type other than ReginUserEntity makes this cast throw.
                    reginView.regUser((ReginUserEntity)entity);
                }
            });
        }

    }


}
