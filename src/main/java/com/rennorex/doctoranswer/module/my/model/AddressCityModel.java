/*
 * Contract for loading the cities under a given province code, with results delivered to an
 * OnLoadListener.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface AddressCityModel {
    void loadCity(int device, String token, String provincecode, OnLoadListener loadlitener);

}
