/*
 * Declares six callbacks through which one implementer receives results: a CheckLoginEntity, an
 * OpenMembershipEntity, a RechargeGetOrderEntity, a MyWalletEntity with an int type, a
 * MemberServiceEntity and a UserInfoEntity.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.CheckLoginEntity;
import com.rennorex.doctoranswer.bean.MemberServiceEntity;
import com.rennorex.doctoranswer.bean.MyWalletEntity;
import com.rennorex.doctoranswer.bean.OpenMembershipEntity;
import com.rennorex.doctoranswer.bean.RechargeGetOrderEntity;
import com.rennorex.doctoranswer.bean.UserInfoEntity;

public interface MemberServiceView {
    void verifyPwd(CheckLoginEntity entity);

    void openMembership(OpenMembershipEntity entity);

    void getRechargeOrder(RechargeGetOrderEntity entity);

    /**
     * This is the only callback here that takes an int type argument in addition to its entity.
     */
    void getMyWallet(MyWalletEntity entity, int type);

    void showMemberService(MemberServiceEntity memberServiceEntity);
    void showUserInfo(UserInfoEntity entity);
}
