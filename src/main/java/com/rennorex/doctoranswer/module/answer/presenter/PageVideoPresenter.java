/*
 * Loads one page of question-and-answer videos through the page-video model and returns it to the
 * view with the caller's refresh type.
 */
package com.rennorex.doctoranswer.module.answer.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.WenDaPageVideoEntity;
import com.rennorex.doctoranswer.module.answer.iview.IPageVideoView;
import com.rennorex.doctoranswer.module.answer.model.IPageVideoModel;
import com.rennorex.doctoranswer.module.answer.model.PageVideoModelImpl;

public class PageVideoPresenter<T> extends IBasePresenter<IPageVideoView> {
    private IPageVideoView iPageVideoView;
    private IPageVideoModel iPageVideoModel=new PageVideoModelImpl();
    public PageVideoPresenter(IPageVideoView iPageVideoView) {
        this.iPageVideoView = iPageVideoView;
    }
    /**
     * page and rows are ints here, but ChooseExpertPresenter passes strings to a different method
     * on the same model type. refreshType is final so the listener can capture it and return it
     * untouched with the page.
     */
    public void getWenDaVideoPageVideo(int businessType, String token, int page, int rows, int partnum, String diseaseid,final int refreshType){
        if(iPageVideoModel!=null){
            iPageVideoModel.getWenDaVideoPageVideo(businessType, token, page, rows,partnum, diseaseid, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    iPageVideoView.getWenDaPageVideoData((WenDaPageVideoEntity)result,refreshType);
                }
            });
        }

    }

}
