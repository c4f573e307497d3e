/*
 * Loads a page of the user's experts and passes it to the MyExpertView, together with the caller's
 * refresh type.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.MyExpertEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.my.model.MyExpertModel;
import com.rennorex.doctoranswer.module.my.model.MyExpertModelImp;
import com.rennorex.doctoranswer.module.my.view.MyExpertView;

/**
 * des: 我的专家
 */

public class MyExpertPresenter<T> extends IBasePresenter<MyExpertView> {

    private MyExpertModel myExpertModel = new MyExpertModelImp();
    private MyExpertView myExpertView;

    public MyExpertPresenter(MyExpertView myExpertView) {
        this.myExpertView = myExpertView;
    }

    public void getMyExpert(int devType, String token, int pageIndex, int pageSize, final int refreshType) {
        if (myExpertModel != null) {

            // pageIndex and pageSize go to the model, while refreshType stays local and is
            // captured by the callback. Each response therefore carries the refresh type of the
            // call that made it.
            myExpertModel.loadMyExpert(devType, token, pageIndex, pageSize, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity resultBaseEntity) {
                    myExpertView.showMyExpert((MyExpertEntity) resultBaseEntity, refreshType);
                }
            });

        }
    }
}
