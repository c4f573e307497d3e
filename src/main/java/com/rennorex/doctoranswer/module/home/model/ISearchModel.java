/*
 * Model contract for a keyword search that reports its result through an OnLoadListener.
 */
package com.rennorex.doctoranswer.module.home.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface ISearchModel {
    void Search(int device, String token, String keywords,  OnLoadListener loadListener);
}
