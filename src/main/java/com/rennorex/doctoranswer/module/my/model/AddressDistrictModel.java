/*
 * Contract for loading the districts under a city code, delivering them to an OnLoadListener.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface AddressDistrictModel {
    void loadDistrict(int device, String token, String citycode, OnLoadListener loadlitener);

}
