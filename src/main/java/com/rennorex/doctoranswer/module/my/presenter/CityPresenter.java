/*
 * Backs a screen that both lists cities and edits user profile fields. getCity sends a province
 * code to the address model and shows the CityEntity result. updateUserInfo sends a field flag and
 * value to the user-info model and shows the UpdateUserInfoEntity result. Both results go to the
 * same object, which the constructor stores twice: once as an AddressCityView and once cast to an
 * UpdateUserInfoView. The two requests share no state and may be issued in any order.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.CityEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.UpdateUserInfoEntity;
import com.rennorex.doctoranswer.module.my.model.AddressCityModel;
import com.rennorex.doctoranswer.module.my.model.AddressCityModelImp;
import com.rennorex.doctoranswer.module.my.model.UpdateUserInfoModel;
import com.rennorex.doctoranswer.module.my.model.UpdateUserInfoModelImp;
import com.rennorex.doctoranswer.module.my.view.AddressCityView;
import com.rennorex.doctoranswer.module.user.view.UpdateUserInfoView;

public class CityPresenter<T> extends IBasePresenter<AddressCityView> {

    private AddressCityModel addressCityModel = new AddressCityModelImp();
    private UpdateUserInfoModel updateUserInfoModel = new UpdateUserInfoModelImp();
    private AddressCityView addressCityView;
    private UpdateUserInfoView updateUserInfoView;

    public CityPresenter(AddressCityView addressCityView) {
        this.addressCityView = addressCityView;
        // The view must also implement UpdateUserInfoView. Otherwise this cast throws
        // ClassCastException when the presenter is built, not later when a profile update returns.
        this.updateUserInfoView = (UpdateUserInfoView) addressCityView;
    }

    public void getCity(int device, String token, String provincecode) {
        if (addressCityModel != null) {
            addressCityModel.loadCity(device, token, provincecode, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity t) {
                    addressCityView.showCity((CityEntity) t);
                }
            });
        }
    }

    public void updateUserInfo(int device, String token, int fieldflag, String fieldvalue) {
        if (updateUserInfoModel != null) {
            updateUserInfoModel.updateUserInfo(device, token, fieldflag, fieldvalue, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity t) {
                    updateUserInfoView.showUserInfo((UpdateUserInfoEntity) t);
                }
            });
        }
    }

}
