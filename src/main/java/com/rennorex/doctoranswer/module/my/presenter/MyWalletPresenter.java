/*
 * Reads the wallet balance and passes it to the MyWalletView as a MyWalletEntity.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.MyWalletEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.my.model.MyWalletModel;
import com.rennorex.doctoranswer.module.my.model.MyWalletModelImp;
import com.rennorex.doctoranswer.module.my.view.MyWalletView;

/**
 * des: 钱包余额
 */

public class MyWalletPresenter<T> extends IBasePresenter<MyWalletView> {

    private MyWalletModel myWalletModel = new MyWalletModelImp();
    private MyWalletView myWalletView;

    public MyWalletPresenter(MyWalletView myWalletView) {
        this.myWalletView = myWalletView;
    }

    /**
     * Unlike MemberServicePresenter.getMyWallet, there is no extra value to echo, so the view gets
     * only the entity. A null model means no request and no callback.
     */
    public void getMyWallet(int devType, String token) {
        if (myWalletModel != null) {
            myWalletModel.getMyWallet(devType, token, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity resultBaseEntity) {
                    myWalletView.getMyWallet((MyWalletEntity) resultBaseEntity);
                }
            });
        }
    }
}
