/*
 * Serves an invitation screen with two independent requests through one model. bindInvitation
 * submits an invitation number and reports a BindInvitationEntity, while userScanningQr calls the
 * model's inviteFriends and reports an InViteFriendsEntity. Each request has its own view
 * callback, and neither depends on the other's result, so they can be issued in either order.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.BindInvitationEntity;
import com.rennorex.doctoranswer.bean.InViteFriendsEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.my.model.BindInvitationModel;
import com.rennorex.doctoranswer.module.my.model.BindInvitationModelImp;
import com.rennorex.doctoranswer.module.my.view.BindInvitationView;

public class BindInvitationPresenter<T> extends IBasePresenter<BindInvitationView>{
    private BindInvitationModel bindInvitationModel = new BindInvitationModelImp();

    private BindInvitationView bindInvitationView;

    public BindInvitationPresenter(BindInvitationView bindInvitationView) {
        this.bindInvitationView = bindInvitationView;
    }
    /**
     * Invitenum is passed to the model without any check, so empty or null values reach the model
     * as given.
     */
    public void bindInvitation(int device, String token, String Invitenum){
        if (bindInvitationModel != null){
            bindInvitationModel.bindInvitation(device, token,Invitenum, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity t) {
                    bindInvitationView.bindInvitation((BindInvitationEntity) t);
                }
            });
        }
    }

    public void userScanningQr(int device, String token){
        if (bindInvitationModel != null){
            bindInvitationModel.inviteFriends(device,  token, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity t) {
                    // The call made here is the model's inviteFriends, and the result must be an
                    // InViteFriendsEntity or the cast throws ClassCastException.
                    bindInvitationView.inviteFriends((InViteFriendsEntity) t);
                }
            });
        }
    }
}
