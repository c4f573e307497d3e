/*
 * Fetches the user's level and passes it to the MyLevelView as a MyLevelEntity.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.MyLevelEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.my.model.EnjoyVipImp;
import com.rennorex.doctoranswer.module.my.model.EnjoyVipModel;
import com.rennorex.doctoranswer.module.my.view.MyLevelView;

public class MyLevelPresenter<T> extends IBasePresenter<MyLevelView> {

    /**
     * The level comes from this model's getLevelType.
     */
    private EnjoyVipModel enjoyVipModel = new EnjoyVipImp();
    private MyLevelView myLevelView;

    public MyLevelPresenter(MyLevelView myLevelView) {
        this.myLevelView = myLevelView;
    }

    /**
     * Takes token before deviceType, unlike the other presenters here, and passes them to the
     * model in that same order. A null model skips the call.
     */
    public void getMyLevel(String token,int deviceType){
        if(enjoyVipModel!=null){
            enjoyVipModel.getLevelType(token, deviceType, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity resultBaseEntity) {
                    myLevelView.getMyLevel((MyLevelEntity) resultBaseEntity);
                }
            });
        }
    }
}
