/*
 * Declares one callback that passes a DynamicMessageReadEntity to the implementing class.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.DynamicMessageReadEntity;

public interface DynamicMessageDetailsView {
    void showDynamicMessageDetails(DynamicMessageReadEntity entity);
}
