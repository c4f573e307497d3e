/*
 * Drives the answer fragment screen by starting one request per public method and forwarding each
 * result to the matching AnswerFragmentView method. Member service, wallet and discovery requests
 * go through the answer-fragment model, and unread-message requests go through the unread-message
 * model. The view is fixed at construction, and both models are created with the presenter.
 * Requests are independent and may be made in any order. Results come back through OnLoadListener
 * callbacks, and each callback casts the generic ResultBaseEntity to the concrete type for its
 * request.
 */
package com.rennorex.doctoranswer.module.answer.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.FaXianEntity;
import com.rennorex.doctoranswer.bean.MemberServiceEntity;
import com.rennorex.doctoranswer.bean.MyWalletEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.UnReadMessageEntity;
import com.rennorex.doctoranswer.module.answer.iview.AnswerFragmentView;
import com.rennorex.doctoranswer.module.answer.model.AnswerFragmentModel;
import com.rennorex.doctoranswer.module.answer.model.AnswerFragmentModelImp;
import com.rennorex.doctoranswer.module.my.model.UnReadMessageModel;
import com.rennorex.doctoranswer.module.my.model.UnReadMessageModelImp;

public class AnswerFragmentPresenter<T> extends IBasePresenter<AnswerFragmentView> {
    /**
     * This is the target for every callback. It is set only in the constructor, so the view passed
     * there must stay valid while requests are in flight.
     */
    private AnswerFragmentView answerFragmentView;
    private AnswerFragmentModel answerFragmentModel = new AnswerFragmentModelImp();
    private UnReadMessageModel unReadMessageModel = new UnReadMessageModelImp();

    public AnswerFragmentPresenter(AnswerFragmentView answerFragmentView) {
        this.answerFragmentView = answerFragmentView;
    }

    public void getMemberService(int businessType, String access_token) {
        if (answerFragmentModel != null) {
            answerFragmentModel.getMemberService(businessType, access_token, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    // The cast assumes the model delivers a MemberServiceEntity for this request;
                    // any other type would throw ClassCastException inside the callback.
                    answerFragmentView.showMemberService((MemberServiceEntity) result);

                }
            });
        }
    }

    public void getMyWallet(int businessType, String access_token) {
        if (answerFragmentModel != null) {
            answerFragmentModel.getMyWallet(businessType, access_token, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    answerFragmentView.getMyWallet((MyWalletEntity) result);

                }
            });
        }

    }

    public void getFaXian(int businessType, String access_token) {

        if (answerFragmentModel != null) {
            answerFragmentModel.getFaXian(businessType, access_token, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    answerFragmentView.getFaXian((FaXianEntity) result);

                }
            });
        }

    }

    public void getUnReadMessage(int businessType, String access_token,int userType) {
        if (unReadMessageModel != null) {
            // Unread counts come from the model in the my module, not from the answer-fragment
            // model, and userType is handed to it unchanged.
            unReadMessageModel.loadUnReadMessage(businessType, access_token,userType, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    answerFragmentView.showUnReadMessage((UnReadMessageEntity) result);

                }
            });
        }
    }


    public void setReadingAll(int businessType, String access_token) {
        if (unReadMessageModel != null) {
            unReadMessageModel.setReadAll(businessType, access_token, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    // setReadAll receives the raw ResultBaseEntity without a cast, so any result
                    // type the model delivers is accepted here.
                    answerFragmentView.setReadAll(result);

                }
            });
        }
    }


}
