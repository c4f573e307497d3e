/*
 * Runs a password check with an edit type through VtidatePwdImp and delivers the result to the
 * VtlidateView given at construction. verifyPwd forwards device, token, paypassword and editType
 * to the model. The completion listener casts the result to CheckLoginEntity and calls the view's
 * verifyPwd with it.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.CheckLoginEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.my.model.VtidatePwdImp;
import com.rennorex.doctoranswer.module.my.model.VtidatePwdModel;
import com.rennorex.doctoranswer.module.my.view.VtlidateView;

public class VtlidatePwdPresenter<T> extends IBasePresenter<VtlidateView> {
    private VtidatePwdModel vtidatePwdModel;
    private VtlidateView vtlidateView;
    public VtlidatePwdPresenter(VtlidateView vtlidateView) {
        this.vtlidateView = vtlidateView;
        vtidatePwdModel = new VtidatePwdImp();
    }
    public void verifyPwd(int device, String token, String paypassword,String editType) {
        if (vtidatePwdModel != null) {
            // editType goes last, after paypassword; both are plain Strings, so a swapped call
            // would still compile.
            vtidatePwdModel.verifyPwd(device, token, paypassword,editType, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity resultBaseEntity) {
                    CheckLoginEntity checkLoginEntity = (CheckLoginEntity) resultBaseEntity;
                    vtlidateView.verifyPwd(checkLoginEntity);
                }
            });
        }
    }
}
