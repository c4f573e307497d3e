/*
 * Sends a new password and its repeat to ResetPasImp, then hands the ResetPassEntity reply to
 * ResetPasView.
 */
package com.rennorex.doctoranswer.module.user.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.ResetPassEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.user.model.ResetPasImp;
import com.rennorex.doctoranswer.module.user.model.ResetPasModel;
import com.rennorex.doctoranswer.module.user.view.ResetPasView;

public class ResetPasPresenter<T> extends IBasePresenter<ResetPasView> {

    private ResetPasModel resetPasModel = new ResetPasImp();
    private ResetPasView resetPasView;


    public ResetPasPresenter( ResetPasView resetPasView) {

        this.resetPasView = resetPasView;
    }

    /**
     * Both password values are passed unchanged, and no comparison between them is made in this
     * class.
     */
    public void resetPas(int device, String password, String rpassword){
        if(resetPasModel != null){
            resetPasModel.resetPas(device, password, rpassword, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity entity) {
                    // If the model reports another entity type, this cast fails with a
                    // ClassCastException.
                    resetPasView.resetPas((ResetPassEntity) entity);

                }
            });
        }
    }

}
