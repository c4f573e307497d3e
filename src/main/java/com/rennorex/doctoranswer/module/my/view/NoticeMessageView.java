/*
 * Declares two callbacks: one passes a NoticeMessageEntity with an int type, and the other a
 * NoticeReadEntity.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.NoticeMessageEntity;
import com.rennorex.doctoranswer.bean.NoticeReadEntity;

public interface NoticeMessageView {
    void showNoticeMessage(NoticeMessageEntity entity,int type);

    /**
     * Two ints, arg and position, accompany the read result, and callers decide what they carry.
     */
    void getNoticeRead(NoticeReadEntity entity, int arg, int position);

}
