/*
 * Handles two account-level requests through one model. unregisterLogin sends the device and token
 * to the model's exitApp and reports an ExitAppEntity. getAppVersion sends the device, the user
 * type and the app version string and reports an AppVersionEntity. Each result reaches the view
 * through its own method, and the two calls share no state besides the model and the view.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.AppVersionEntity;
import com.rennorex.doctoranswer.bean.ExitAppEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.my.model.ExipAppModel;
import com.rennorex.doctoranswer.module.my.model.ExipAppModelImp;
import com.rennorex.doctoranswer.module.my.view.ExitAppView;

public class ExipAppPresenter<T> extends IBasePresenter<ExitAppView> {

    private ExipAppModel exipAppModel = new ExipAppModelImp();

    private ExitAppView exitAppView;

    public ExipAppPresenter(ExitAppView exitAppView) {
        this.exitAppView = exitAppView;
    }

    public void unregisterLogin(int device, String token) {
        if (exipAppModel != null) {
            exipAppModel.exitApp(device, token, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity t) {
                    exitAppView.unregisterLogin((ExitAppEntity) t);

                }
            });
        }
    }

    /**
     * Takes no token, unlike unregisterLogin, and forwards the version string as given, with no
     * parsing or comparison in the presenter.
     */
    public void getAppVersion(int device, int usertype, String version) {
        if (exipAppModel != null) {
            exipAppModel.getAppVersion(device, usertype, version, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity t) {
                    exitAppView.getAppVersion((AppVersionEntity) t);
                }
            });
        }
    }
}
