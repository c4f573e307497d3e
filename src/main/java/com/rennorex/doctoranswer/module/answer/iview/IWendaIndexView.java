/*
 * Two callbacks receiving a BodyPartListEntity and a WenDaVideoShouYeEntity; ExpertClassView
 * declares the same getBodyPartList signature.
 */
package com.rennorex.doctoranswer.module.answer.iview;

import com.rennorex.doctoranswer.bean.BodyPartListEntity;
import com.rennorex.doctoranswer.bean.WenDaVideoShouYeEntity;

public interface IWendaIndexView {

    void getBodyPartList(BodyPartListEntity entity);

    void getWenDaVideoShouYe(WenDaVideoShouYeEntity entity);
}
