/*
 * Forwards pay-password requests from a screen to the pay-password model and hands each reply back
 * to the view. The constructor builds the model and keeps the view. Each method passes its
 * arguments to the model with a listener whose onComplete casts the reply to the expected entity
 * and calls the matching view method.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.CheckLoginEntity;
import com.rennorex.doctoranswer.bean.PayPassWordEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.my.model.PayPsdModel;
import com.rennorex.doctoranswer.module.my.model.PayPsdModerlImp;
import com.rennorex.doctoranswer.module.my.view.PayPsdView;

public class PayPsdPresent<T> extends IBasePresenter<PayPsdView> {

    private PayPsdModel payPsdModel;
    private PayPsdView payPsdView;

    public PayPsdPresent(PayPsdView payPsdView) {
        payPsdModel = new PayPsdModerlImp();
        this.payPsdView = payPsdView;

    }

    /**
     * All five arguments reach the model unchanged, and this class does not check any of them. The
     * reply is cast to PayPassWordEntity, so any other ResultBaseEntity subtype throws
     * ClassCastException inside the listener, while a null reply reaches the view as null.
     */
    public void setPayPassWord(int deviceType, String deviceId, String paypassword, String type, String oldpaypassword) {
        if (payPsdModel != null) {
            payPsdModel.setPass(deviceType, deviceId, paypassword, type, oldpaypassword, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    payPsdView.setPayPsd((PayPassWordEntity) result);
                }
            });
        }
    }

    /**
     * The login password goes to the model as given, and the reply is cast to CheckLoginEntity
     * before it reaches checkLoginPwd.
     */
    public void checkLoginpwd(int deviceType, String deviceId, String loginpassword) {
        if (payPsdModel != null) {
            payPsdModel.checkloginpwd(deviceType, deviceId, loginpassword, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    payPsdView.checkLoginPwd((CheckLoginEntity) result);
                }
            });
        }
    }

}
