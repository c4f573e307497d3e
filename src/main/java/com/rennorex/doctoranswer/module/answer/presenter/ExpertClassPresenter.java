/*
 * Loads the data for the expert-category screen, namely the category home-page data and the
 * body-part list. Each is fetched through the expert-category model and handed to its own
 * ExpertClassView method. The two requests are independent, so they may be started in any order or
 * together, and each result arrives in its own callback.
 */
package com.rennorex.doctoranswer.module.answer.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.BodyPartListEntity;
import com.rennorex.doctoranswer.bean.ExpertClassShouYeEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.answer.iview.ExpertClassView;
import com.rennorex.doctoranswer.module.answer.model.ExpertClassModel;
import com.rennorex.doctoranswer.module.answer.model.ExpertClassModelImp;

public class ExpertClassPresenter<T> extends IBasePresenter<ExpertClassView> {
    private ExpertClassView expertClassView;
    /**
     * This model is package-private and created with the presenter; both requests go through this
     * one instance.
     */
    ExpertClassModel expertClassModel =new ExpertClassModelImp();

    public ExpertClassPresenter(ExpertClassView expertClassView) {
        this.expertClassView = expertClassView;
    }

    public void getExpertClassShouYe(int businessType, String access_token) {
        if(expertClassModel!=null){
            expertClassModel.getExpertClassShouYe(businessType, access_token, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    expertClassView.getExpertClassShouYe((ExpertClassShouYeEntity) result);
                }
            });
        }
    }
    public void bodypartList(int businessType, String access_token){
        if(expertClassModel!=null){
            expertClassModel.getBodyPartList(businessType, access_token, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    // Casts to BodyPartListEntity, the same entity type that WenDaModelImp
                    // delivers for its body-part request.
                    expertClassView.getBodyPartList((BodyPartListEntity) result);
                }
            });
        }
    }
}
