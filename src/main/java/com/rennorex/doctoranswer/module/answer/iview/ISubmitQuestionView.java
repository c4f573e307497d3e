/*
 * Single callback handing the implementer the OrderEntity passed to SubmitQuestion.
 */
package com.rennorex.doctoranswer.module.answer.iview;

import com.rennorex.doctoranswer.bean.OrderEntity;

public interface ISubmitQuestionView {

    void SubmitQuestion(OrderEntity entity);
}
