/*
 * Asks ServiceJumpWechatImp's jumpWechat for a WeChatSeriveEntity and passes it to the
 * WechatServiceView given at construction. Unlike the other presenters shown here,
 * playWechatService needs only the device value and no token. Its listener casts the completed
 * result and then calls the view's wechatService.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.WeChatSeriveEntity;
import com.rennorex.doctoranswer.module.my.model.ServiceJumpWechatImp;
import com.rennorex.doctoranswer.module.my.model.ServiceJumpWechatModel;
import com.rennorex.doctoranswer.module.my.view.WechatServiceView;

public class WechatServicePreseter<T> extends IBasePresenter<WechatServiceView> {
    private ServiceJumpWechatModel wechatModel;
    private WechatServiceView wechatServiceView;

    public WechatServicePreseter(WechatServiceView wechatServiceView) {
        this.wechatServiceView = wechatServiceView;
        wechatModel = new ServiceJumpWechatImp();
    }

    public void playWechatService(int device) {
        if (wechatModel != null) {
            wechatModel.jumpWechat(device, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity resultBaseEntity) {
                    // A result that is not a WeChatSeriveEntity throws ClassCastException here,
                    // before the view is called.
                    WeChatSeriveEntity weChatSeriveEntity = (WeChatSeriveEntity) resultBaseEntity;

                    wechatServiceView.wechatService(weChatSeriveEntity);

                }
            });
        }
    }
}
