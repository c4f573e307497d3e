/*
 * Declares two result callbacks, one for a BindInvitationEntity and one for an
 * InViteFriendsEntity, plus getSpToken, which returns a String from the implementer.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.BindInvitationEntity;
import com.rennorex.doctoranswer.bean.InViteFriendsEntity;

public interface BindInvitationView {

    void bindInvitation(BindInvitationEntity entity) ;

    void  inviteFriends(InViteFriendsEntity entity);
    /**
     * Unlike the two callbacks, this method returns a value, so callers read the String from the
     * implementer.
     */
    String getSpToken();


}
