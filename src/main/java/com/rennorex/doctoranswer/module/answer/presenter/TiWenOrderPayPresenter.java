/*
 * Presenter for paying for a question order: each public method forwards its arguments to a model
 * and, when the model's callback completes, hands the result to the view stored at construction.
 * Payment calls go to the order-pay model, while wallet lookup, questionnaire cancellation and
 * pay-password checking go to the questionnaire model. Each callback casts the generic result to
 * the entity type its view method expects, so the model must return that type for each request.
 */
package com.rennorex.doctoranswer.module.answer.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.CheckLoginEntity;
import com.rennorex.doctoranswer.bean.MyWalletEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.TiWenOrderPayEntity;
import com.rennorex.doctoranswer.module.answer.iview.TiWenOrderPayView;
import com.rennorex.doctoranswer.module.answer.model.TiWenOrderPayModel;
import com.rennorex.doctoranswer.module.answer.model.TiWenOrderPayModelImp;
import com.rennorex.doctoranswer.module.my.model.QuestionnaireModel;
import com.rennorex.doctoranswer.module.my.model.QuestionnaireModelImp;

public class TiWenOrderPayPresenter<T> extends IBasePresenter<TiWenOrderPayView> {

    /**
     * Both models are created with the presenter and are never reassigned here, so the null guards
     * below always pass.
     */
    QuestionnaireModel questionnaireModel = new QuestionnaireModelImp();
    TiWenOrderPayModel tiWenOrderPayModel = new TiWenOrderPayModelImp();
    /**
     * Kept separately from any view the base presenter holds; every callback reports through this
     * reference.
     */
    TiWenOrderPayView tiWenOrderPayView;

    public TiWenOrderPayPresenter(TiWenOrderPayView tiWenOrderPayView) {
        this.tiWenOrderPayView = tiWenOrderPayView;
    }

    /**
     * The integral deduction count and actual amount are passed to the model as given; no range or
     * sign checks are made here.
     */
    public void getTiWenOrderPay(final int device,final String token,final String orderid,final int paytype,final int jfdknum,final double shijiamount){
        if (tiWenOrderPayModel !=null){
            tiWenOrderPayModel.getTiWenOrderPay(device, token, orderid, paytype, jfdknum, shijiamount, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    // Cast succeeds only if the model answers this request with an order-pay
                    // entity.
                    tiWenOrderPayView.getTiWenOrderPay((TiWenOrderPayEntity) result);
                }
            });
        }
    }
    public void getMyWallet(final int device, final String token){
        if (questionnaireModel!=null){
            questionnaireModel.getMyWallet(device, token, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    tiWenOrderPayView.getMyWallet((MyWalletEntity) result);
                }
            });
        }
    }

    public void cancelQuestionnaire(final int device,final String token,final String id){
        questionnaireModel.cancelQuestionnaire(device, token, id, new OnLoadListener() {
            @Override
            public void onComplete(ResultBaseEntity result) {
                // The raw result goes to the view uncast, so any result type is accepted.
                tiWenOrderPayView.cancelQuestionnaire(result);

            }
        });
    }

    public void verifyPwd(final int source, final String token, final String paypwd,final String payversion){
        if (questionnaireModel!=null){
            questionnaireModel.verifyPwd(source, token, paypwd, payversion, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    // The password check result is read as a login-check entity.
                    tiWenOrderPayView.verifyPwd((CheckLoginEntity) result);
                }
            });
        }
    }
}
