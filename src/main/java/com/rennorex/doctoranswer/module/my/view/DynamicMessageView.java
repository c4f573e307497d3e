/*
 * Declares four callbacks, each handing the implementer a different entity type: a
 * DynamicMessageEntity with an int type, a deletion result, a QuestionnaireDetailEntity and a
 * ResultBaseEntity.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.DeleteDynamicMessageEntity;
import com.rennorex.doctoranswer.bean.DynamicMessageEntity;
import com.rennorex.doctoranswer.bean.QuestionnaireDetailEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;

public interface DynamicMessageView {

    void showDynamicMessage(DynamicMessageEntity entity, int type);

    /**
     * An int postion travels with the deletion result, and its meaning is fixed by whoever calls
     * this.
     */
    void deleteDynamicMessage(DeleteDynamicMessageEntity entity, int postion);

    void getQuestionnaireDetail(QuestionnaireDetailEntity entity);

    void getDynamicRead(ResultBaseEntity entity);
}
