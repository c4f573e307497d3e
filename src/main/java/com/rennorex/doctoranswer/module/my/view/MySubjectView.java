/*
 * Declares one callback that delivers a MySubjectEntity together with an int type argument.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.MySubjectEntity;

public interface MySubjectView {
    void getMySubject(MySubjectEntity entity,int type);

}
