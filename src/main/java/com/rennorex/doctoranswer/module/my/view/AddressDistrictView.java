/*
 * Declares a single callback that passes a DistrictEntity to the implementing class.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.DistrictEntity;

public interface AddressDistrictView {
    void showDistrict(DistrictEntity district);
}
