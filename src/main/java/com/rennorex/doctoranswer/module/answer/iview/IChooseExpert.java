/*
 * Two callbacks: one receives a ChooseExpertEntity, the other, SubmitQuestion, receives an
 * OrderEntity.
 */
package com.rennorex.doctoranswer.module.answer.iview;

import com.rennorex.doctoranswer.bean.ChooseExpertEntity;
import com.rennorex.doctoranswer.bean.OrderEntity;

public interface IChooseExpert {

    void getExpertList(ChooseExpertEntity entity);

    void SubmitQuestion(OrderEntity entity);

}
