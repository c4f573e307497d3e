/*
 * Loads the experts tied to the current user and shows them. getAnswerMyExpert sends the device
 * and token to the model, and the model's completion callback casts the result to MyExpertEntity
 * and passes it to the view given at construction. No state is kept beyond the model and that
 * view.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.MyExpertEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.my.model.AnswerMyExpertModel;
import com.rennorex.doctoranswer.module.my.model.AnswerMyExpertModelImp;
import com.rennorex.doctoranswer.module.my.view.AnswerMyExpertView;

public class AnswerMyExpertPresenter<T> extends IBasePresenter<AnswerMyExpertView>{
    private AnswerMyExpertModel answerMyExpertModel = new AnswerMyExpertModelImp();

    private AnswerMyExpertView answerMyExpertView;

    public AnswerMyExpertPresenter(AnswerMyExpertView answerMyExpertView) {
        this.answerMyExpertView = answerMyExpertView;
    }

    public  void getAnswerMyExpert(int device, String token){
        if (answerMyExpertModel != null){
            answerMyExpertModel.loadAnswerMyExpert(device, token, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity t) {
                    // Only a MyExpertEntity result is accepted here; another subtype fails the
                    // cast with ClassCastException.
                    answerMyExpertView.showAnswerMyExpert((MyExpertEntity) t);
                }
            });
        }
    }

}
