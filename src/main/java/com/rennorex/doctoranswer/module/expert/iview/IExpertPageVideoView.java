/*
 * Callback that receives one page of expert video data together with an int flag.
 */
package com.rennorex.doctoranswer.module.expert.iview;

import com.rennorex.doctoranswer.bean.ExpertPageVideoEntity;

public interface IExpertPageVideoView {
    void  getExpertPageVideo(ExpertPageVideoEntity videoEntity,int flag);

}
