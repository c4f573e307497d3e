/*
 * Lets an edit screen update a question's text, delete one attachment and upload new images. The
 * text update and the delete go through the questionnaire model, whose listener forwards the reply
 * to the view. The upload instead creates an UploadTiwenZhuiWenOrderAccessory directly and relays
 * the resulting image list. No state is shared between calls beyond the model and view fields set
 * in the constructor.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.SelectedImage;
import com.rennorex.doctoranswer.module.my.model.QuestionnaireModel;
import com.rennorex.doctoranswer.module.my.model.QuestionnaireModelImp;
import com.rennorex.doctoranswer.module.my.view.QuestionModifyView;
import com.rennorex.doctoranswer.netapi.UploadTiwenZhuiWenOrderAccessory;

import java.util.ArrayList;
import java.util.List;

public class QuestionModifyPresenter<T> extends IBasePresenter<QuestionModifyView> {

    private QuestionnaireModel questionnaireModel;
    private QuestionModifyView questionModifyView;

    public QuestionModifyPresenter(QuestionModifyView questionModifyView) {
        questionnaireModel = new QuestionnaireModelImp();
        this.questionModifyView = questionModifyView;
    }

    public void questionnaireUpdate(int deviceType, String deviceId, String orderid, String tiwencontent) {
        // The reply is passed uncast, so any narrowing of the base entity is left to the view.
        questionnaireModel.questionnaireUpdate(deviceType, deviceId, orderid, tiwencontent, new OnLoadListener() {
            @Override
            public void onComplete(ResultBaseEntity result) {
                questionModifyView.questionnaireUpdate(result);
            }
        });
    }

    /**
     * selectedImage is not sent to the model. The listener captures it and hands it back together
     * with the reply, so the view receives the same image object the caller named for this delete.
     */
    public void delTiwenZhuiWenOrderAccessory(int deviceType, String deviceId, String orderid, String tiwenzhuiwenorderid, String tiwenzhuiwenorderaccessoryid, SelectedImage selectedImage) {
        questionnaireModel.delTiwenZhuiWenOrderAccessory(deviceType, deviceId, orderid, tiwenzhuiwenorderid, tiwenzhuiwenorderaccessoryid, new OnLoadListener() {
            @Override
            public void onComplete(ResultBaseEntity result) {
                questionModifyView.delTiwenZhuiWenOrderAccessory(result, selectedImage);
            }
        });
    }

    /**
     * The upload object is created but not stored in a field, so this presenter keeps no handle to
     * it. Its callback passes the list of uploaded image strings to the view's imageUpLoadedOk.
     */
    public void uploadTiwenZhuiWenOrderAccessory(ArrayList<String> imagelist, int deviceType, String deviceId, String orderid,SelectedImage selectedImage) {
        new UploadTiwenZhuiWenOrderAccessory(imagelist, deviceType, deviceId, orderid, new UploadTiwenZhuiWenOrderAccessory.Callback() {
            @Override
            public void imageUpLoadedOk(List<String> orderImage) {
                questionModifyView.imageUpLoadedOk(orderImage);
            }
        });
    }
}
