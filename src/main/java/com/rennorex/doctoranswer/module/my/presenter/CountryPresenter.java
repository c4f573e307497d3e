/*
 * Loads the country list: getCountry passes the device and token to the model, and the model's
 * completion callback casts the result to CountryEntity and hands it to the view stored by the
 * constructor.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.CountryEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.my.model.AddressCountryModel;
import com.rennorex.doctoranswer.module.my.model.AddressCountryModelImp;
import com.rennorex.doctoranswer.module.my.view.AddressCountryView;

public class CountryPresenter<T> extends IBasePresenter<AddressCountryView> {

    private AddressCountryModel addressCountryModel = new AddressCountryModelImp();

    private AddressCountryView addressCountryView;

    public CountryPresenter(AddressCountryView addressCountryView) {
        this.addressCountryView = addressCountryView;
    }

    public void getCountry(int device, String token) {
        if (addressCountryModel != null) {
            addressCountryModel.loadCountry(device, token, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity t) {
                    // The model must deliver a CountryEntity; any other ResultBaseEntity subtype
                    // throws ClassCastException inside the callback.
                    addressCountryView.showCountry((CountryEntity) t);
                }
            });
        }
    }

}
