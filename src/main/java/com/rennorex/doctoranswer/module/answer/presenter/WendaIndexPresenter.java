/*
 * Presenter for the question-and-answer index screen: it asks the Q&A model for the video home
 * page data and the body-part list, and passes each result to the view given at construction. The
 * two requests are independent and may be made in any order.
 */
package com.rennorex.doctoranswer.module.answer.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.BodyPartListEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.WenDaVideoShouYeEntity;
import com.rennorex.doctoranswer.module.answer.iview.IWendaIndexView;
import com.rennorex.doctoranswer.module.answer.model.WenDaModel;
import com.rennorex.doctoranswer.module.answer.model.WenDaModelImp;

public class WendaIndexPresenter<T> extends IBasePresenter<IWendaIndexView> {

    WenDaModel wenDaModel = new WenDaModelImp();
    /**
     * Set once in the constructor; both callbacks deliver results through it rather than through
     * the base presenter.
     */
    private IWendaIndexView iWendaIndexView;


    public WendaIndexPresenter(IWendaIndexView iWendaIndexView) {

        this.iWendaIndexView=iWendaIndexView;
    }

    public void getWenDaVideoShouYe(int source, String token) {
        if (wenDaModel!=null) {
            wenDaModel.getWenDaVideoShouYe(source, token, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    // The generic result must be a video home page entity for this cast to
                    // succeed.
                    iWendaIndexView.getWenDaVideoShouYe((WenDaVideoShouYeEntity) result);
                }
            });
        }
    }
    public void bodypartList(int source, String token) {
        if (wenDaModel!=null) {
            wenDaModel.getBodyPartList(source, token, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    // The generic result must be a body-part list entity for this cast to succeed.
                    iWendaIndexView.getBodyPartList((BodyPartListEntity) result);
                }
            });
        }
    }
}
