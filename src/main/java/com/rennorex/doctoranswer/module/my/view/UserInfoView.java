/*
 * Declares two callbacks for one implementer, one receiving a UserInfoEntity and the other an
 * UnReadMessageEntity.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.UnReadMessageEntity;
import com.rennorex.doctoranswer.bean.UserInfoEntity;

public interface UserInfoView {
    void showUserInfo(UserInfoEntity entity);

    void showUnReadMessage(UnReadMessageEntity entity);


}
