/*
 * Contract for updating one profile field, chosen by fieldflag, to fieldvalue.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface UpdateUserInfoModel {
    void updateUserInfo(int device, String token, int fieldflag, String fieldvalue, OnLoadListener onLoadListener);
}
