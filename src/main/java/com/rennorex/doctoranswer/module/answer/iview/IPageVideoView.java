/*
 * Single callback passing a WenDaPageVideoEntity together with its currentPage number.
 */
package com.rennorex.doctoranswer.module.answer.iview;

import com.rennorex.doctoranswer.bean.WenDaPageVideoEntity;

public interface IPageVideoView {

    void getWenDaPageVideoData(WenDaPageVideoEntity entity, int currentPage);
}
