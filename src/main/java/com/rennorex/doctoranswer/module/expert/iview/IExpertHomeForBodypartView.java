/*
 * Callback that receives one page of expert listing data together with an int flag.
 */
package com.rennorex.doctoranswer.module.expert.iview;

import com.rennorex.doctoranswer.bean.NewExpertPageEntity;

public interface IExpertHomeForBodypartView {
    void getExpertForBodypart(NewExpertPageEntity newExpertPageEntity, int flag);

}
