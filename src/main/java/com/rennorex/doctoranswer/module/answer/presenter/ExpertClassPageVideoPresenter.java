/*
 * Loads one page of expert-category videos and hands it to the view together with the refresh type
 * the caller supplied.
 */
package com.rennorex.doctoranswer.module.answer.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.ExpertClassPageVideoEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.answer.iview.ExpertClassPageVideoView;
import com.rennorex.doctoranswer.module.answer.model.ExpertClassPageVideoModel;
import com.rennorex.doctoranswer.module.answer.model.ExpertClassPageVideoModelImpl;

/**
 * 专家分类视频
 */
public class ExpertClassPageVideoPresenter<T> extends IBasePresenter<ExpertClassPageVideoView> {
    private ExpertClassPageVideoView expertClassPageVideoView;
    private ExpertClassPageVideoModel expertClassPageVideoModel=new ExpertClassPageVideoModelImpl();
    public ExpertClassPageVideoPresenter(ExpertClassPageVideoView expertClassPageVideoView) {
        this.expertClassPageVideoView = expertClassPageVideoView;
    }
    /**
     * refreshType is final so the anonymous listener can capture it. It is not sent to the model
     * but returned with the page, so the view can tell which kind of load each page answers when
     * several requests are in flight.
     */
    public void getExpertClassVideoPageVideo(int businessType, String token, int page, int rows, int partnum, String diseaseid,final int refreshType){
        if(expertClassPageVideoModel!=null){
            expertClassPageVideoModel.getExpertClassVideoPageVideo(businessType, token, page, rows,partnum, diseaseid, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    // The cast relies on the model delivering an ExpertClassPageVideoEntity for
                    // this request.
                    expertClassPageVideoView.getExpertClassPageVideoData((ExpertClassPageVideoEntity)result,refreshType);
                }
            });
        }

    }

}
