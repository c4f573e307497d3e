/*
 * Sends a pay password check through VerifyPassWordModelImp and reports the outcome to the
 * VerifyPassWordView given at construction. Despite its name, getPassWord fetches nothing itself.
 * It forwards device, token and paypassword to the model's verifyPassWord. On completion it casts
 * the result to VerifyPassWordEntity and passes it to the view's VerifyPassWord method.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.VerifyPassWordEntity;
import com.rennorex.doctoranswer.module.my.model.VerifyPassWordModel;
import com.rennorex.doctoranswer.module.my.model.VerifyPassWordModelImp;
import com.rennorex.doctoranswer.module.my.view.VerifyPassWordView;

public class VerifyPassWordPresenter<T> extends IBasePresenter<VerifyPassWordView> {

    private VerifyPassWordModel verifyPassWordModel;
    private VerifyPassWordView verifyPassWordView;

    public VerifyPassWordPresenter(VerifyPassWordView verifyPassWordView) {
        verifyPassWordModel = new VerifyPassWordModelImp();
        this.verifyPassWordView = verifyPassWordView;
    }

    /**
     * paypassword is forwarded exactly as given; nothing here checks it for null or emptiness
     * before the request.
     */
    public void getPassWord(int device, String token,String paypassword) {
        if (verifyPassWordModel != null) {
            verifyPassWordModel.verifyPassWord(device, token,paypassword, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity resultBaseEntity) {
                    VerifyPassWordEntity verifyPassWordEntity = (VerifyPassWordEntity) resultBaseEntity;
                    verifyPassWordView.VerifyPassWord(verifyPassWordEntity);
                }
            });
        }
    }
}
