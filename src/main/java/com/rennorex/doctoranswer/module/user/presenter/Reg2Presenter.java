/*
 * Serves the second registration screen. It completes registration with a username and password,
 * checks whether a phone or name is already used, fetches a nickname, and registers with a
 * nickname. Results come back through anonymous OnLoadListeners, which cast to LoginBeanEntity,
 * PhoneNameOccupyEntity or NickNameEntity before calling IReg2View.
 */
package com.rennorex.doctoranswer.module.user.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.LoginBeanEntity;
import com.rennorex.doctoranswer.bean.NickNameEntity;
import com.rennorex.doctoranswer.bean.PhoneNameOccupyEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.user.model.IReg2Model;
import com.rennorex.doctoranswer.module.user.model.PhoneNameOccupyModel;
import com.rennorex.doctoranswer.module.user.model.PhoneNameOccupyModelImp;
import com.rennorex.doctoranswer.module.user.model.Reg2ModelImp;
import com.rennorex.doctoranswer.module.user.view.IReg2View;

public class Reg2Presenter<T> extends IBasePresenter<IReg2View> {

    IReg2Model reg2Model = new Reg2ModelImp();
    PhoneNameOccupyModel phoneNameOccupyModel = new PhoneNameOccupyModelImp();
    IReg2View iReg2View;

    public Reg2Presenter( IReg2View iReg2View) {

        this.iReg2View = iReg2View;
    }

    public void regist(int device, String cellphone, String username, String password){
        // regist has no null guard, while getNickname and setReginName check reg2Model first.
        // Since the field is set by its initialiser, both paths reach the model.
        reg2Model.regist(device, cellphone, username, password, new OnLoadListener() {
            @Override
            public void onComplete(ResultBaseEntity loginEntity) {
                // Both regist and setReginName expect a LoginBeanEntity, so the view receives the
                // same type from either path.
                iReg2View.registMsg((LoginBeanEntity)loginEntity);
            }
        });

    }

    public void getPhoneNameOccupy(int device,int fieldflag, String fieldvalue){
        if (phoneNameOccupyModel != null){
            phoneNameOccupyModel.getPhoneNameOccupy(device, fieldflag, fieldvalue, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity entity) {
                    iReg2View.getPhoneNameOccupy((PhoneNameOccupyEntity) entity);
                }
            });
        }
    }
    /**
     * Only the device is sent, and the nickname comes back as a NickNameEntity.
     */
    public void getNickname(int device){
        if (reg2Model != null){
            reg2Model.getNickName(device,new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity entity) {
                    iReg2View.getNickname((NickNameEntity)entity);
                }
            });
        }
    }
    public void setReginName(int device,String cellphone, String nickname){
        if (reg2Model != null){
            reg2Model.setRegin(device, cellphone, nickname, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity entity) {
                    iReg2View.setRegin((LoginBeanEntity) entity);
                }
            });
        }

    }
}
