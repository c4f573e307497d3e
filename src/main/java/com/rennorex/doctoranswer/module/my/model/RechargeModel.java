package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

/**
 * 功能：充值相关操作层接口定义
 */

public interface RechargeModel {
    /**
     * 获取充值金额列表
     * @param device
     * @param token
     * @param loadlitener
     */
    void getRecharge(int device,String token,final OnLoadListener loadlitener);
    /**
     * 获取充值订单
     * @param device
     * @param token
     * @param product_id
     * @param exid
     * @param paytype
     * @param loadlitener
     */
    void getRechargeOrder(int device,String token,String product_id,String exid,int paytype, final OnLoadListener loadlitener);
    /**
     * 获取配置充值订单
     * @param device
     * @param token
     * @param amount
     * @param paytype
     * @param loadlitener
     */
    void getConfigRechargeOrder(int device,String token,String amount,int paytype,final OnLoadListener loadlitener);

    void getWxRechargeStatus(int device ,String token,String orderid,final OnLoadListener loadlitener);

}
