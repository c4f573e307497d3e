/*
 * Fetches a page of the points detail list and hands it to the IntegralDetailsView as a
 * PointInfoEntity, together with the caller's refresh type.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.PointInfoEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.my.model.IntegralDetailsModel;
import com.rennorex.doctoranswer.module.my.model.IntegralDetailsModelImp;
import com.rennorex.doctoranswer.module.my.view.IntegralDetailsView;

/**
 * des: 积分明细
 */

public class IntegralDetailsPresenter<T> extends IBasePresenter<IntegralDetailsView> {

    private IntegralDetailsModel totalIntegralModel = new IntegralDetailsModelImp();
    private IntegralDetailsView integralDetailsView;

    public IntegralDetailsPresenter(IntegralDetailsView integralDetailsView) {
        this.integralDetailsView = integralDetailsView;
    }
    /**
     * des: 获取积分明细列表
     *
     * @param devType
     * @param token
     * @param pageIndex
     * @param pageSize
     * @param refreshType
     */
    public void pointInfo(int devType, String token, int pageIndex, int pageSize, final int refreshType) {

        // refreshType is not sent to the model. It is final so the callback can capture it and
        // echo it back unchanged, which lets the view match each response to the kind of request
        // that produced it.
        if (totalIntegralModel != null) {
            totalIntegralModel.getIntegralDetail(devType, token, pageIndex, pageSize, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    // Throws ClassCastException if the model completes with a result that is not a
                    // PointInfoEntity.
                    integralDetailsView.getPointInfo((PointInfoEntity) result, refreshType);
                }
            });
        }
    }
}
