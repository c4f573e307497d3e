/*
 * Forwards an expert keyword search to the model and hands the reply back to the view.
 * getExpertSearch starts the request with an anonymous OnLoadListener. When the model calls
 * onComplete, the result goes to the view together with the refresh value the caller supplied.
 */
package com.rennorex.doctoranswer.module.home.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.ExpertSearchEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.home.iview.IExpertSearchView;
import com.rennorex.doctoranswer.module.home.model.ExpertSearchModel;
import com.rennorex.doctoranswer.module.home.model.IExpertSearchModel;

public class ExpertSearchPresenter<T> extends IBasePresenter<IExpertSearchView> {
    private IExpertSearchView expertSearchView;
    /**
     * Created once per presenter, so every search from this instance goes through the same model
     * object.
     */
    private ExpertSearchModel expertSearchModel = new IExpertSearchModel();

    public ExpertSearchPresenter(IExpertSearchView expertSearchView) {
        this.expertSearchView = expertSearchView;
    }

    public void getExpertSearch(int device, String token, String keyWord, int page,int rows,final int refresh) {
        expertSearchModel.expertSearch(device,token, keyWord,page,rows, new OnLoadListener() {
            @Override
            public void onComplete(ResultBaseEntity result) {
                // The cast assumes the model completes with an ExpertSearchEntity; any other
                // subtype throws ClassCastException here.
                expertSearchView.expertSearch((ExpertSearchEntity) result,refresh);
            }
        });
    }
}
