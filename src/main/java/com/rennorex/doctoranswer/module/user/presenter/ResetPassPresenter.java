/*
 * Forwards password-reset, password-check and device-logout requests from a view to a
 * ResetPassModelImp instance, and hands each asynchronous result back to the same view. Each
 * public method starts one model call with an anonymous OnLoadListener. That listener's onComplete
 * casts the generic ResultBaseEntity to the entity type the matching view method expects. The view
 * is fixed at construction and the model at field initialisation, so no setup call is needed
 * before use.
 */
package com.rennorex.doctoranswer.module.user.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.CheckLoginEntity;
import com.rennorex.doctoranswer.bean.ExitAppEntity;
import com.rennorex.doctoranswer.bean.ResetPassEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.user.model.ResetPassModel;
import com.rennorex.doctoranswer.module.user.model.ResetPassModelImp;
import com.rennorex.doctoranswer.module.user.view.ResetPassView;

/**
 * MVP Presernter
 */

public class ResetPassPresenter<T> extends IBasePresenter<ResetPassView> {
    /**
     * Held here directly as the target of every callback below; only the constructor assigns it.
     */
    private ResetPassView resetPassView;
    private ResetPassModel resetPassModel = new ResetPassModelImp();

    public ResetPassPresenter(ResetPassView resetPassView) {
        this.resetPassView = resetPassView;
    }

    //提交修改密码
    public void resetPass(int device, String cellphone, String password) {
        if (resetPassModel != null) {
            resetPassModel.resetPass(device,cellphone,password, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity entity) {
                    // The model must complete this call with a ResetPassEntity; any other
                    // ResultBaseEntity subtype makes this cast throw ClassCastException.
                    resetPassView.showResetPass((ResetPassEntity) entity);
                }
            });
        }
    }

    // 验证登录密码和手机号是否正确
    public void verifyPwd(int device, String token, String password) {
        if (resetPassModel != null) {
            // Passes the session token in place of a phone number, together with the password, to
            // the model's combined check.
            resetPassModel.verifyPwdAndCell(device,token,password, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity entity) {
                    resetPassView.verifyPwd((CheckLoginEntity) entity);
                }
            });
        }
    }

    // 解除该手机登录
    public void unregisterLogin(int device, String token) {
        if (resetPassModel != null) {
            resetPassModel.exitApp(device,token, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity entity) {
                    // Expects an ExitAppEntity from the model; the view receives it only after
                    // this cast succeeds.
                    resetPassView.unregisterLogin((ExitAppEntity) entity);
                }
            });
        }
    }
}
