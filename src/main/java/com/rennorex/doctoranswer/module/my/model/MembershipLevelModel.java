/*
 * Declares the contract for loading the membership level with a device type and token.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface MembershipLevelModel {
    public void getMembershipLevel(int device, String token, OnLoadListener loadlitener);

}
