/*
 * Declares two callbacks, one taking a UserInfoEntity and the other a PointInfoEntity plus an int
 * page.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.PointInfoEntity;
import com.rennorex.doctoranswer.bean.UserInfoEntity;

public interface IntegralView {

    void showUserInfo(UserInfoEntity entity);
    void getPointInfo(PointInfoEntity entity,int page);


}
