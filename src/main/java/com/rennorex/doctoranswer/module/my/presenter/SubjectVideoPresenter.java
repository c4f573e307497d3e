/*
 * Requests one page of subject videos and passes it, together with the caller's refreshFlag, to
 * the view.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.SubjectVideoEntity;
import com.rennorex.doctoranswer.module.my.model.SubjectVideoModel;
import com.rennorex.doctoranswer.module.my.model.SubjectVideoModelImp;
import com.rennorex.doctoranswer.module.my.view.SubjectVideoView;

public class SubjectVideoPresenter<T> extends IBasePresenter<SubjectVideoView> {

    private SubjectVideoModel subjectVideoModel;
    private SubjectVideoView subjectVideoView;

    public SubjectVideoPresenter(SubjectVideoView subjectVideoView) {
        subjectVideoModel = new SubjectVideoModelImp();
        this.subjectVideoView = subjectVideoView;
    }

    /**
     * type, top and page go to the model unchanged, while refreshFlag stays in the listener and
     * comes back with the reply. This method does not check the model for null before using it.
     */
    public void getSubjectVideo(int deviceType, String deviceId, int type, int top, int page, int refreshFlag) {
        subjectVideoModel.getSubjectVideo(deviceType, deviceId, type, top, page, new OnLoadListener() {
            @Override
            public void onComplete(ResultBaseEntity result) {
                subjectVideoView.getSubjectVideo((SubjectVideoEntity)result,refreshFlag);
            }
        });
    }

}
