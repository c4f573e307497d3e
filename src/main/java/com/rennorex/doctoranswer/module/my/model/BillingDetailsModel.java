/*
 * Contract for fetching one page of billing details, sized by page and rows, into an
 * OnLoadListener.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface BillingDetailsModel {
    void getBillingDetails(int device, String token, int page, int rows, OnLoadListener loadlitener);

}
