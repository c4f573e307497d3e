/*
 * Relays token and app-version queries from a view to a TokenModelImp instance, and returns each
 * asynchronous result to that view. Both methods follow one pattern: they call the model with an
 * anonymous OnLoadListener whose onComplete casts the ResultBaseEntity to the concrete type the
 * view method takes.
 */
package com.rennorex.doctoranswer.module.user.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.AppVersionEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.TokenEntity;
import com.rennorex.doctoranswer.module.user.model.TokenModel;
import com.rennorex.doctoranswer.module.user.model.TokenModelImp;
import com.rennorex.doctoranswer.module.user.view.TokenView;

/**
 * MVP Presernter
 */

public class TokenPresenter<T> extends IBasePresenter<TokenView> {
    private TokenView tokenView;
    private TokenModel tokenModel = new TokenModelImp();

    public TokenPresenter(TokenView tokenView) {
        this.tokenView = tokenView;
    }

    public void getToken(int device, String token) {
        if (tokenModel != null) {
            tokenModel.getToken(device, token, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity entity) {
                    // Requires the model to deliver a TokenEntity here, otherwise this cast throws
                    // ClassCastException.
                    tokenView.getToken((TokenEntity) entity);
                }
            });
        }
    }

    public void getAppVersion(int device, String version) {
        if (tokenModel != null) {
            // The version string is passed through unchanged, and the reply is expected as an
            // AppVersionEntity.
            tokenModel.getAppVersion(device, version, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity entity) {
                    tokenView.getAppVersion((AppVersionEntity) entity);
                }
            });
        }
    }


}
