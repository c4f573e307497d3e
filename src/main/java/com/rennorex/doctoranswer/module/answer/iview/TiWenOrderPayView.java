/*
 * Four void callbacks, each handing one result object to the implementer: a TiWenOrderPayEntity,
 * the CheckLoginEntity given to verifyPwd, a MyWalletEntity, and the ResultBaseEntity given to
 * cancelQuestionnaire.
 */
package com.rennorex.doctoranswer.module.answer.iview;

import com.rennorex.doctoranswer.bean.CheckLoginEntity;
import com.rennorex.doctoranswer.bean.MyWalletEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.TiWenOrderPayEntity;

public interface TiWenOrderPayView {

    void getTiWenOrderPay(TiWenOrderPayEntity entity);
    void verifyPwd(CheckLoginEntity entity);

    void getMyWallet(MyWalletEntity bean);

    void cancelQuestionnaire(ResultBaseEntity entity);

}
