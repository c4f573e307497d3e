/*
 * Changes the pay password by sending the old and new values to the revise-password model and
 * showing the reply. The field is typed RevisePwdModel, and the instance created is
 * IRevisePwdModel.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.PayPassWordEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.my.model.IRevisePwdModel;
import com.rennorex.doctoranswer.module.my.model.RevisePwdModel;
import com.rennorex.doctoranswer.module.my.view.RevisePwdView;

public class RevisePwdPresenter<T> extends IBasePresenter<RevisePwdView> {

    private RevisePwdModel revisePwdModel;
    private RevisePwdView revisePwdView;

    public RevisePwdPresenter(RevisePwdView revisePwdView) {
        revisePwdModel = new IRevisePwdModel();
        this.revisePwdView = revisePwdView;
    }

    /**
     * Here oldpaypassword comes before paypassword, while PayPsdPresent.setPayPassWord takes the
     * new password first. The reply is cast to PayPassWordEntity.
     */
    public void updateMePaypwd(int deviceType, String deviceId, String oldpaypassword, String paypassword) {
        if (revisePwdModel != null) {
            revisePwdModel.revisePwd(deviceType, deviceId, oldpaypassword, paypassword, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    revisePwdView.revisePwd((PayPassWordEntity) result);
                }
            });
        }
    }


}
