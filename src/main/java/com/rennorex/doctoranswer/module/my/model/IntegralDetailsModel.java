/*
 * Contract for fetching one page of integral detail records, with int page and rows and the result
 * sent to an OnLoadListener.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

/**
 * 获取积分详情数据
 */

public interface IntegralDetailsModel {
    void getIntegralDetail(int device, String token,int page,int rows, final OnLoadListener loadListener);
}
