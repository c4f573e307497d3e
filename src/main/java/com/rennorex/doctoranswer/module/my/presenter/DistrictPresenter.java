/*
 * Fetches a district list and sends user-info updates through two models, passing each
 * asynchronous result back to one view object. Each call hands its model a listener whose
 * onComplete casts the generic result to the expected entity and forwards it to the view.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.DistrictEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.UpdateUserInfoEntity;
import com.rennorex.doctoranswer.module.my.model.AddressDistrictModel;
import com.rennorex.doctoranswer.module.my.model.AddressDistrictModelImp;
import com.rennorex.doctoranswer.module.my.model.UpdateUserInfoModel;
import com.rennorex.doctoranswer.module.my.model.UpdateUserInfoModelImp;
import com.rennorex.doctoranswer.module.my.view.AddressDistrictView;
import com.rennorex.doctoranswer.module.user.view.UpdateUserInfoView;

public class DistrictPresenter<T> extends IBasePresenter<AddressDistrictView> {

    private AddressDistrictModel addressDistrictModel = new AddressDistrictModelImp();
    private UpdateUserInfoModel updateUserInfoModel = new UpdateUserInfoModelImp();
    private AddressDistrictView addressDistrictView;
    private UpdateUserInfoView updateUserInfoView;

    public DistrictPresenter(AddressDistrictView addressDistrictView) {
        this.addressDistrictView = addressDistrictView;
        // The same object serves as both view types, so the argument must also implement
        // UpdateUserInfoView or this cast throws ClassCastException when the presenter is built.
        this.updateUserInfoView = (UpdateUserInfoView) addressDistrictView;
    }

    public void getDistrict(int device, String token, String citycode) {
        if (addressDistrictModel != null) {
            addressDistrictModel.loadDistrict(device, token, citycode, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity t) {
                    // Assumes the district model completes with a DistrictEntity; any other
                    // ResultBaseEntity subtype makes this cast throw inside the callback.
                    addressDistrictView.showDistrict((DistrictEntity) t);
                }
            });
        }
    }

    public void updateUserInfo(int device, String token, int fieldflag, String fieldvalue) {
        if (updateUserInfoModel != null) {
            updateUserInfoModel.updateUserInfo(device, token, fieldflag, fieldvalue, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity t) {
                    // The result must be an UpdateUserInfoEntity, and it reaches the view through
                    // the UpdateUserInfoView reference set in the constructor.
                    updateUserInfoView.showUserInfo((UpdateUserInfoEntity) t);
                }
            });
        }
    }

}
