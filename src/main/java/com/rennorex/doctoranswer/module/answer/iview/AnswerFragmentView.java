/*
 * Callback contract with five void methods, each handing one result object to the implementer:
 * unread-message data, a FaXianEntity, wallet data, member-service data and the ResultBaseEntity
 * given to setReadAll.
 */
package com.rennorex.doctoranswer.module.answer.iview;

import com.rennorex.doctoranswer.bean.FaXianEntity;
import com.rennorex.doctoranswer.bean.MemberServiceEntity;
import com.rennorex.doctoranswer.bean.MyWalletEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.UnReadMessageEntity;

public interface AnswerFragmentView {

    public void showUnReadMessage(UnReadMessageEntity entity);

    public void getFaXian(FaXianEntity bean);

    public void getMyWallet(MyWalletEntity bean);

    public void showMemberService(MemberServiceEntity bean);

    public void setReadAll(ResultBaseEntity entity);

}
