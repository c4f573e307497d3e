/*
 * Single callback receiving an ExpertClassPageVideoEntity together with its currentPage number.
 */
package com.rennorex.doctoranswer.module.answer.iview;

import com.rennorex.doctoranswer.bean.ExpertClassPageVideoEntity;

public interface ExpertClassPageVideoView {
    void getExpertClassPageVideoData(ExpertClassPageVideoEntity entity, int currentPage);
}
