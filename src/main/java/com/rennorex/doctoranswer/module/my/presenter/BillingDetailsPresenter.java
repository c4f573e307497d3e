/*
 * Fetches one page of billing records and forwards it to the view. getBillingDetails passes
 * device, token, page and rows to the model. When the model completes, the result is cast to
 * BillingDetailsEntity and delivered together with the caller's refreshFlag, which the presenter
 * never reads or changes.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.BillingDetailsEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.my.model.BillingDetailsModel;
import com.rennorex.doctoranswer.module.my.model.BillingDetailsModelImp;
import com.rennorex.doctoranswer.module.my.view.BillingDetailsView;

public class BillingDetailsPresenter<T> extends IBasePresenter<BillingDetailsView> {
    private BillingDetailsModel billingDetailsModel = new BillingDetailsModelImp();

    private BillingDetailsView billingDetailsView;

    public BillingDetailsPresenter(BillingDetailsView billingDetailsView) {
        this.billingDetailsView = billingDetailsView;
    }

    /**
     * refreshFlag is final so the anonymous listener can capture it, and it returns to the view
     * untouched, so the view gets back the same flag it sent with the request.
     */
    public void getBillingDetails(int device, String token, int page, int rows, final int refreshFlag){
        if (billingDetailsModel != null){
            billingDetailsModel.getBillingDetails(device, token, page, rows, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity t) {
                    billingDetailsView.getBillingDetails((BillingDetailsEntity) t,refreshFlag);
                }
            });
        }
    }

}
