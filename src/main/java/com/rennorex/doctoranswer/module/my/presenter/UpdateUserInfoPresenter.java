/*
 * Sends one user-profile field change to the update model and shows the reply. The view interface
 * comes from the user module, while this presenter lives in the my module.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.UpdateUserInfoEntity;
import com.rennorex.doctoranswer.module.my.model.UpdateUserInfoModel;
import com.rennorex.doctoranswer.module.my.model.UpdateUserInfoModelImp;
import com.rennorex.doctoranswer.module.user.view.UpdateUserInfoView;

public class UpdateUserInfoPresenter<T> extends IBasePresenter<UpdateUserInfoView> {

    private UpdateUserInfoModel updateUserInfoModel;
    private UpdateUserInfoView updateUserInfoView;

    public UpdateUserInfoPresenter(UpdateUserInfoView updateUserInfoView) {
        updateUserInfoModel = new UpdateUserInfoModelImp();
        this.updateUserInfoView = updateUserInfoView;
    }

    /**
     * One call carries a single fieldflag and fieldvalue pair, so changing several fields takes
     * several calls. Each call gets its own reply, cast to UpdateUserInfoEntity and passed to
     * showUserInfo.
     */
    public void updateUserInfo(int deviceType, String deviceId, int fieldflag, String fieldvalue) {
        if (updateUserInfoModel != null) {
            updateUserInfoModel.updateUserInfo(deviceType, deviceId, fieldflag, fieldvalue, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    updateUserInfoView.showUserInfo((UpdateUserInfoEntity) result);
                }
            });
        }
    }
}
