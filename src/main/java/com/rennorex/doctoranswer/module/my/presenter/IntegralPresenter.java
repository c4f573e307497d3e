/*
 * Backs the points screen with two independent requests: a paged points detail list from one model
 * and the user's info from a task model. Each callback casts its result and passes it to the
 * IntegralView. The two calls share no state, so the presenter imposes no order on them.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.PointInfoEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.UserInfoEntity;
import com.rennorex.doctoranswer.module.my.model.IntegralDetailsModel;
import com.rennorex.doctoranswer.module.my.model.IntegralDetailsModelImp;
import com.rennorex.doctoranswer.module.my.model.IntegralTaskModel;
import com.rennorex.doctoranswer.module.my.model.IntegralTaskModelImp;
import com.rennorex.doctoranswer.module.my.view.IntegralView;

/**
 * des: 获取积分列表
 */

public class IntegralPresenter<T> extends IBasePresenter<IntegralView> {

    private IntegralTaskModel integralTaskModel = new IntegralTaskModelImp();
    /**
     * The same model type that IntegralDetailsPresenter uses, so both presenters get the points
     * list through getIntegralDetail.
     */
    private IntegralDetailsModel totalIntegralModel = new IntegralDetailsModelImp();
    private IntegralView integralView;

    public IntegralPresenter(IntegralView integralView) {
        this.integralView = integralView;
    }

    /**
     * refreshType travels only through the callback, unchanged, to getPointInfo.
     */
    public void pointInfo(int devType, String token, int pageIndex, int pageSize, final int refreshType) {
        if (totalIntegralModel != null) {
            totalIntegralModel.getIntegralDetail(devType, token, pageIndex, pageSize, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    integralView.getPointInfo((PointInfoEntity) result, refreshType);
                }
            });
        }
    }

    public void userInfo(int deviceType, String token) {
        // User info comes from the integral task model, not from a separate user info model.
        if (integralTaskModel != null) {
            integralTaskModel.loadUserInfo(deviceType, token, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity resultBaseEntity) {

                    integralView.showUserInfo((UserInfoEntity) resultBaseEntity);
                }
            });
        }
    }

}
