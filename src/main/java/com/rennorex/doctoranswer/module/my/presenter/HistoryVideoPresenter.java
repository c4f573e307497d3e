/*
 * Loads one page of the history video list and deletes single entries, both through the same
 * model. Each call's callback forwards the result to the HistoryVideoView. The two calls are
 * independent, and the presenter keeps no list state, so it does not refresh the list after a
 * delete.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.HistoryVideoEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.my.model.HistoricalPlayImp;
import com.rennorex.doctoranswer.module.my.model.HistoricalPlayModel;
import com.rennorex.doctoranswer.module.my.view.HistoryVideoView;

/**
 * des:  历史视频
 */

public class HistoryVideoPresenter<T> extends IBasePresenter<HistoryVideoView> {

    private HistoricalPlayModel historyModel = new HistoricalPlayImp();
    private HistoryVideoView historyVideoView;

    public HistoryVideoPresenter(HistoryVideoView historyView) {
        this.historyVideoView = historyView;
    }

    /**
     * des: 网络请求方法
     *
     * @param token
     * @param devType
     */
    public void getHistoryVideo(String token, int devType, String page, String rows) {
        // page and rows go through unchanged as strings; nothing is validated here, and a null
        // model skips the request without telling the view.
        if (historyModel != null) {

            historyModel.getHistoryVideoList(token, devType, page, rows, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity resultBaseEntity) {

                    historyVideoView.getHistory((HistoryVideoEntity) resultBaseEntity);

                }
            });

        }
    }
    /**
     * des: 删除指定历史视频
     *
     * @param token
     * @param devType
     * @param videoid
     */
    public void delHistory(String token, int devType, String videoid) {
        if (historyModel != null) {

            historyModel.deleteVideo(token, devType, videoid, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity resultBaseEntity) {
                    // The delete result is passed on as the base ResultBaseEntity with no cast, so
                    // any subtype the model returns is accepted.
                    historyVideoView.delHistory(resultBaseEntity);
                }
            });

        }
    }

}
