/*
 * Serves one UserInfoView with two independent requests: user details through UserInfoModelImp,
 * and unread-message data through UnReadMessageModelImp. Each public method starts one request.
 * Its listener casts the result to the matching entity and then calls showUserInfo or
 * showUnReadMessage on the view. Nothing here orders the two calls or their callbacks, so each can
 * be made alone or both together.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.UnReadMessageEntity;
import com.rennorex.doctoranswer.bean.UserInfoEntity;
import com.rennorex.doctoranswer.module.my.model.UnReadMessageModel;
import com.rennorex.doctoranswer.module.my.model.UnReadMessageModelImp;
import com.rennorex.doctoranswer.module.my.model.UserInfoModel;
import com.rennorex.doctoranswer.module.my.model.UserInfoModelImp;
import com.rennorex.doctoranswer.module.my.view.UserInfoView;

public class UserInfoPresenter<T> extends IBasePresenter<UserInfoView> {

    private UserInfoModel userInfoModel;
    private UnReadMessageModel unReadMessageModel;
    private UserInfoView userInfoView;

    /**
     * Both models are created here, so this one presenter can serve either request for the same
     * view.
     */
    public UserInfoPresenter(UserInfoView userInfoView) {
        userInfoModel = new UserInfoModelImp();
        unReadMessageModel = new UnReadMessageModelImp();
        this.userInfoView = userInfoView;
    }

    public void userInfo(int device, String token) {
        if (userInfoModel != null) {
            userInfoModel.loadUserInfo(device, token, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity resultBaseEntity) {
                    UserInfoEntity userInfoEntity = (UserInfoEntity) resultBaseEntity;
                    userInfoView.showUserInfo(userInfoEntity);
                }
            });
        }
    }

    /**
     * source is passed unchanged to the unread-message model, after device and token.
     */
    public void getUnReadMessage(int device, String token, int source) {
        if (unReadMessageModel != null) {
            unReadMessageModel.loadUnReadMessage(device, token, source, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity resultBaseEntity) {
                    // As in the user-info listener, a result of any type other than
                    // UnReadMessageEntity throws ClassCastException before the view is called.
                    UnReadMessageEntity unReadMessageEntity = (UnReadMessageEntity) resultBaseEntity;
                    userInfoView.showUnReadMessage(unReadMessageEntity);
                }
            });
        }
    }
}
