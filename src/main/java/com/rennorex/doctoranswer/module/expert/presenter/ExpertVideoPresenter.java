/*
 * Loads pages of one expert's videos for an expert video list view: the page number and size go to
 * the expert model, and each page returns to the view with the caller's refresh flag.
 */
package com.rennorex.doctoranswer.module.expert.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.ExpertPageVideoEntity;
import com.rennorex.doctoranswer.module.expert.iview.IExpertPageVideoView;
import com.rennorex.doctoranswer.module.expert.model.ExpertModelImp;
import com.rennorex.doctoranswer.module.expert.model.IExpertModel;

public class ExpertVideoPresenter<T> extends IBasePresenter<IExpertPageVideoView> {

    private IExpertPageVideoView iExpertPageVideoView;
    private IExpertModel iExpertModel = new ExpertModelImp();

    public ExpertVideoPresenter(IExpertPageVideoView iExpertPageVideoView) {
        this.iExpertPageVideoView = iExpertPageVideoView;
    }

    /**
     * 获取专家详情中的视频详情
     *
     * @param clitype
     * @param token
     * @param expertid
     */
    public void getExpertPageVideo(int clitype, String token, int expertid, int pageNum, int pageSize, final int refresh_flag) {
        // Uses the same expertDetailVideo call as ExpertDetailPresenter, but with an
        // ExpertPageVideoEntity listener. refresh_flag never reaches the model; the listener
        // captures it and hands it back unchanged with the page.
        if (iExpertModel != null) {
            iExpertModel.expertDetailVideo(clitype, token, expertid, pageNum, pageSize, new OnLoadListener<ExpertPageVideoEntity>() {
                @Override
                public void onComplete(ExpertPageVideoEntity expertDetailEntity) {
                    iExpertPageVideoView.getExpertPageVideo(expertDetailEntity, refresh_flag);
                }
            });
        }
    }



}
