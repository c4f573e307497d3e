/*
 * Drives a recharge screen: it lists recharge options, creates a recharge order from an order and
 * product or from a configured recharge entry, and checks payment status. Each method forwards its
 * arguments to the recharge model once, and the listener hands the reply to the matching view
 * method. No state is kept between calls, so any sequence, such as creating an order before
 * checking its status, is up to the caller.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.ConfigRechargeEntity;
import com.rennorex.doctoranswer.bean.RechargeBeanEntity;
import com.rennorex.doctoranswer.bean.RechargeGetOrderEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.my.model.RechargeModel;
import com.rennorex.doctoranswer.module.my.model.RechargeModelImp;
import com.rennorex.doctoranswer.module.my.view.RechargeView;

public class RechargePresenter<T> extends IBasePresenter<RechargeView> {

    private RechargeModel rechargeModel;
    private RechargeView rechargeView;

    public RechargePresenter(RechargeView rechargeView) {
        rechargeModel = new RechargeModelImp();
        this.rechargeView = rechargeView;
    }

    /**
     * The reply is cast to RechargeBeanEntity. If the model is null, nothing is requested and the
     * view is never called.
     */
    public void getRecharge(int deviceType, String deviceId) {
        if (rechargeModel != null) {
            rechargeModel.getRecharge(deviceType, deviceId, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    rechargeView.getRecharge((RechargeBeanEntity) result);
                }
            });
        }
    }

    /**
     * orderid, productid and smyrz are forwarded unchanged. The reply is cast to
     * RechargeGetOrderEntity.
     */
    public void getRechargeOrder(int deviceType, String deviceId, String orderid, String productid, int smyrz) {
        if (rechargeModel != null) {
            rechargeModel.getRechargeOrder(deviceType, deviceId, orderid, productid, smyrz, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    rechargeView.getRechargeOrder((RechargeGetOrderEntity) result);
                }
            });
        }
    }

    /**
     * Differs from getRechargeOrder by identifying the purchase with configrechargeid instead of
     * orderid and productid. The reply is cast to ConfigRechargeEntity.
     */
    public void getConfigRechargeOrder(int deviceType, String deviceId, String configrechargeid, int smyrz) {
        if (rechargeModel != null) {
            rechargeModel.getConfigRechargeOrder(deviceType, deviceId, configrechargeid, smyrz, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    rechargeView.getConfigRechargeOrder((ConfigRechargeEntity) result);
                }
            });
        }
    }

    /**
     * Each call makes exactly one status request, and the reply goes to the view uncast. Checking
     * again means calling this method again.
     */
    public void getWxRechargeStatus(int deviceType, String deviceId, String orderid) {
        if (rechargeModel != null) {
            rechargeModel.getWxRechargeStatus(deviceType, deviceId, orderid, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    rechargeView.getWxRechargeStatus(result);
                }
            });
        }
    }

}
