/*
 * Declares five callbacks: a QuestionnaireDetailEntity, two ResultBaseEntity results for regain
 * and cancel, a MyWalletEntity and a CheckLoginEntity.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.CheckLoginEntity;
import com.rennorex.doctoranswer.bean.MyWalletEntity;
import com.rennorex.doctoranswer.bean.QuestionnaireDetailEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;

public interface QuestionnaireDetailView {
    void getQuestionnaireDetail(QuestionnaireDetailEntity entity);

    /**
     * This method and cancelQuestionnaire both take the generic ResultBaseEntity, so only the
     * method called tells the two results apart.
     */
    void questionnaireRegain(ResultBaseEntity entity);

    void cancelQuestionnaire(ResultBaseEntity entity);

    void getMyWallet(MyWalletEntity entity);

    void verifyPwd(CheckLoginEntity entity);
}
