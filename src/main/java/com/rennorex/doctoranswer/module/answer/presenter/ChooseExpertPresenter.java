/*
 * Loads the expert list for a chosen disease and body part through the page-video model and passes
 * it to the choose-expert view as a ChooseExpertEntity.
 */
package com.rennorex.doctoranswer.module.answer.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.ChooseExpertEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.answer.iview.IChooseExpert;
import com.rennorex.doctoranswer.module.answer.model.IPageVideoModel;
import com.rennorex.doctoranswer.module.answer.model.ISubmitQuestionModel;
import com.rennorex.doctoranswer.module.answer.model.PageVideoModelImpl;
import com.rennorex.doctoranswer.module.answer.model.SubmitQuestionModelImp;

public class ChooseExpertPresenter<T> extends IBasePresenter<IChooseExpert> {
    /**
     * This is the view that receives the expert list, set once in the constructor.
     */
    private IChooseExpert iChooseExpert;
    IPageVideoModel iPageVideoModel =new PageVideoModelImpl();
    ISubmitQuestionModel submitQuestionModel=new SubmitQuestionModelImp();
    public ChooseExpertPresenter(IChooseExpert iChooseExpert) {
        this.iChooseExpert = iChooseExpert;
    }

    /**
     * All filter and paging values are strings passed unchanged to the model, so parsing and range
     * checks are up to the model or server. Each call yields one callback carrying one
     * ChooseExpertEntity.
     */
    public void findExpertByDisease(int businessType, String token, String page, String rows,String partnum,String diseaseid){
        iPageVideoModel.findExpertByDisease(businessType, token, page, rows, partnum,diseaseid, new OnLoadListener() {
            @Override
            public void onComplete(ResultBaseEntity result) {
                iChooseExpert.getExpertList((ChooseExpertEntity) result);
            }
        });

    }

    public void submitQuestionnaire(int businessType, String token, String servicetype, String expertid, String diseaseid, String amount, String questionnairedata, String realname, String age, String sex, String diseaseduration){
    }


}
