/*
 * Fetches a static page by its page code and hands the result to the view.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.StaticPageEntity;
import com.rennorex.doctoranswer.module.my.model.StaticPageModel;
import com.rennorex.doctoranswer.module.my.model.StaticPageModelImp;
import com.rennorex.doctoranswer.module.my.view.StaticPageView;

public class StaticPagePresenter<T> extends IBasePresenter<StaticPageView> {

    private StaticPageModel staticPageModel;
    private StaticPageView staticPageView;

    public StaticPagePresenter(StaticPageView iStaticPageView) {
        staticPageModel = new StaticPageModelImp();
        this.staticPageView = iStaticPageView;
    }

    /**
     * Unlike the other requests in this package, only deviceType and pagecode are sent, with no
     * deviceId. The reply is cast to StaticPageEntity and shown through showStaticPage.
     */
    public void getStaticPage(int deviceType, String pagecode) {
        if (staticPageModel != null) {
            staticPageModel.loadStaticPage(deviceType, pagecode, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    staticPageView.showStaticPage((StaticPageEntity) result);
                }
            });

        }
    }

}
