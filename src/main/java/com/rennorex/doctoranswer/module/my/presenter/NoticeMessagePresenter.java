/*
 * Loads pages of system notices and sends a read request for a single notice id, both through one
 * model. Each callback forwards the cast result to the NoticeMessageView.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.NoticeMessageEntity;
import com.rennorex.doctoranswer.bean.NoticeReadEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.my.model.NoticeMessageModel;
import com.rennorex.doctoranswer.module.my.model.NoticeMessageModelImp;
import com.rennorex.doctoranswer.module.my.view.NoticeMessageView;

/**
 * des: 系统通知
 */

public class NoticeMessagePresenter<T> extends IBasePresenter<NoticeMessageView> {

    private NoticeMessageModel noticeMessageModel = new NoticeMessageModelImp();
    private NoticeMessageView noticeMessageView;

    public NoticeMessagePresenter(NoticeMessageView noticeMessageView) {
        this.noticeMessageView = noticeMessageView;
    }

    public void getNoticeMessage(int devType, String token, int userType, int pageIndex, int pageSize, final int refreshType) {
        if (noticeMessageModel != null) {

            // userType, page index and page size go to the model; refreshType is only echoed back
            // through the callback.
            noticeMessageModel.loadNoticeMessage(devType, token, userType, pageIndex, pageSize, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity resultBaseEntity) {
                    noticeMessageView.showNoticeMessage((NoticeMessageEntity) resultBaseEntity, refreshType);
                }
            });
        }
    }

    /**
     * Only systemNoticeId reaches the model. dataType and refreshType are final so the callback
     * can return both to the view with the result, which lets the view tie each response to its
     * request.
     */
    public void getNoticeRead(int devType, String token, int systemNoticeId, final int dataType, final int refreshType) {
        if (noticeMessageModel != null) {
            noticeMessageModel.getNoticeRead(devType, token, systemNoticeId, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity resultBaseEntity) {
                    noticeMessageView.getNoticeRead((NoticeReadEntity) resultBaseEntity, dataType, refreshType);
                }
            });
        }
    }
}
