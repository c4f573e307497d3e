/*
 * Declares four callbacks, receiving a RechargeBeanEntity, a RechargeGetOrderEntity, a
 * ResultBaseEntity status and a ConfigRechargeEntity.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.ConfigRechargeEntity;
import com.rennorex.doctoranswer.bean.RechargeBeanEntity;
import com.rennorex.doctoranswer.bean.RechargeGetOrderEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;

public interface RechargeView {
    void getRecharge(RechargeBeanEntity entity);

    void getRechargeOrder(RechargeGetOrderEntity entity);

    /**
     * This status result arrives as the generic ResultBaseEntity rather than as a dedicated type.
     */
    void getWxRechargeStatus(ResultBaseEntity entity);

    void getConfigRechargeOrder(ConfigRechargeEntity entity);


}
