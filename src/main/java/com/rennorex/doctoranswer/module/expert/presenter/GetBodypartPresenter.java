/*
 * Serves the body-part screen with two independent requests to the expert model: the body part
 * list, and a paged list of diseases for one body part. Each result goes straight to the view, and
 * the disease page also brings back the caller's refresh flag.
 */
package com.rennorex.doctoranswer.module.expert.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.BodyPartDiseaseEntity;
import com.rennorex.doctoranswer.bean.BodyPartListEntity;
import com.rennorex.doctoranswer.module.expert.iview.IGetBodypartView;
import com.rennorex.doctoranswer.module.expert.model.ExpertModelImp;
import com.rennorex.doctoranswer.module.expert.model.IExpertModel;

public class GetBodypartPresenter<T> extends IBasePresenter<IGetBodypartView> {

    /**
     * Set once in the constructor; both callbacks report to it.
     */
    IGetBodypartView iGetBodypartView;
    IExpertModel expertModel = new ExpertModelImp();

    public GetBodypartPresenter (IGetBodypartView iGetBodypartView){
        this.iGetBodypartView = iGetBodypartView;
    }

    /**
     * 获取部位关联的疾病
     * @param cliType
     * @param token
     * @param bodypartid
     */
    public void bodypartDisease(int cliType, String token, int bodypartid, int pagenum, int pagesize, final int refreshflag){
        // Paging is left to the caller: pagenum and pagesize go to the model as given, and
        // refreshflag returns with the page so the view can tell which call the page answers.
        if(expertModel != null){
            expertModel.bodypartDisease(cliType, token, bodypartid, pagenum, pagesize, new OnLoadListener<BodyPartDiseaseEntity>() {
                @Override
                public void onComplete(BodyPartDiseaseEntity bodyPartDiseaseEntity) {
                    iGetBodypartView.getBodypartDisease(bodyPartDiseaseEntity, refreshflag);
                }
            });
        }
    }

    /**
     * Takes no paging arguments, unlike bodypartDisease, and forwards the BodyPartListEntity to
     * the view's getBodypart.
     */
    public void bodypartList(int cliType, String token){
        if(expertModel != null){
            expertModel.getBodyPartList(cliType, token, new OnLoadListener<BodyPartListEntity>() {
                @Override
                public void onComplete(BodyPartListEntity bodyPartListEntity) {
                    iGetBodypartView.getBodypart(bodyPartListEntity);
                }
            });
        }
    }



}
