/*
 * Loads pages of experts filtered by a body part id: pageData on the expert model fetches each
 * page, and the presenter passes it to the view with the caller's refresh flag.
 */
package com.rennorex.doctoranswer.module.expert.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.NewExpertPageEntity;
import com.rennorex.doctoranswer.module.expert.iview.IExpertHomeForBodypartView;
import com.rennorex.doctoranswer.module.expert.model.ExpertModelImp;
import com.rennorex.doctoranswer.module.expert.model.IExpertModel;

public class ExpertForBodypartPresenter<T> extends IBasePresenter<IExpertHomeForBodypartView> {

    IExpertHomeForBodypartView iExpertHomeForBodypartView;
    IExpertModel iExpertModel = new ExpertModelImp();
    public ExpertForBodypartPresenter (IExpertHomeForBodypartView iExpertHomeForBodypartView){
        this.iExpertHomeForBodypartView = iExpertHomeForBodypartView;
    }

    /**
     * bodypartid is a String here, while GetBodypartPresenter sends a body part id as an int.
     * refreshFlag never reaches the model; the listener returns it with the page.
     */
    public void getExpertForBodypart(int cliType, String token, int pagenum, int pagesize, String bodypartid, final int refreshFlag){
        if(iExpertModel != null){
            iExpertModel.pageData(cliType, token, pagenum, pagesize, bodypartid, new OnLoadListener<NewExpertPageEntity>() {
                @Override
                public void onComplete(NewExpertPageEntity newExpertPageEntity) {
                    iExpertHomeForBodypartView.getExpertForBodypart(newExpertPageEntity, refreshFlag);

                }
            });
        }
    }
}
