/*
 * Declares one callback that receives a QuestionnaireEntity and an int type argument.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.QuestionnaireEntity;

public interface QuestionnaireView {
    void getQuestionnaire(QuestionnaireEntity entity,int type);

}
