/*
 * Declares one callback that passes an UnReadMessageEntity to the implementing class.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.UnReadMessageEntity;

public interface UnReadMessageView {
    void getUnReadMessage(UnReadMessageEntity entity);
}
