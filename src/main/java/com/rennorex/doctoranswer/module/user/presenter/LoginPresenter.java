/*
 * Connects the login screen to three models. LoginModel handles credential login and third-party
 * login, PhoneNameOccupyModel handles phone or name availability, and the forget-password model
 * handles SMS sending and code checking. Each public method forwards its arguments together with
 * an anonymous OnLoadListener, which casts the generic ResultBaseEntity to the type the matching
 * LoginView method expects. The models are created along with the presenter and the view is set in
 * the constructor, so the methods can be called in any order.
 */
package com.rennorex.doctoranswer.module.user.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.LoginBeanEntity;
import com.rennorex.doctoranswer.bean.PhoneNameOccupyEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.SendSmsEntity;
import com.rennorex.doctoranswer.bean.UserOtherLoginEntity;
import com.rennorex.doctoranswer.bean.UserRegisterEntity;
import com.rennorex.doctoranswer.module.user.model.IPassForgetModel;
import com.rennorex.doctoranswer.module.user.model.LoginModel;
import com.rennorex.doctoranswer.module.user.model.LoginModelImp;
import com.rennorex.doctoranswer.module.user.model.PhoneNameOccupyModel;
import com.rennorex.doctoranswer.module.user.model.PhoneNameOccupyModelImp;
import com.rennorex.doctoranswer.module.user.model.SendSmsForgetImp;
import com.rennorex.doctoranswer.module.user.view.LoginView;

public class LoginPresenter<T> extends IBasePresenter<LoginView> {
    /**
     * Field initialisers run before the constructor body, so every model exists before any method
     * can be called.
     */
    private LoginModel loginModel = new LoginModelImp();
    PhoneNameOccupyModel phoneNameOccupyModel = new PhoneNameOccupyModelImp();
    IPassForgetModel passForgetModel = new SendSmsForgetImp();
    /**
     * Every callback in this class uses this reference, set once in the constructor.
     */
    private LoginView loginView;

    public LoginPresenter( LoginView loginView) {
        this.loginView =  loginView;
    }

    public void verifyLogin(int device, String cellphone, String password){
        // This class never reassigns loginModel after its initialiser, so the guard passes and the
        // request is always sent.
        if (loginModel != null){
            loginModel.verifyLogin(device, cellphone, password, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity entity) {
                    // If the model delivers anything other than a LoginBeanEntity, this cast
                    // throws a ClassCastException.
                    loginView.showLogin((LoginBeanEntity) entity);
                }
            });
        }
    }

    public void getPhoneNameOccupy(int device,int fieldflag, String fieldvalue){
        if (phoneNameOccupyModel != null){
            phoneNameOccupyModel.getPhoneNameOccupy(device, fieldflag, fieldvalue, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity entity) {
                    loginView.getPhoneNameOccupy((PhoneNameOccupyEntity) entity);
                }
            });
        }
    }

    /**
     * This delegates to SendSmsForgetImp, which calls back only on success, so loginView.sendSms
     * is not reached when the request fails.
     */
    public void sendSmsForget(int device,int voiceflag, String cellphone, String token){
        if (passForgetModel != null){
            passForgetModel.sendSmsForget(device, voiceflag, cellphone, token, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity entity) {
                    loginView.sendSms((SendSmsEntity) entity);
                }
            });
        }
    }

    public void checkSms(int device, String cellphone, String codesms, int smstype){
        if (passForgetModel != null){
            passForgetModel.checkSms(device, cellphone, codesms, smstype, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity entity) {
                    // The check is answered with a UserRegisterEntity, which matches what
                    // SendSmsForgetImp.checkSms emits.
                    loginView.checkSms((UserRegisterEntity) entity);
                }
            });
        }
    }

    public void checkUserOtherLogin(String type, String mark, int device){
        if (loginModel != null){
            loginModel.checkOtherLogin(type, mark, device , new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity entity) {
                    loginView.checkOtherLogin((UserOtherLoginEntity) entity);
                }
            });
        }
    }

    public void oauthSendSms(String oauthsk, String type ,String cellphone, String voiceflag, String token, int device){
        if (loginModel != null){
            loginModel.oauthSendSms(oauthsk, type, cellphone, voiceflag, token, device, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity entity) {
                    // Unlike the other callbacks, this one passes the entity without a cast, so
                    // the view receives the base type.
                    loginView.oauthSendsms(entity);
                }
            });
        }
    }

    /**
     * Here smstype is a String, unlike the int used by checkSms.
     */
    public void oauthCheckSms(String cellphone, String codesms, String smstype, String oauthsk, String type, int device){
        if (loginModel != null){
            loginModel.oauthCheckSms(cellphone, codesms, smstype, oauthsk, type, device, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity entity) {
                    loginView.oauthCheckSms((LoginBeanEntity) entity);
                }
            });
        }
    }
}
