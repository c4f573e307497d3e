/*
 * Loads the department list and, for a chosen department, a page of its experts, and passes each
 * reply to the view. Both methods delegate to one HomeAskModel and cast the result inside an
 * anonymous OnLoadListener. getDepartExpList carries refreshFlag through unchanged, so the view
 * receives it with the matching page.
 */
package com.rennorex.doctoranswer.module.home.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.DepartExpListEntity;
import com.rennorex.doctoranswer.bean.ExpertDepartmentEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.home.iview.IHomeAskExpertView;
import com.rennorex.doctoranswer.module.home.model.HomeAskModel;
import com.rennorex.doctoranswer.module.home.model.IHomeAskExpertImp;

public class HomeAskExpertPresenter<T> extends IBasePresenter<IHomeAskExpertView> {
    private IHomeAskExpertView askExpertView;
    private HomeAskModel homeAskModel = new IHomeAskExpertImp();

    public HomeAskExpertPresenter(IHomeAskExpertView askExpertView) {
        this.askExpertView = askExpertView;
    }

    public void getDepartment(int device, String token) {
        homeAskModel.getDepartment(device, token, new OnLoadListener() {
            @Override
            public void onComplete(ResultBaseEntity result) {
                askExpertView.getDepartment((ExpertDepartmentEntity) result);
            }
        });
    }

    /**
     * page and rows arrive as strings and go to the model as they are. refreshFlag is final so
     * that the anonymous listener can capture it.
     */
    public void getDepartExpList(int device, String token, String departID, String page, String rows, final int refreshFlag) {
        homeAskModel.getDepartExpList(device, token, departID, page, rows, new OnLoadListener() {
            @Override
            public void onComplete(ResultBaseEntity result) {
                askExpertView.getDepartExpList((DepartExpListEntity) result, refreshFlag);
            }
        });
    }
}
