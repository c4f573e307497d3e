/*
 * Forwards an upload request to an UploadHeadModelImp and returns the outcome to the
 * UploadHeadView given at construction. uploadHead takes usertype first, but the model's
 * uploadHead expects filedata first. The call therefore reorders the arguments as filedata,
 * device, token, usertype, filetype, and its listener casts the result to UploadHeadEntity for the
 * view.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.UploadHeadEntity;
import com.rennorex.doctoranswer.module.my.model.UploadHeadModel;
import com.rennorex.doctoranswer.module.my.model.UploadHeadModelImp;
import com.rennorex.doctoranswer.module.my.view.UploadHeadView;

public class UploadHeadPresenter<T> extends IBasePresenter<UploadHeadView> {

    private UploadHeadModel uploadHeadModel;
    private UploadHeadView uploadHeadView;

    public UploadHeadPresenter(UploadHeadView uploadHeadView) {
        uploadHeadModel = new UploadHeadModelImp();
        this.uploadHeadView = uploadHeadView;
    }

    public void uploadHead(String usertype, int device, String token,String filetype,String filedata) {
        if (uploadHeadModel != null) {
            // Argument order matters here: usertype, filetype and filedata are all Strings, so a
            // swapped call would still compile but send the wrong values.
            uploadHeadModel.uploadHead(filedata, device, token,usertype,filetype, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity resultBaseEntity) {
                    UploadHeadEntity uploadHeadEntity = (UploadHeadEntity) resultBaseEntity;
                    uploadHeadView.uploadHead(uploadHeadEntity);
                }
            });
        }
    }


}
