/*
 * Declares one callback, showMessage, that passes a MessageEntity to the implementer.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.MessageEntity;

public interface MessageView {
    void showMessage(MessageEntity entity);

}
