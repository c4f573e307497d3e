/*
 * Declares paying an order by orderid with paytype, jfdknum and shijiamount, reporting the outcome
 * through OnLoadListener.
 */
package com.rennorex.doctoranswer.module.answer.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

/**
 * Description:提交问诊订单后支付的模型层接口
 */
public interface TiWenOrderPayModel {
    void getTiWenOrderPay(int device, String token, String orderid, int paytype, int jfdknum,
            double shijiamount, OnLoadListener onLoadListener);
}
