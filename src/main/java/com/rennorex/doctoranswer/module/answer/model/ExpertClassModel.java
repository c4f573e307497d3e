/*
 * Declares two loads, the ExpertClassShouYe data and the body part list, each reporting through
 * OnLoadListener.
 */
package com.rennorex.doctoranswer.module.answer.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

/**
 * 爱心问诊模型接口
 */

public interface ExpertClassModel {
    void getExpertClassShouYe(int device, String token, OnLoadListener onLoadListener);
    void getBodyPartList(int device, String token, OnLoadListener onLoadListener);
}
