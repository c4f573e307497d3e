/*
 * Drives a dynamic-message list with one model used by two calls. getDynamicMsg loads a page and
 * returns a DynamicMsgEntity with the caller's refreshFlag. setDynamic sends one item id to the
 * model and returns a DynamicReadEntity. Both results reach the same view through different
 * methods, so a read update never arrives through the list callback.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.DynamicMsgEntity;
import com.rennorex.doctoranswer.bean.DynamicReadEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.my.model.DynamicModel;
import com.rennorex.doctoranswer.module.my.model.DynamicMsgImp;
import com.rennorex.doctoranswer.module.my.view.DynamicMsgView;

public class DynamemicPresenter<T> extends IBasePresenter<DynamicMsgView>{
    private DynamicModel dynamicModel = new DynamicMsgImp();

    private DynamicMsgView dynamicMsgView;

    public DynamemicPresenter(DynamicMsgView dynamicMsgView) {
        this.dynamicMsgView = dynamicMsgView;
    }

    public  void getDynamicMsg(int device, String token, int page, int rows, final int refreshFlag){
        if (dynamicModel != null){
            dynamicModel.getDynamic(device, token, page, rows, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity t) {
                    dynamicMsgView.getDynamemic((DynamicMsgEntity) t,refreshFlag);
                }
            });
        }
    }
    /**
     * Takes the token before the device, the same order the model's setDynamic expects, unlike
     * getDynamicMsg, which puts the device first.
     */
    public void setDynamic(String token ,int device,String dyid){
        if (dynamicModel != null){
            dynamicModel.setDynamic(token,device,dyid,new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity t) {
                    dynamicMsgView.setDynamic((DynamicReadEntity) t);
                }
            });
        }
    }

}
