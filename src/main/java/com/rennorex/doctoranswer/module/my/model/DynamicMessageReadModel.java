/*
 * Contract for loading one dynamic message's details by its messageid string, reported to an
 * OnLoadListener.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface DynamicMessageReadModel {
    void loadDynamicMessageDetails(int device, String token, String messageid, OnLoadListener loadlitener);

}
