/*
 * Single callback that hands the user-info update result to a view.
 */
package com.rennorex.doctoranswer.module.user.view;

import com.rennorex.doctoranswer.bean.UpdateUserInfoEntity;

public interface UpdateUserInfoView {
    void showUserInfo(UpdateUserInfoEntity updateResultEntity);
}
