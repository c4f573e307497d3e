/*
 * Loads the user's subject list and passes it to the MySubjectView, together with the caller's
 * refresh type.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.MySubjectEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.my.model.MySubjectModel;
import com.rennorex.doctoranswer.module.my.model.MySubjectModelImp;
import com.rennorex.doctoranswer.module.my.view.MySubjectView;

/**
 * des: 我预约的专家
 */

public class MySubjectPresenter<T> extends IBasePresenter<MySubjectView> {

    private MySubjectModel mySubjectModel = new MySubjectModelImp();
    private MySubjectView mySubjectView;

    public MySubjectPresenter(MySubjectView mySubjectView) {
        this.mySubjectView = mySubjectView;
    }

    public void getMySubject(int devType, String token, final int refreshType) {
        if (mySubjectModel != null) {
            // No page arguments are sent, so the model gets only the device type and token.
            // refreshType is captured by the callback and returned unchanged with the result.
            mySubjectModel.getMySubject(devType, token, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity resultBaseEntity) {

                    mySubjectView.getMySubject((MySubjectEntity) resultBaseEntity, refreshType);

                }
            });

        }
    }
}
