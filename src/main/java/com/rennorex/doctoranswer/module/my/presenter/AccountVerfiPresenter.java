/*
 * Connects an account verification screen to its model: verifyPwdAndCell hands the device, token,
 * password and cellphone to the model, and once the model calls back it passes the result to the
 * view as a ResetPassEntity. The view comes from the constructor, and the model is created
 * together with the presenter.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.ResetPassEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.my.model.AccountVerfImp;
import com.rennorex.doctoranswer.module.my.model.AccountVerfiModel;
import com.rennorex.doctoranswer.module.my.view.AccountVerfiView;

public class AccountVerfiPresenter<T> extends IBasePresenter<AccountVerfiView> {

    private AccountVerfiModel accountVerfiModel = new AccountVerfImp();

    private AccountVerfiView accountView;

    public AccountVerfiPresenter(AccountVerfiView accountView) {
        this.accountView = accountView;
    }

    public void verifyPwdAndCell(int device, String token, String password, String cellphone) {
        if (accountVerfiModel != null) {
            accountVerfiModel.accountVerfi(device, token, password, cellphone, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity t) {
                    // The cast requires the model to deliver a ResetPassEntity; any other
                    // ResultBaseEntity subtype throws ClassCastException here.
                    accountView.verifyPwdAndCell((ResetPassEntity) t);
                }
            });
        }
    }

}
