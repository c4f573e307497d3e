/*
 * Forwards a third-party login to OtherLoginModelImp, passing the partner type, partner code,
 * nickname and touxiang value, and hands the OtherLoginEntity reply to OtherLoginView.
 */
package com.rennorex.doctoranswer.module.user.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.OtherLoginEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.user.model.OtherLoginModel;
import com.rennorex.doctoranswer.module.user.model.OtherLoginModelImp;
import com.rennorex.doctoranswer.module.user.view.OtherLoginView;

public class OtherLoginPresenter <T> extends IBasePresenter<OtherLoginView> {

    private OtherLoginModel otherLoginModel = new OtherLoginModelImp();
    private OtherLoginView otherLoginView;

    public OtherLoginPresenter( OtherLoginView otherLoginView) {
        this.otherLoginView = otherLoginView;
    }

    public void otherLogin(int device,int patnertype, String patnercode, String nickname, String touxiang){
        if(otherLoginModel != null){
            // All five arguments are passed in the order the method received them, and the view is
            // called only when the model invokes the listener.
            otherLoginModel.otherLogin(device, patnertype, patnercode, nickname, touxiang,
                    new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity entity) {
                    // If the model returns a different entity type, this cast throws a
                    // ClassCastException.
                    otherLoginView.otherLogin((OtherLoginEntity) entity);
                }
            });
        }
    }

}
