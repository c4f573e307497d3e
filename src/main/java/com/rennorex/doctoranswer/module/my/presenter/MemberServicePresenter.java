/*
 * Drives the membership screen: it loads the membership options, opens a membership, creates a
 * recharge order, reads the wallet balance, checks the payment password and loads user info. Five
 * of these six requests go through memberServiceModel, and user info goes through userInfoModel.
 * Each callback casts the result to the matching entity type and calls one MemberServiceView
 * method. The presenter imposes no order on the calls and keeps no state between them, so any
 * sequencing, such as checking the password before opening a membership, is up to the caller.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.CheckLoginEntity;
import com.rennorex.doctoranswer.bean.MemberServiceEntity;
import com.rennorex.doctoranswer.bean.MyWalletEntity;
import com.rennorex.doctoranswer.bean.OpenMembershipEntity;
import com.rennorex.doctoranswer.bean.RechargeGetOrderEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.UserInfoEntity;
import com.rennorex.doctoranswer.module.my.model.MemberServiceModel;
import com.rennorex.doctoranswer.module.my.model.MemberServiceModelImp;
import com.rennorex.doctoranswer.module.my.model.UserInfoModel;
import com.rennorex.doctoranswer.module.my.model.UserInfoModelImp;
import com.rennorex.doctoranswer.module.my.view.MemberServiceView;

/**
 * des: 开通会员服务
 */

public class MemberServicePresenter<T> extends IBasePresenter<MemberServiceView> {

    private MemberServiceModel memberServiceModel = new MemberServiceModelImp();
    private UserInfoModel userInfoModel = new UserInfoModelImp();
    private MemberServiceView memberServiceView;

    public MemberServicePresenter(MemberServiceView memberServiceView) {
        this.memberServiceView = memberServiceView;
    }

    public void getMemberService(int deviceType, String token) {
        if (memberServiceModel != null) {

            // A null model skips this request, as it does every other memberServiceModel request
            // in this class, without notifying the view.
            memberServiceModel.getMemberService(deviceType, token, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity resultBaseEntity) {
                    memberServiceView.showMemberService((MemberServiceEntity) resultBaseEntity);
                }
            });
        }
    }

    /**
     * levelId and payType are passed to the model as given; no range check is made here.
     */
    public void openMembership(int deviceType, String token, int levelId, int payType) {
        if (memberServiceModel != null) {

            memberServiceModel.openMembership(deviceType, token, levelId, payType, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity resultBaseEntity) {
                    memberServiceView.openMembership((OpenMembershipEntity) resultBaseEntity);
                }
            });
        }
    }

    public void getMemberOrder(int deviceType, String token, String productId, String exId, int payType) {
        if (memberServiceModel != null) {

            // Delegates to the model's getRechargeOrder and reports through the view's
            // getRechargeOrder, so the view callback carries that name rather than getMemberOrder.
            memberServiceModel.getRechargeOrder(deviceType, token, productId, exId, payType, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity resultBaseEntity) {
                    memberServiceView.getRechargeOrder((RechargeGetOrderEntity) resultBaseEntity);
                }
            });
        }
    }

    /**
     * des: 获取钱包余额
     *
     * @param deviceType
     * @param token
     * @param openType
     */
    public void getMyWallet(int deviceType, String token, int openType) {
        // openType is not sent to the model. The callback captures it, which requires it to be
        // effectively final, and returns it with the balance so the view knows which action asked
        // for it.
        if (memberServiceModel != null) {

            memberServiceModel.getMyWallet(deviceType, token, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity resultBaseEntity) {
                    memberServiceView.getMyWallet((MyWalletEntity) resultBaseEntity, openType);
                }
            });
        }
    }

    public void verifyPwd(int deviceType, String token, String payPassword, String type) {
        if (memberServiceModel != null) {

            memberServiceModel.verifyPwd(deviceType, token, payPassword, type, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity resultBaseEntity) {
                    // The password check result is read as a CheckLoginEntity.
                    memberServiceView.verifyPwd((CheckLoginEntity) resultBaseEntity);
                }
            });
        }
    }

    public void loadUserInfo(int deviceType, String token) {
        if (userInfoModel != null) {

            // This is the only method that uses userInfoModel; its null check is separate from the
            // memberServiceModel checks.
            userInfoModel.loadUserInfo(deviceType, token, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity resultBaseEntity) {
                    memberServiceView.showUserInfo((UserInfoEntity) resultBaseEntity);
                }
            });
        }
    }

}
