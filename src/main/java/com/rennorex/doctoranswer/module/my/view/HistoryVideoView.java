/*
 * Declares two callbacks: getHistory receives a HistoryVideoEntity, and delHistory receives a
 * generic ResultBaseEntity.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.HistoryVideoEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;

public interface HistoryVideoView {
    void getHistory(HistoryVideoEntity entity);

    void delHistory(ResultBaseEntity entity);
}
