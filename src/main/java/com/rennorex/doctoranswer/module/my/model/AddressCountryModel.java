/*
 * Contract for loading the country-level address list, delivering the result to an OnLoadListener.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface AddressCountryModel {
    void loadCountry(int device, String token, OnLoadListener loadlitener);

}
