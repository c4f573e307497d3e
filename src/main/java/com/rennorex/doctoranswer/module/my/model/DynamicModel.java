/*
 * Contract for paging through dynamics by page and rows and for posting a new dynamic with text
 * content, each answering through an OnLoadListener.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface DynamicModel {
    void getDynamic(int device, String token, int page, int rows, OnLoadListener loadlitener);

    void setDynamic(String content, int device, String token, OnLoadListener loadlitener);
}
