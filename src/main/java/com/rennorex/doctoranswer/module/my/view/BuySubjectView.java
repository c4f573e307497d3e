/*
 * Declares one callback, BuySubject, that receives a BuySubjectEntity and an int type argument.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.BuySubjectEntity;

public interface BuySubjectView {
    void BuySubject(BuySubjectEntity entity,int type);
}
