/*
 * Declares a single callback that passes a CountryEntity to the implementing class.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.CountryEntity;

public interface AddressCountryView {
    void showCountry(CountryEntity country);
}
