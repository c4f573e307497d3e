/*
 * Contract for binding an invitation number to the account and for loading invite-friends data,
 * each reporting through an OnLoadListener.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface BindInvitationModel {
    void bindInvitation(int device, String token, String Invitenum, OnLoadListener loadlitener);

    void inviteFriends(int device, String token, OnLoadListener onLoadListener);
}
