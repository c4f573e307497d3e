/*
 * Callback contract for a health-membership screen. The implementer receives the super service
 * result, the super level result and the reply to opening a chat with an expert.
 */
package com.rennorex.doctoranswer.module.home.iview;

import com.rennorex.doctoranswer.bean.OpenExpertChatEntity;
import com.rennorex.doctoranswer.bean.SuperLevelEntity;
import com.rennorex.doctoranswer.bean.SuperServiceEntity;

public interface IHealthMemberView {
    void getSuperService(SuperServiceEntity servicetity);

    void getSuperLevel(SuperLevelEntity levelEntity);

    void openChat(OpenExpertChatEntity chatEntity);
}
