/*
 * Callback contract for the expert home screen. It receives the home data, the body-part list,
 * wallet data, the updateMePart result (typed as PayPassWordEntity) and unread-message data.
 */
package com.rennorex.doctoranswer.module.expert.iview;

import com.rennorex.doctoranswer.bean.BodyPartListEntity;
import com.rennorex.doctoranswer.bean.ExpertShouYeEntity;
import com.rennorex.doctoranswer.bean.MyWalletEntity;
import com.rennorex.doctoranswer.bean.PayPassWordEntity;
import com.rennorex.doctoranswer.bean.UnReadMessageEntity;

public interface IExpertHomeView {
    void getExpertShouYe(ExpertShouYeEntity expertShouYeEntity);
    void getBodyPartList(BodyPartListEntity bodyPartListEntity) ;
    void getMyWallet(MyWalletEntity myWalletEntity);
    void updateMePart(PayPassWordEntity payPassWordEntity);
    void showUnReadMessage(UnReadMessageEntity countEntity);

}
