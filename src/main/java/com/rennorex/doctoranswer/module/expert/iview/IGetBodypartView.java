/*
 * Callback contract that delivers the body-part list and, with an int flag, a body-part disease
 * page.
 */
package com.rennorex.doctoranswer.module.expert.iview;

import com.rennorex.doctoranswer.bean.BodyPartDiseaseEntity;
import com.rennorex.doctoranswer.bean.BodyPartListEntity;

public interface IGetBodypartView {

    void getBodypart(BodyPartListEntity entity);
    void getBodypartDisease(BodyPartDiseaseEntity bodyPartDiseaseEntity,int flag);

}
