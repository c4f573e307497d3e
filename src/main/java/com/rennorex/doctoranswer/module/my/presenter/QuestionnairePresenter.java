/*
 * Requests one page of the question list through the questionnaire model and passes it to the list
 * view together with the caller's refresh flag.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.QuestionnaireEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.my.model.QuestionnaireModel;
import com.rennorex.doctoranswer.module.my.model.QuestionnaireModelImp;
import com.rennorex.doctoranswer.module.my.view.QuestionnaireView;

public class QuestionnairePresenter<T> extends IBasePresenter<QuestionnaireView> {

    private QuestionnaireModel questionnaireModel;
    private QuestionnaireView questionnaireView;

    public QuestionnairePresenter(QuestionnaireView questionnaireView) {
        questionnaireModel = new QuestionnaireModelImp();
        this.questionnaireView = questionnaireView;
    }

    /**
     * rown and page go to the model unchanged, and no bounds are checked here. refreshFlag is
     * never sent to the model. The listener captures it and passes it back with the reply cast to
     * QuestionnaireEntity, so the view receives the same flag the caller gave for this request.
     */
    public void questionnaireList(int deviceType, String deviceId, int usertype, int rown, int page, int refreshFlag) {
        questionnaireModel.questionnaireList(deviceType, deviceId, usertype, rown, page, new OnLoadListener() {
            @Override
            public void onComplete(ResultBaseEntity result) {
                questionnaireView.getQuestionnaire((QuestionnaireEntity) result, refreshFlag);
            }
        });
    }
}
