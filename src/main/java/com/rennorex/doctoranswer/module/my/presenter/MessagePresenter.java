/*
 * Loads the messages of one type and passes the result to the MessageView as a MessageEntity.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.MessageEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.my.model.MessageModel;
import com.rennorex.doctoranswer.module.my.model.MessageModelImp;
import com.rennorex.doctoranswer.module.my.view.MessageView;

/**
 * des:消息
 */

public class MessagePresenter<T> extends IBasePresenter<MessageView> {

    private MessageModel messageModel = new MessageModelImp();
    private MessageView messageView;

    public MessagePresenter(MessageView messageView) {
        this.messageView = messageView;
    }

    public void getMessage(int deviceType, String token, String messageType) {
        // messageType is forwarded unchanged as a string, and no paging values are sent. With a
        // null model nothing is requested and the view is never called back.
        if (messageModel != null) {

            messageModel.loadMessage(deviceType, token, messageType, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity resultBaseEntity) {

                    messageView.showMessage((MessageEntity) resultBaseEntity);
                }
            });
        }
    }
}
