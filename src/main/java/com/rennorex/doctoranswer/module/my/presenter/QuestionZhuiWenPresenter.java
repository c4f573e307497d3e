/*
 * Handles a follow-up question in two separate calls: uploadData sends images through the
 * multi-task upload model, and submitExtraQuestionnaire sends the follow-up text through the
 * questionnaire model. The presenter does not chain them. uploadData reports the returned list to
 * the view, and submitExtraQuestionnaire takes fujianpath as a plain string, so any link between
 * the two is left to the caller.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.ZhuiWenEntity;
import com.rennorex.doctoranswer.module.answer.model.IMultiTaskUploadModel;
import com.rennorex.doctoranswer.module.answer.model.MultiTaskUploadModelImp;
import com.rennorex.doctoranswer.module.my.model.QuestionnaireModel;
import com.rennorex.doctoranswer.module.my.model.QuestionnaireModelImp;
import com.rennorex.doctoranswer.module.my.view.QuestionZhuiWenView;

import java.util.ArrayList;
import java.util.List;

public class QuestionZhuiWenPresenter<T> extends IBasePresenter<QuestionZhuiWenView> {

    /**
     * The two model fields have no access modifier, so unlike the view field they are reachable
     * from other classes in this package.
     */
    IMultiTaskUploadModel multiTaskUploadModel;
    private QuestionZhuiWenView questionZhuiWenView;
    QuestionnaireModel questionnaireModel;

    public QuestionZhuiWenPresenter(QuestionZhuiWenView questionZhuiWenView) {
        multiTaskUploadModel = new MultiTaskUploadModelImp();
        questionnaireModel = new QuestionnaireModelImp();
        this.questionZhuiWenView = questionZhuiWenView;
    }

    /**
     * @param imagelist       图片集合
     * @param deviceType      设备号 int
     * @param deviceId        设备id
     * @param businessType    业务类别
     * @param usertype        用户类型
     */
    public void uploadData(ArrayList<String> imagelist, int deviceType, String deviceId, String businessType, int usertype) {
        // imagelist, businessType and usertype are forwarded unchanged, and the list the upload
        // model returns goes to the view's uploadResult as is.
        multiTaskUploadModel.multiTaskUpload(imagelist, deviceType, deviceId, businessType, usertype, new IMultiTaskUploadModel.IUploadResult() {
            @Override
            public void uploadResult(List<String> result) {
                questionZhuiWenView.uploadResult(result);
            }
        });
    }

    /**
     * Every argument, including hanghaoxulie, reaches the model unchanged. The reply is cast to
     * ZhuiWenEntity, so a reply of another subtype throws ClassCastException in the listener.
     */
    public void submitExtraQuestionnaire(int deviceType, String deviceId, String orderid, String tiwendesc, String fujianpath, int hanghaoxulie) {
        questionnaireModel.submitExtraQuestionnaire(deviceType, deviceId, orderid, tiwendesc, fujianpath, hanghaoxulie, new OnLoadListener() {
            @Override
            public void onComplete(ResultBaseEntity result) {
                questionZhuiWenView.QuestionZhuiWenResult((ZhuiWenEntity) result);
            }
        });
    }
}
