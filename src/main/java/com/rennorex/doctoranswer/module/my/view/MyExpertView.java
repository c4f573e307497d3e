/*
 * Declares one callback that receives a MyExpertEntity and an int type argument.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.MyExpertEntity;

public interface MyExpertView {

    void showMyExpert(MyExpertEntity entity,int type );
}
