/*
 * Model contract for the health-membership requests. Each method takes the request parameters plus
 * an OnLoadListener that receives the parsed result.
 */
package com.rennorex.doctoranswer.module.home.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface HealthMemberServiceModel {
    void getHelthMemberServiceModel(int deivce, String token, OnLoadListener loadListener);

    /**
     * The token comes before the device here, the reverse of the other two methods.
     */
    void getSuperLevel(String token, int deivce, OnLoadListener loadListener);

    void openChat(int device, String userkey, String experid, String type, OnLoadListener loadListener);
}
