/*
 * Serves a question detail screen: it loads the detail, cancels or regains a questionnaire, reads
 * the wallet and verifies a pay password. Each of these is one model call whose listener forwards
 * the reply to the view method of the same purpose. Detail, wallet and password replies are cast
 * to specific entities, while cancel and regain replies reach the view as plain ResultBaseEntity.
 * Only getMyWallet and verifyPwd test the model for null first.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.CheckLoginEntity;
import com.rennorex.doctoranswer.bean.MyWalletEntity;
import com.rennorex.doctoranswer.bean.QuestionnaireDetailEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.my.model.QuestionnaireModel;
import com.rennorex.doctoranswer.module.my.model.QuestionnaireModelImp;
import com.rennorex.doctoranswer.module.my.view.QuestionnaireDetailView;

public class QuestionnaireDetailPresenter<T> extends IBasePresenter<QuestionnaireDetailView> {

    private QuestionnaireModel questionnaireModel;
    private QuestionnaireDetailView questionnaireDetailView;

    public QuestionnaireDetailPresenter(QuestionnaireDetailView questionnaireDetailView) {
        questionnaireModel = new QuestionnaireModelImp();
        this.questionnaireDetailView = questionnaireDetailView;
    }

    /**
     * orderid selects the record. The reply is cast to QuestionnaireDetailEntity, so a reply of
     * another subtype throws ClassCastException.
     */
    public void questionnaireDetail(int deviceType, String deviceId, String orderid) {
        questionnaireModel.questionnaireDetail(deviceType, deviceId, orderid, new OnLoadListener() {
            @Override
            public void onComplete(ResultBaseEntity result) {
                questionnaireDetailView.getQuestionnaireDetail((QuestionnaireDetailEntity) result);
            }
        });
    }

    /**
     * No cast is applied, so the view gets the base entity and any narrowing is left to it.
     */
    public void cancelQuestionnaire(int deviceType, String deviceId, String orderid) {
        questionnaireModel.cancelQuestionnaire(deviceType, deviceId, orderid, new OnLoadListener() {
            @Override
            public void onComplete(ResultBaseEntity result) {
                questionnaireDetailView.cancelQuestionnaire(result);
            }
        });
    }

    /**
     * Same shape as cancelQuestionnaire: the reply goes to the view uncast.
     */
    public void questionnaireRegain(int deviceType, String deviceId, String orderid) {
        questionnaireModel.questionnaireRegain(deviceType, deviceId, orderid, new OnLoadListener() {
            @Override
            public void onComplete(ResultBaseEntity result) {
                questionnaireDetailView.questionnaireRegain(result);
            }
        });
    }

    /**
     * If the model is null, no request is made and the view gets no callback. Otherwise the reply
     * is cast to MyWalletEntity.
     */
    public void getMyWallet(int deviceType, String deviceId) {
        if (questionnaireModel != null) {
            questionnaireModel.getMyWallet(deviceType, deviceId, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    questionnaireDetailView.getMyWallet((MyWalletEntity) result);
                }
            });
        }
    }

    /**
     * paypassword and type are forwarded as strings. The reply becomes a CheckLoginEntity, the
     * same entity type that PayPsdPresent.checkLoginpwd yields.
     */
    public void verifyPwd(int deviceType, String deviceId, String paypassword, String type) {
        if (questionnaireModel != null) {
            questionnaireModel.verifyPwd(deviceType, deviceId, paypassword, type, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    questionnaireDetailView.verifyPwd((CheckLoginEntity) result);
                }
            });
        }
    }
}
