/*
 * Loads the unread-message data for one business type and passes it to the view.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.UnReadMessageEntity;
import com.rennorex.doctoranswer.module.my.model.UnReadMessageModel;
import com.rennorex.doctoranswer.module.my.model.UnReadMessageModelImp;
import com.rennorex.doctoranswer.module.my.view.UnReadMessageView;

public class UnReadMessagePresenter<T> extends IBasePresenter<UnReadMessageView> {

    private UnReadMessageModel unReadMessageModel;
    private UnReadMessageView unReadMessageView;

    public UnReadMessagePresenter(UnReadMessageView unReadMessageView) {
        unReadMessageModel = new UnReadMessageModelImp();
        this.unReadMessageView = unReadMessageView;
    }

    /**
     * businesstype is forwarded unchanged, and the reply is cast to UnReadMessageEntity. The
     * presenter keeps no count between calls, so each call is a fresh request.
     */
    public void getUnReadMessage(int deviceType, String deviceId, int businesstype) {
        if (unReadMessageModel != null) {
            unReadMessageModel.loadUnReadMessage(deviceType, deviceId, businesstype, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    unReadMessageView.getUnReadMessage((UnReadMessageEntity) result);
                }
            });
        }
    }
}
