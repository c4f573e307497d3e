/*
 * Uploads a list of local paths as a batch, submits feedback text with a file path string, and
 * uploads a single file given as data. Each method hands its arguments and an anonymous callback
 * to a model, and the callback passes the result straight to the view given to the constructor.
 * The presenter keeps no state between calls and does not chain them.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.BackUploadEntity;
import com.rennorex.doctoranswer.bean.FeedBackEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.answer.model.IMultiTaskUploadModel;
import com.rennorex.doctoranswer.module.answer.model.MultiTaskUploadModelImp;
import com.rennorex.doctoranswer.module.my.model.FeedbackModel;
import com.rennorex.doctoranswer.module.my.model.FeedbackModelImp;
import com.rennorex.doctoranswer.module.my.view.FeedbackView;

import java.util.ArrayList;
import java.util.List;

public class FeedbackPresenter<T> extends IBasePresenter<FeedbackView> {

    /**
     * Its callback yields a plain list of strings, not a ResultBaseEntity.
     */
    IMultiTaskUploadModel multiTaskUploadModel = new MultiTaskUploadModelImp();
    FeedbackModel feedbackModel = new FeedbackModelImp();

    FeedbackView feedbackView;

    public FeedbackPresenter(FeedbackView feedbackView) {
        this.feedbackView = feedbackView;
    }

    /**
     * 批量上传图片
     *
     * @param device
     * @param token
     * @param servicetype
     */
    public void uploadData(ArrayList<String> paths, final int device, final String token,
                           final String servicetype , final int usertype){

        // uploadResult receives a List, while feedback takes filepaths as one String and takes
        // usertype as a String rather than an int, so the caller converts between them.
        multiTaskUploadModel.multiTaskUpload( paths,  device,
                 token, servicetype,  usertype,
                new IMultiTaskUploadModel.IUploadResult() {
                    @Override
                    public void uploadResult(List<String> pathlist) {
                        feedbackView.uploadResult(pathlist);
                    }
                });

    }

    public void feedback(int device, String token, String usertype, String content, String filepaths) {

        feedbackModel.feedback(device, token, usertype, content, filepaths, new OnLoadListener() {
            @Override
            public void onComplete(ResultBaseEntity result) {

                // Throws ClassCastException if the model completes with another ResultBaseEntity
                // subtype.
                feedbackView.feedbackResult((FeedBackEntity) result);
            }
        });

    }


    public void backUpload(int device, String token, String filetype, String filedata) {

        // A null model skips the upload, and the view gets no callback.
        if (feedbackModel != null) {
            feedbackModel.backUpload(device, token, filedata, filetype, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity resultBaseEntity) {
                    feedbackView.backUpload((BackUploadEntity) resultBaseEntity);
                }
            });
        }


    }
}
