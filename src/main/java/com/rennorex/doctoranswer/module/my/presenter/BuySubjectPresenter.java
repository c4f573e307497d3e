/*
 * Requests a page of purchased subjects and returns it to the view. buySubject forwards device,
 * token, page and rows to the model, then on completion casts the result to BuySubjectEntity and
 * calls the view's BuySubject with the unchanged refreshFlag.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.BuySubjectEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.my.model.BuySubjectModel;
import com.rennorex.doctoranswer.module.my.model.BuySubjectModelImp;
import com.rennorex.doctoranswer.module.my.view.BuySubjectView;

public class BuySubjectPresenter<T> extends IBasePresenter<BuySubjectView> {

    private BuySubjectModel buySubjectModel = new BuySubjectModelImp();

    private BuySubjectView buySubjectView;

    public BuySubjectPresenter(BuySubjectView buySubjectView) {
        this.buySubjectView = buySubjectView;
    }

    public void buySubject(int device, String token, int page, int rows, final int refreshFlag) {
        if (buySubjectModel != null) {
            buySubjectModel.buySubject(device, token, page, rows, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity t) {
                    // refreshFlag is captured from the enclosing call, so each callback carries
                    // the flag of the request that produced it.
                    buySubjectView.BuySubject((BuySubjectEntity) t, refreshFlag);
                }
            });
        }
    }

}
