/*
 * Presenter for the submit-question view, holding the view and a submit-question model created
 * with the presenter.
 */
package com.rennorex.doctoranswer.module.answer.presenter;

import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.module.answer.iview.ISubmitQuestionView;
import com.rennorex.doctoranswer.module.answer.model.ISubmitQuestionModel;
import com.rennorex.doctoranswer.module.answer.model.SubmitQuestionModelImp;

public class SubmitQuestionPresenter<T> extends IBasePresenter<ISubmitQuestionView> {
    /**
     * This package-private model has the same type that MultiTaskUploadPresenter uses to submit a
     * questionnaire and receive an OrderEntity.
     */
    ISubmitQuestionModel submitQuestionModel=new SubmitQuestionModelImp();
    private ISubmitQuestionView iSubmitQuestionView;

    public SubmitQuestionPresenter(ISubmitQuestionView iSubmitQuestionView) {
        this.iSubmitQuestionView = iSubmitQuestionView;
    }

    public  void submitQuestionnaire(int businessType, String token, String servicetype, String expertid, String diseaseid, String amount, String questionnairedata, String realname, String age, String sex, String diseaseduration){
    }



}
