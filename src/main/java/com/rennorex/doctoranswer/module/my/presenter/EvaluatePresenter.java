/*
 * Submits an evaluation of an order and reports the outcome. assessOrder forwards the order id,
 * the assessment and the qita text to the questionnaire model. The completion callback hands the
 * raw ResultBaseEntity to the view without a cast, so the view decides how to read it.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.my.model.QuestionnaireModel;
import com.rennorex.doctoranswer.module.my.model.QuestionnaireModelImp;
import com.rennorex.doctoranswer.module.my.view.EvaluateView;

public class EvaluatePresenter<T> extends IBasePresenter<EvaluateView> {
    /**
     * This field is package-private, unlike the view field, so code in the same package can read
     * or replace it.
     */
    QuestionnaireModel questionnaireModel = new QuestionnaireModelImp();
    private EvaluateView evaluateView;

    public EvaluatePresenter(EvaluateView evaluateView) {
        this.evaluateView = evaluateView;
    }

    public void assessOrder(int device, String token, String orderid, String assessment, String qita) {
        questionnaireModel.assessOrder(device, token, orderid, assessment, qita, new OnLoadListener() {

            @Override
            public void onComplete(ResultBaseEntity t) {
                evaluateView.evaluateResult(t);
            }
        });
    }
}
