/*
 * Declares the call that loads the user's subjects for a device type and token.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface MySubjectModel {
    public void getMySubject(int deviceType , String userToken, OnLoadListener loadlitener  );
}
