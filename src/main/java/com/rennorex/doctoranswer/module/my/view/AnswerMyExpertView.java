/*
 * Declares one callback, showAnswerMyExpert, that receives a MyExpertEntity from its caller.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.MyExpertEntity;

public interface AnswerMyExpertView {

    void showAnswerMyExpert(MyExpertEntity entity );

}
