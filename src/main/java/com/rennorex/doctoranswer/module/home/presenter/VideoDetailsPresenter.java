/*
 * Backs the video detail screen: details, a paged video list, sharing, purchase, flowers, an
 * expert request, play records, member services and comments. Every method forwards its arguments
 * to a model together with an anonymous OnLoadListener and reports the result to the view given to
 * the constructor. Two models are held: getUserShare goes to the share model, and all other calls
 * go to the video details model. The methods are independent, and none relies on another having
 * run first.
 */
package com.rennorex.doctoranswer.module.home.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.BuyVideoEntity;
import com.rennorex.doctoranswer.bean.CommentEntity;
import com.rennorex.doctoranswer.bean.GuanZhuExpertEntity;
import com.rennorex.doctoranswer.bean.MemberServiceEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.SendFlowerEntity;
import com.rennorex.doctoranswer.bean.UserShareEntity;
import com.rennorex.doctoranswer.bean.VideoDetailEntity;
import com.rennorex.doctoranswer.bean.VideoPlayRecordEntity;
import com.rennorex.doctoranswer.bean.VideoRevEntity;
import com.rennorex.doctoranswer.module.home.iview.IVideoDetailsView;
import com.rennorex.doctoranswer.module.home.model.IVideoDetailsModel;
import com.rennorex.doctoranswer.module.home.model.IVideoDetailsModelImp;
import com.rennorex.doctoranswer.module.home.model.UserShareModel;
import com.rennorex.doctoranswer.module.home.model.UserShareModelImp;

public class VideoDetailsPresenter<T> extends IBasePresenter<IVideoDetailsView> {
    /**
     * These fields have package access, so classes in this package can read or replace the models
     * and the view.
     */
    IVideoDetailsModel iVideoDetailsModel = new IVideoDetailsModelImp();
    UserShareModel userShareModel = new UserShareModelImp();
    IVideoDetailsView iVideoDetailsView;

    public VideoDetailsPresenter(IVideoDetailsView iVideoDetailsView) {
        this.iVideoDetailsView = iVideoDetailsView;
    }


    public void getVideoDetailsData(int device, String token, String id) {
        iVideoDetailsModel.getVideoDetailsData(device, token, id, new OnLoadListener() {
            @Override
            public void onComplete(ResultBaseEntity result) {
                iVideoDetailsView.getVideoDetailsData((VideoDetailEntity) result);
            }
        });
    }

    /**
     * videoId and page select a page of the list. refreshFlag returns with the VideoRevEntity, so
     * the view gets back the value it sent.
     */
    public void getGuanLianVideo(int device, String token, int videoId, int page, final int refreshFlag) {
        if (iVideoDetailsModel != null) {
            iVideoDetailsModel.getGuanLianVideo(device, token, videoId, page, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    iVideoDetailsView.getGuanLianVideo((VideoRevEntity) result, refreshFlag);
                }
            });
        }
    }

    /**
     * The three fx values are forwarded as given; this presenter gives them no meaning of its own.
     */
    public void getUserShare(int device, String token, int fxResourceId, int fxPlatform, int fxType) {
        if (userShareModel != null) {
            userShareModel.getUserShare(device, token, fxResourceId, fxPlatform, fxType, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    iVideoDetailsView.getUserShare((UserShareEntity) result);
                }
            });
        }
    }

    /**
     * paytype is forwarded unchanged with the video id, and the reply is cast to BuyVideoEntity
     * before it reaches the view.
     */
    public void getBuyVideo(int device, String token, int videoId, int paytype) {
        if (userShareModel != null) {
            iVideoDetailsModel.getBuyVideo(device, token, videoId, paytype, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    iVideoDetailsView.getBuyVideo((BuyVideoEntity) result);
                }
            });
        }
    }

    /**
     * Sends videoId to the model's sendFlower call; the view receives the outcome through
     * sendFlowerResult as a SendFlowerEntity.
     */
    public void sendFlower(int device, String token, int videoId) {
        iVideoDetailsModel.sendFlower(device, token, videoId, new OnLoadListener() {
            @Override
            public void onComplete(ResultBaseEntity result) {
                iVideoDetailsView.sendFlowerResult((SendFlowerEntity) result);
            }
        });
    }

    /**
     * expertID goes to the model's guanzhuExpert call, and the GuanZhuExpertEntity reply is
     * delivered to the view method of the same name.
     */
    public void getGuanzhu(int device, String token, int expertID) {
        if (iVideoDetailsModel != null) {
            iVideoDetailsModel.guanzhuExpert(device, token, expertID, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    iVideoDetailsView.guanzhuExpert((GuanZhuExpertEntity) result);
                }
            });
        }
    }

    /**
     * Sends videoid to the model's videoPlayRecord call and hands the VideoPlayRecordEntity reply
     * to videoPlayRecordResult.
     */
    public void videoPlayRecord(int device, String token, int videoid) {
        iVideoDetailsModel.videoPlayRecord(device, token, videoid, new OnLoadListener() {
            @Override
            public void onComplete(ResultBaseEntity result) {
                iVideoDetailsView.videoPlayRecordResult((VideoPlayRecordEntity) result);
            }
        });
    }

    /**
     * Only device and token are sent; the reply is cast to MemberServiceEntity for
     * showMemberService.
     */
    public void getMemberService(int device, String accessToken) {
        if (iVideoDetailsModel != null) {
            iVideoDetailsModel.getMemberService(device, accessToken, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    iVideoDetailsView.showMemberService((MemberServiceEntity) result);
                }
            });
        }
    }

    /**
     * The CommentEntity reply reaches the view through getCommonOptions, whose name differs from
     * this method's.
     */
    public void getCommentOption(int device, String token) {
        if (iVideoDetailsModel != null) {
            iVideoDetailsModel.getCommentOption(device, token, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    iVideoDetailsView.getCommonOptions((CommentEntity) result);
                }
            });
        }
    }

    /**
     * The evaluation text and the double score are forwarded as given. The view gets the raw
     * ResultBaseEntity without a cast.
     */
    public void userCommentAppVideo(int device, String token, int videoId, String evaluation, double doubleFraction) {
        if (iVideoDetailsModel != null) {
            iVideoDetailsModel.userCommentAppVideo(device, token, videoId, evaluation, doubleFraction, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    iVideoDetailsView.userCommentAppVideo(result);
                }
            });
        }
    }
}
