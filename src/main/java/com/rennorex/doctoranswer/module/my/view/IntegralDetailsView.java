/*
 * Declares one callback that passes a PointInfoEntity together with an int page argument.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.PointInfoEntity;

public interface IntegralDetailsView {
    void getPointInfo(PointInfoEntity entity,int page);

}
