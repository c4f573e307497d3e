/*
 * Resets the payment password: forgetPaypsw forwards the device type, token, new password, type
 * and sign to the model. It then passes the model's result to the view as a PayPassWordEntity.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.PayPassWordEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.my.model.ForgetPayPswImp;
import com.rennorex.doctoranswer.module.my.model.ResetPswMolde;
import com.rennorex.doctoranswer.module.my.view.ForgetPayPswView;

/**
 * 忘记支付密码
 */

public class ForgetPayPswPresenter<T> extends IBasePresenter<ForgetPayPswView> {

    /**
     * Declared through the ResetPswMolde interface but built as ForgetPayPswImp, so swapping the
     * implementation changes only this line.
     */
    private ResetPswMolde resetModle = new ForgetPayPswImp();
    private ForgetPayPswView forgetPayPswView;

    public ForgetPayPswPresenter(ForgetPayPswView forgetPayPswView) {
        this.forgetPayPswView = forgetPayPswView;
    }


    public void forgetPaypsw(int deviceType, String token, String paypassword, String type, String sign) {
        // A null model means no request is made and the view gets no callback.
        if (resetModle != null) {
            resetModle.forgetPayPwd(deviceType, token, paypassword, type, sign, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity resultBaseEntity) {
                    forgetPayPswView.forgetPayPsw((PayPassWordEntity) resultBaseEntity);
                }
            });
        }

    }

}
