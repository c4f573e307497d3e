/*
 * Sends one ignoreXieyi request through its model and passes the raw result back to the view.
 */
package com.rennorex.doctoranswer.module.answer.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.answer.iview.IgnorexieyiView;
import com.rennorex.doctoranswer.module.answer.model.IgnoreXieyiModel;
import com.rennorex.doctoranswer.module.answer.model.IgnoreXieyiModelImp;

public class IgnoreXieyiPresenter<T> extends IBasePresenter<IgnorexieyiView> {
    private IgnorexieyiView ignorexieyiView;
    /**
     * Created with the presenter; apart from the view, this is the only state.
     */
    private IgnoreXieyiModel ignoreXieyiModel=new IgnoreXieyiModelImp();

    public IgnoreXieyiPresenter(IgnorexieyiView ignorexieyiView) {
        this.ignorexieyiView = ignorexieyiView;
    }

    public  void  ignoreXieyi(int businessType, String access_token){
        if(ignoreXieyiModel!=null){
            ignoreXieyiModel.ignoreXieyi(businessType, access_token, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    // The result is passed on without a cast, so the view receives whatever
                    // ResultBaseEntity the model delivers and decides from it what happened.
                    ignorexieyiView.ignoreXieyi(result);
                }
            });
        }
    }

}
