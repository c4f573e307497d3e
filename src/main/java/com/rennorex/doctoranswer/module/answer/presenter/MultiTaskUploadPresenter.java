/*
 * Handles two steps of a question submission screen. It uploads a batch of local files through the
 * multi-task upload model, and it submits the questionnaire through the submit-question model,
 * which yields an order. Upload results arrive as a list of file paths through IUploadResult
 * rather than OnLoadListener. The presenter does not chain the two steps; the view decides when to
 * call each.
 */
package com.rennorex.doctoranswer.module.answer.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.OrderEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.answer.iview.IMultiTaskUploadView;
import com.rennorex.doctoranswer.module.answer.model.IMultiTaskUploadModel;
import com.rennorex.doctoranswer.module.answer.model.ISubmitQuestionModel;
import com.rennorex.doctoranswer.module.answer.model.MultiTaskUploadModelImp;
import com.rennorex.doctoranswer.module.answer.model.SubmitQuestionModelImp;

import java.util.ArrayList;
import java.util.List;

public class MultiTaskUploadPresenter<T> extends IBasePresenter<IMultiTaskUploadView> {
    IMultiTaskUploadModel multiTaskUploadModel=new MultiTaskUploadModelImp();

    ISubmitQuestionModel submitQuestionModel=new SubmitQuestionModelImp();
    IMultiTaskUploadView iMultiTaskUploadView;

    public MultiTaskUploadPresenter(IMultiTaskUploadView iMultiTaskUploadView) {
        this.iMultiTaskUploadView = iMultiTaskUploadView;
    }

    public void uploadData( ArrayList<String> filelist, int businessType, String token,String fileNamePrefix,int fileType){
        // This uses the model's own IUploadResult callback, which returns a List<String> of paths
        // rather than a ResultBaseEntity, so no cast is needed. fileNamePrefix and fileType go to
        // the model unchanged.
        multiTaskUploadModel.multiTaskUpload(filelist,businessType,token,fileNamePrefix,fileType,new IMultiTaskUploadModel.IUploadResult() {
            @Override
            public void uploadResult(List<String> filePathList) {
                iMultiTaskUploadView.uploadResult(filePathList);
            }
        });


    }
    /**
     * 提交问卷
     */
    public  void submitQuestionnaire(int businessType, String token, int diseaseId,String diseaseDuration, String realName,int sex,int age, String questionnaireData,String serviceType,String amount,String expertId, String zddisease){
        submitQuestionModel.submitQuestionnaire(businessType, token, diseaseId, diseaseDuration,realName, sex, age, questionnaireData, serviceType, amount, expertId, zddisease,new OnLoadListener() {
            @Override
            public void onComplete(ResultBaseEntity result) {
                // The submission result is cast to OrderEntity, so the model must deliver an order
                // for this request.
                iMultiTaskUploadView.SubmitQuestion((OrderEntity) result);
            }
        });
    }

}
