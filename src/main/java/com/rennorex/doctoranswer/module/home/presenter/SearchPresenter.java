/*
 * Sends a keyword search to the search model and passes the SearchEntity reply to the view. No
 * page or row count is sent; only device, token and keyword go to the model.
 */
package com.rennorex.doctoranswer.module.home.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.SearchEntity;
import com.rennorex.doctoranswer.module.home.iview.ISearchView;
import com.rennorex.doctoranswer.module.home.model.ISearchModel;
import com.rennorex.doctoranswer.module.home.model.SearchModelImp;

public class SearchPresenter<T> extends IBasePresenter<ISearchView> {
    private ISearchView iSearchView;
    private ISearchModel iSearchModel = new SearchModelImp();


    public SearchPresenter(ISearchView iSearchView) {
        this.iSearchView = iSearchView;
    }

    /**
     * refreshFlag is never sent to the model; it only travels to the view with the result, so the
     * view gets back the value it passed in.
     */
    public void Search(int device, String token, String keyWord, final int refreshFlag) {
        iSearchModel.Search(device, token, keyWord, new OnLoadListener() {
            @Override
            public void onComplete(ResultBaseEntity result) {
                iSearchView.searchData((SearchEntity) result, refreshFlag);
            }
        });
    }
}
