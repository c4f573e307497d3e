/*
 * Declares a single callback that passes a CityEntity to the implementing class.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.CityEntity;

public interface AddressCityView {
    void showCity(CityEntity city);
}
