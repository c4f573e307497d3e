/*
 * Fetches the topics and answers for one disease through the question-and-answer index model and
 * passes the result to the answer view.
 */
package com.rennorex.doctoranswer.module.answer.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.TopicAndAnswerEntity;
import com.rennorex.doctoranswer.module.answer.iview.IAnswerView;
import com.rennorex.doctoranswer.module.answer.model.IWendaIndexModel;
import com.rennorex.doctoranswer.module.answer.model.WendaIndexModelImp;

public class AnswerPresenter<T> extends IBasePresenter<IAnswerView> {
    IWendaIndexModel iWendaIndexModel=new WendaIndexModelImp();
    IAnswerView iAnswerView;

    public AnswerPresenter(IAnswerView iAnswerView) {
        this.iAnswerView = iAnswerView;
    }

    public void getTopicAndAnswer(int businessType, String token, String diseaseid){
        // The index model delivers on the Android main thread, so the view method may update
        // widgets. The cast to TopicAndAnswerEntity relies on the model returning that type for
        // this request.
        iWendaIndexModel.getTopicAndAnswer(businessType, token, diseaseid, new OnLoadListener() {
            @Override
            public void onComplete(ResultBaseEntity result) {
                iAnswerView.getTopicAndAnswer((TopicAndAnswerEntity) result);
            }
        });

    }
}
