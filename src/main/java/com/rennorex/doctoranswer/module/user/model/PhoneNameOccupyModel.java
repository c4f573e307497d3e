package com.rennorex.doctoranswer.module.user.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface PhoneNameOccupyModel {

    /**
     * 手机/昵称唯一判断
     *
     * @param device
     * @param verifyFlag
     * @param verifyValue
     * @param onLoadListener
     */
    void getPhoneNameOccupy(int device, int verifyFlag, String verifyValue, OnLoadListener onLoadListener);
}
