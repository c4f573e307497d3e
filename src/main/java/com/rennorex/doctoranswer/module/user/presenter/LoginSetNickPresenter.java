/*
 * Drives the last registration step. It asks the model for a nickname, then registers the phone
 * number with a chosen nickname. Each result is cast to the entity type that the matching
 * IEndRegView method takes.
 */
package com.rennorex.doctoranswer.module.user.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.LoginBeanEntity;
import com.rennorex.doctoranswer.bean.NickNameEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.user.model.IRegModel;
import com.rennorex.doctoranswer.module.user.model.SetNewNameImp;
import com.rennorex.doctoranswer.module.user.view.IEndRegView;

public class LoginSetNickPresenter<T> extends IBasePresenter<IEndRegView> {
    private IRegModel iRegModel = new SetNewNameImp();
    private IEndRegView iEndRegView;

    public LoginSetNickPresenter( IEndRegView iEndRegView) {
        this.iEndRegView = iEndRegView;
    }

    public void getNickName(int device){
        // Unlike setBewRegin, this method has no null check. The field is set by its initialiser,
        // so the call goes through.
        iRegModel.setNickname(device, new OnLoadListener() {
            @Override
            public void onComplete(ResultBaseEntity entity) {
                iEndRegView.getNickName((NickNameEntity) entity);
            }
        });
    }

    public void setBewRegin(int device, String cellphone, String nickname){
        if (iRegModel != null){
            iRegModel.setNewRegin(device, cellphone, nickname, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity entity) {
                    // Registration replies with a LoginBeanEntity, and any other type makes this
                    // cast throw.
                    iEndRegView.setReg((LoginBeanEntity) entity);
                }
            });
        }
    }
}
