/*
 * Declares one callback that delivers a BillingDetailsEntity together with an int type argument,
 * whose meaning callers and implementers must agree on.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.BillingDetailsEntity;

public interface BillingDetailsView {

    void getBillingDetails(BillingDetailsEntity entity, int type);
}
