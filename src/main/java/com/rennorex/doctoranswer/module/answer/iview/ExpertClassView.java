/*
 * Two callbacks delivering a BodyPartListEntity and an ExpertClassShouYeEntity; nothing in the
 * interface fixes an order between them.
 */
package com.rennorex.doctoranswer.module.answer.iview;

import com.rennorex.doctoranswer.bean.BodyPartListEntity;
import com.rennorex.doctoranswer.bean.ExpertClassShouYeEntity;

public interface ExpertClassView {

    public void getBodyPartList(BodyPartListEntity bean);

    public void getExpertClassShouYe(ExpertClassShouYeEntity bean);

}
