/*
 * Backs a subscription detail screen through one SubjectDetailsModel built in the constructor: it
 * loads details, reads the wallet, calls sendHealth, fetches a user image path and verifies a pay
 * password. Each method first checks the model for null and then makes one call. Its listener
 * casts the reply to a specific entity before calling the view.
 */
package com.rennorex.doctoranswer.module.my.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.BuyUserSubEntity;
import com.rennorex.doctoranswer.bean.CheckLoginEntity;
import com.rennorex.doctoranswer.bean.MyWalletEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.SubjectDetailsEntity;
import com.rennorex.doctoranswer.bean.UserPiEntity;
import com.rennorex.doctoranswer.module.my.model.SubjectDetailsModel;
import com.rennorex.doctoranswer.module.my.model.SubjectDetailsModelImp;
import com.rennorex.doctoranswer.module.my.view.SubjectDetailsView;

public class SubjectDetailsPresenter<T> extends IBasePresenter<SubjectDetailsView> {

    private SubjectDetailsModel subjectDetailsModel;
    private SubjectDetailsView subjectDetailsView;

    public SubjectDetailsPresenter(SubjectDetailsView subjectDetailsView) {
        subjectDetailsModel = new SubjectDetailsModelImp();
        this.subjectDetailsView = subjectDetailsView;
    }

    /**
     * subscriptionid identifies the subscription. The reply is cast to SubjectDetailsEntity.
     */
    public void getSubjectDetails(int deviceType, String deviceId, int subscriptionid) {
        if (subjectDetailsModel != null) {
            subjectDetailsModel.getSubjectDetails(deviceType, deviceId, subscriptionid, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    subjectDetailsView.getSubjectDetails((SubjectDetailsEntity) result);
                }
            });
        }
    }

    /**
     * type is never sent to the model. The listener keeps it and returns it with the
     * MyWalletEntity reply, so callers that share this one wallet request can tell their results
     * apart.
     */
    public void getMyWallet(int deviceType, String deviceId, int type) {
        if (subjectDetailsModel != null) {
            subjectDetailsModel.getMyWallet(deviceType, deviceId, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    subjectDetailsView.getMyWallet((MyWalletEntity) result, type);
                }
            });

        }
    }

    /**
     * subscriptionid is forwarded unchanged. The reply is cast to BuyUserSubEntity rather than to
     * an entity named after the call.
     */
    public void sendHealth(int deviceType, String deviceId, int subscriptionid) {
        if (subjectDetailsModel != null) {
            subjectDetailsModel.sendHealth(deviceType, deviceId, subscriptionid, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    subjectDetailsView.sendHealth((BuyUserSubEntity) result);
                }
            });

        }
    }

    /**
     * This call carries no deviceType or deviceId. commodityid, type and userid go to the model's
     * getUserPath in that order. The reply is cast to UserPiEntity and reaches the view as
     * getImgPath, so the name changes at each layer.
     */
    public void getUserPi(int commodityid,int type ,int userid) {
        if (subjectDetailsModel != null) {
            subjectDetailsModel.getUserPath(commodityid, type,userid,new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    subjectDetailsView.getImgPath((UserPiEntity) result);

                }
            });
        }
    }

    /**
     * Has the same shape as QuestionnaireDetailPresenter.verifyPwd: the string type is forwarded
     * as given, and the reply is cast to CheckLoginEntity.
     */
    public void verifyPwd(int deviceType, String deviceId, String paypassword, String type) {
        if (subjectDetailsModel != null) {
            subjectDetailsModel.verifyPwd(deviceType, deviceId, paypassword, type, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    subjectDetailsView.verifyPwd((CheckLoginEntity) result);
                }
            });
        }
    }
}
