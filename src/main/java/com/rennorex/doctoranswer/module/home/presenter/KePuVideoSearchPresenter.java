/*
 * Runs a video keyword search through the video model and returns the results to the search view.
 * getKepuVideoList passes the query, page and rows to the model. The anonymous listener casts the
 * reply to SearchVideoEntity and delivers it with the caller's refreshFlag.
 */
package com.rennorex.doctoranswer.module.home.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.SearchVideoEntity;
import com.rennorex.doctoranswer.module.home.iview.IVideoSearchView;
import com.rennorex.doctoranswer.module.home.model.KePuSearchVideoImp;
import com.rennorex.doctoranswer.module.home.model.KePuVideoModel;

public class KePuVideoSearchPresenter<T> extends IBasePresenter<IVideoSearchView> {
    private IVideoSearchView iVideoSearchView;
    private KePuVideoModel kePuVideoModel = new KePuSearchVideoImp();
    public KePuVideoSearchPresenter(IVideoSearchView iVideoSearchView) {
        this.iVideoSearchView = iVideoSearchView;
    }

    /**
     * refreshFlag is final so that the anonymous listener can read it after this method returns.
     * The cast in the callback assumes a SearchVideoEntity reply.
     */
    public void getKepuVideoList(int device , String token , String str , int page , int rows ,final int refreshFlag) {
        kePuVideoModel.getKepuVideo(device,token,str,page,rows, new OnLoadListener() {
            @Override
            public void onComplete(ResultBaseEntity entity) {
                iVideoSearchView.videoSearch((SearchVideoEntity) entity,refreshFlag);
            }
        });
    }
}
