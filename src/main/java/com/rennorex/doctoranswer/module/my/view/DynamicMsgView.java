/*
 * Declares two callbacks: getDynamemic takes a DynamicMsgEntity with an int addSonCount, and
 * setDynamic takes a DynamicReadEntity.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.DynamicMsgEntity;
import com.rennorex.doctoranswer.bean.DynamicReadEntity;

public interface DynamicMsgView {
    void getDynamemic(DynamicMsgEntity dynamicMsgEntity,int addSonCount);
    void setDynamic(DynamicReadEntity dynamreadicMsgEntity);
}
