/*
 * Relays three requests from the view to one shared model and returns each reply to the same view:
 * service details, level, and opening a chat with an expert. Each method builds an anonymous
 * OnLoadListener whose onComplete casts the ResultBaseEntity to the type that the view method
 * expects. The calls are independent, and this class requires no order between them.
 */
package com.rennorex.doctoranswer.module.home.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.OpenExpertChatEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.SuperLevelEntity;
import com.rennorex.doctoranswer.bean.SuperServiceEntity;
import com.rennorex.doctoranswer.module.home.iview.IHealthMemberView;
import com.rennorex.doctoranswer.module.home.model.HealthMemberServiceModel;
import com.rennorex.doctoranswer.module.home.model.IHealthMemberImp;

/**
 * 服务界面的presenter
 */

public class HealthMemberPreseter<T> extends IBasePresenter<IHealthMemberView> {
    private IHealthMemberView healthMemberView;
    private HealthMemberServiceModel memberServiceModel = new IHealthMemberImp();

    public HealthMemberPreseter(IHealthMemberView healthMemberView) {
        this.healthMemberView = healthMemberView;
    }

    public void getSuperService(int device, String accessToken) {
        if (memberServiceModel != null) {
            memberServiceModel.getHelthMemberServiceModel(device, accessToken, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    healthMemberView.getSuperService((SuperServiceEntity) result);
                }
            });
        }
    }

    /**
     * The token comes first and the device second, unlike getSuperService; the model receives them
     * in that same order.
     */
    public void getSuperLevel(String accessToken, int device) {
        if (memberServiceModel != null) {
            memberServiceModel.getSuperLevel(accessToken, device, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    healthMemberView.getSuperLevel((SuperLevelEntity) result);
                }
            });
        }
    }

    public void openSuperChat(int device, String token, String expertId, String serviceId) {
        if (memberServiceModel != null) {
            memberServiceModel.openChat(device, token, expertId, serviceId, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    // The cast assumes the model reports an OpenExpertChatEntity for this call; a
                    // different subtype throws ClassCastException.
                    healthMemberView.openChat((OpenExpertChatEntity) result);
                }
            });
        }
    }
}
