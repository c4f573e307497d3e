/*
 * Callbacks receiving a list of image URL strings through uploadResult and an OrderEntity through
 * SubmitQuestion.
 */
package com.rennorex.doctoranswer.module.answer.iview;

import com.rennorex.doctoranswer.bean.OrderEntity;

import java.util.List;

public interface IMultiTaskUploadView {

    void uploadResult(List<String> imageurllist);

    void SubmitQuestion(OrderEntity entity);
}
