/*
 * Forwards a file upload to an UploadFileModelImp and returns the outcome to the UploadFileView
 * given at construction. uploadFile passes device, token, filetype and filedata to the model
 * unchanged, along with a listener. When the model completes, the listener casts the generic
 * result to UploadFileEntity and calls the view's uploadFile with it.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.UploadFileEntity;
import com.rennorex.doctoranswer.module.my.model.UploadFileModel;
import com.rennorex.doctoranswer.module.my.model.UploadFileModelImp;
import com.rennorex.doctoranswer.module.my.view.UploadFileView;

public class UploadFilePresenter<T> extends IBasePresenter<UploadFileView> {

    private UploadFileModel uploadFileModel;
    private UploadFileView uploadFileView;

    public UploadFilePresenter(UploadFileView uploadFileView) {
        uploadFileModel = new UploadFileModelImp();
        this.uploadFileView = uploadFileView;
    }

    public void uploadFile(int device, String token,String filetype,String filedata) {
        if (uploadFileModel != null) {
            uploadFileModel.uploadFile(device, token, filetype,filedata, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity resultBaseEntity) {
                    // The cast expects the model to complete with an UploadFileEntity; any other
                    // ResultBaseEntity subtype throws ClassCastException here.
                    UploadFileEntity uploadFileEntity = (UploadFileEntity) resultBaseEntity;
                    uploadFileView.uploadFile(uploadFileEntity);
                }
            });
        }
    }
}
