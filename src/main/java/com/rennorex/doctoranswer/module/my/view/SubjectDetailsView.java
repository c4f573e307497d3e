/*
 * Declares five callbacks: subject details, wallet data with an int type, a BuyUserSubEntity, a
 * UserPiEntity and a CheckLoginEntity.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.BuyUserSubEntity;
import com.rennorex.doctoranswer.bean.CheckLoginEntity;
import com.rennorex.doctoranswer.bean.MyWalletEntity;
import com.rennorex.doctoranswer.bean.SubjectDetailsEntity;
import com.rennorex.doctoranswer.bean.UserPiEntity;

public interface SubjectDetailsView {
    void getSubjectDetails(SubjectDetailsEntity entity);

    /**
     * Unlike the other four callbacks, this one takes an extra int type argument.
     */
    void getMyWallet(MyWalletEntity myWalletEntity, int type);

    void sendHealth(BuyUserSubEntity entity);

    void getImgPath(UserPiEntity entity);

    void verifyPwd(CheckLoginEntity e);
}
