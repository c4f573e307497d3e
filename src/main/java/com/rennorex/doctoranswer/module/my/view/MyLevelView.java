/*
 * Declares one callback, getMyLevel, that passes a MyLevelEntity to its implementer.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.MyLevelEntity;

public interface MyLevelView {
    void getMyLevel(MyLevelEntity entity);

}
