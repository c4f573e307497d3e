/*
 * Contract for the loadAnswerMyExpert request; its result arrives asynchronously through an
 * OnLoadListener.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface AnswerMyExpertModel {
    void loadAnswerMyExpert(int device, String token, OnLoadListener loadlitener);

}
