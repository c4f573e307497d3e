/*
 * Mediates a dynamic-message screen across two models. The message model pages through messages,
 * deletes one by id and reports a read action, and the questionnaire model fetches the
 * questionnaire for an order. Each call forwards its arguments and routes the model's result to
 * its own view method, passing the caller's refreshFlag or pos through unchanged. The calls share
 * only the view and the two models, so they may be made in any order.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.DeleteDynamicMessageEntity;
import com.rennorex.doctoranswer.bean.DynamicMessageEntity;
import com.rennorex.doctoranswer.bean.QuestionnaireDetailEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.my.model.DynamicMessageModel;
import com.rennorex.doctoranswer.module.my.model.DynamicMessageModelImp;
import com.rennorex.doctoranswer.module.my.model.QuestionnaireModel;
import com.rennorex.doctoranswer.module.my.model.QuestionnaireModelImp;
import com.rennorex.doctoranswer.module.my.view.DynamicMessageView;

public class DynamicMessagePresenter<T> extends IBasePresenter<DynamicMessageView>{
    private DynamicMessageModel dynamicMessageModel = new DynamicMessageModelImp();
    private DynamicMessageView dynamicMessageView;
    private QuestionnaireModel questionnaireModel = new QuestionnaireModelImp();

    public DynamicMessagePresenter(DynamicMessageView dynamicMessageView) {
        this.dynamicMessageView = dynamicMessageView;
    }

    public void getDynamicMessage(int device, String token, int usertype, int page, int rows, final int refreshFlag) {
        if (dynamicMessageModel != null) {
            dynamicMessageModel.loadDynamicMessage(device, token, usertype, page, rows, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity t) {
                    dynamicMessageView.showDynamicMessage((DynamicMessageEntity) t, refreshFlag);
                }
            });
        }
    }

    /**
     * pos is not sent to the model. It is captured and returned with the delete result, so the
     * view receives the list position it supplied.
     */
    public void deleteDynamicMessage(int device, String token, int userdynamicid, final int pos) {
        if (dynamicMessageModel != null) {
            dynamicMessageModel.deleteDynamicMessage(device, token, userdynamicid, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity t) {
                    dynamicMessageView.deleteDynamicMessage((DeleteDynamicMessageEntity) t, pos);
                }
            });
        }
    }
    public void getDynamicRead(int device, String token, int userdynamicid, int msgtype) {
        if (dynamicMessageModel != null) {
            dynamicMessageModel.getDynamicRead(device, token, userdynamicid, msgtype, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity t) {
                  // The result is passed on as a plain ResultBaseEntity with no cast, so the view
                  // must handle whatever subtype the model delivers.
                  dynamicMessageView.getDynamicRead(t);
                }
            });
        }
    }

    /**
     * Uses questionnaireModel directly, without the null guard the message-model calls have; the
     * field is set when the presenter is created.
     */
    public void questionnaireDetail(int device,String token,String orderid){
        questionnaireModel.questionnaireDetail(device, token, orderid, new OnLoadListener() {
            @Override
            public void onComplete(ResultBaseEntity t) {
                dynamicMessageView.getQuestionnaireDetail((QuestionnaireDetailEntity) t);
            }
        });
    }

}
