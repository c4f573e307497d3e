/*
 * Contract for user info, member services, the wallet, recharge orders, pay password checks and
 * opening membership, each answered through an OnLoadListener.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface MemberServiceModel {
    void loadUserInfo(int device, String token, final OnLoadListener onLoadListener);

    void getMemberService(int device, String token, final OnLoadListener loadListener);

    /**
     * productid is an int while rechargeType and amount are Strings, so formatting the amount is
     * up to the caller.
     */
    void getRechargeOrder(int device, String token, String rechargeType, String amount,
                          int productid, final OnLoadListener onLoadListener);

    void getMyWallet(int device, String token, final OnLoadListener loadListener);

    void verifyPwd(int device, String token, String paypwd, String type, final OnLoadListener onLoadListener);

    void openMembership(int device, String token, int vipId,int time, final OnLoadListener loadListener);
}
