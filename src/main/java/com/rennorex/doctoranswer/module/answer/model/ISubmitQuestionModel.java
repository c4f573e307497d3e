/*
 * Declares one call that sends a questionnaire with patient name, sex, age, disease details,
 * service type, amount and expert id, reporting through OnLoadListener.
 */
package com.rennorex.doctoranswer.module.answer.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

/**
 * Description:提交问题业务逻辑处理接口
 */
public interface ISubmitQuestionModel {
    void submitQuestionnaire(int device, String token, int diseaseid, String diseaseduration, String realname,
                             int sex, int age, String questionnairedata, String servicetype, String amount,
                             String expertid, String zddisease, OnLoadListener onLoadListener);
}
