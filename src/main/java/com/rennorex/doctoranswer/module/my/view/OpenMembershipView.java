/*
 * Declares four callbacks, each receiving its own entity type: three results whose names refer to
 * membership, and a SendSmsEntity from getSms.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.OpenMembershipByEnterpriseEntity;
import com.rennorex.doctoranswer.bean.OpenMembershipChangeStateEntity;
import com.rennorex.doctoranswer.bean.OpenMembershipPutongEntity;
import com.rennorex.doctoranswer.bean.SendSmsEntity;

public interface OpenMembershipView {
    void openMembershipQiye(OpenMembershipByEnterpriseEntity entity);

    /**
     * Each membership callback has its own entity type, so an implementer handles the three
     * outcomes in separate methods.
     */
    void openMembershipChangeState(OpenMembershipChangeStateEntity entity);

    void openMembershiPutong(OpenMembershipPutongEntity entity);


    void getSms(SendSmsEntity entity);
}
