/*
 * Fetches the topics and answers for one disease for the personal-info view, using the same
 * index-model request as AnswerPresenter.
 */
package com.rennorex.doctoranswer.module.answer.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.TopicAndAnswerEntity;
import com.rennorex.doctoranswer.module.answer.iview.IPersonaInfoView;
import com.rennorex.doctoranswer.module.answer.model.IWendaIndexModel;
import com.rennorex.doctoranswer.module.answer.model.WendaIndexModelImp;

public class PersonalnfoPresenter<T> extends IBasePresenter<IPersonaInfoView> {
    IWendaIndexModel iWendaIndexModel=new WendaIndexModelImp();
    IPersonaInfoView personaInfoView;

    public PersonalnfoPresenter(IPersonaInfoView personaInfoView) {
        this.personaInfoView = personaInfoView;
    }

    public void getTopicAndAnswer(int businessType, String token, String diseaseid){
        // The model delivers on the Android main thread, so the view can update widgets directly.
        // The result is cast to TopicAndAnswerEntity, which the index model produces for this
        // request.
        iWendaIndexModel.getTopicAndAnswer(businessType, token, diseaseid, new OnLoadListener() {
            @Override
            public void onComplete(ResultBaseEntity result) {
                personaInfoView.getTopicAndAnswer((TopicAndAnswerEntity) result);
            }
        });

    }
}
