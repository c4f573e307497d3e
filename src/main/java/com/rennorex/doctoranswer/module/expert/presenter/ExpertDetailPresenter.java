/*
 * Connects the expert detail screen to two models: expert requests (detail, opening a chat, reward
 * info and rewarding, paged videos, pay-password check) go to an ExpertModelImp, while gift list,
 * gift giving, following and wallet requests go to an IVideoDetailsModelImp. Every public method
 * takes the same path. It passes the caller's arguments and an OnLoadListener to a model, and when
 * that listener completes it hands the entity to the matching method of the view given at
 * construction. No request state is kept between calls, so the methods can be called in any order.
 */
package com.rennorex.doctoranswer.module.expert.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.CheckLoginEntity;
import com.rennorex.doctoranswer.bean.ExpertDetailEntity;
import com.rennorex.doctoranswer.bean.ExpertDetailsPageVideoEntity;
import com.rennorex.doctoranswer.bean.GiftListEntity;
import com.rennorex.doctoranswer.bean.GiveGiftEntity;
import com.rennorex.doctoranswer.bean.GuanZhuExpertEntity;
import com.rennorex.doctoranswer.bean.MyWalletEntity;
import com.rennorex.doctoranswer.bean.OpenExpertChatEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.RewardInfoEntity;
import com.rennorex.doctoranswer.module.expert.iview.IExpertDetailView;
import com.rennorex.doctoranswer.module.expert.model.ExpertModelImp;
import com.rennorex.doctoranswer.module.expert.model.IExpertModel;
import com.rennorex.doctoranswer.module.home.model.IVideoDetailsModel;
import com.rennorex.doctoranswer.module.home.model.IVideoDetailsModelImp;

public class ExpertDetailPresenter<T> extends IBasePresenter<IExpertDetailView> {

    /**
     * Set once in the constructor and used by every callback. The presenter never clears or
     * replaces it, so the view must still accept calls whenever a model completes.
     */
    private IExpertDetailView iExpertDetailView;
    /**
     * Created when the presenter is created, so each presenter instance has its own expert model
     * object.
     */
    private IExpertModel iExpertModel = new ExpertModelImp();
    /**
     * Second model, taken from the home module's video-details package; this presenter uses it for
     * gifts, following and the wallet.
     */
    private IVideoDetailsModel iVideoDetailsModel = new IVideoDetailsModelImp();
    public ExpertDetailPresenter (IExpertDetailView iExpertDetailView){
        this.iExpertDetailView = iExpertDetailView;
    }

    /**
     * 专家详情
     * @param clitype
     * @param token
     * @param expertid
     */
    public void getExpertDetail(int clitype, String token, String expertid){
        // The listener only forwards: whatever entity the model delivers reaches the view
        // unchanged, with no check made here.
        iExpertModel.expertDetail(clitype, token, expertid, new OnLoadListener<ExpertDetailEntity>() {
            @Override
            public void onComplete(ExpertDetailEntity expertDetailEntity) {
                iExpertDetailView.getExpertDetailData(expertDetailEntity);
            }
        });
    }

    /**
     * 打开专家聊天窗口
     * @param clitype
     * @param token
     * @param expertid
     * @param accid
     */
    public void openExpertChat(int clitype, String token, String expertid, String accid){
        iExpertModel.openChat(clitype, token, expertid, accid, new OnLoadListener<OpenExpertChatEntity>() {
            @Override
            public void onComplete(OpenExpertChatEntity openExpertChatEntity) {
                iExpertDetailView.openExpertChat(openExpertChatEntity);
            }
        });
    }

    /**
     * Takes the expert id as a String, while getRewardExpert below takes it as an int, so callers
     * must convert between the two forms.
     */
    public void getRewardInfo(int clitype, String token, String expertid){
        iExpertModel.getRewardInfo(clitype, token, expertid, new OnLoadListener<RewardInfoEntity>() {
            @Override
            public void onComplete(RewardInfoEntity rewardInfoEntity) {
                iExpertDetailView.getRewardInfo(rewardInfoEntity);
            }
        });
    }

    /**
     * qty goes to the model unchanged and is not range-checked here, so a qty of 0 or a negative
     * value reaches the model as given.
     */
    public void getRewardExpert(int clitype, String token, int expertid, int qty){
        if(iExpertModel != null){
            iExpertModel.getRewardExpert(clitype, token, expertid, qty, new OnLoadListener<ResultBaseEntity>() {
                @Override
                public void onComplete(ResultBaseEntity expertDetailEntity) {
                    iExpertDetailView.getRewardExpert(expertDetailEntity);
                }
            });
        }
    }

    /**
     * flag is not sent to the model. The anonymous listener captures it, which needs it to be
     * effectively final, and returns it with the gift list so the view can tell which call the
     * list answers.
     */
    public void getGiftListResult(int clitype, String token, int flag){
        if(iVideoDetailsModel != null){
            iVideoDetailsModel.giftList(clitype,token,new OnLoadListener<GiftListEntity>() {
                @Override
                public void onComplete(GiftListEntity entity) {
                    iExpertDetailView.getGiftListResult(entity,flag);
                }
            });
        }

    }

    /**
     * The expert id and gift id go through the video-details model, and the view receives the
     * resulting GiveGiftEntity.
     */
    public void giveGift(int clitype, String token, int expertid, int giftid){
        if(iVideoDetailsModel != null){
            iVideoDetailsModel.giveGift(clitype,token,expertid,giftid,new OnLoadListener<GiveGiftEntity>() {
                @Override
                public void onComplete(GiveGiftEntity entity) {
                    iExpertDetailView.giveGiftResult(entity);
                }
            });
        }
    }

    /**
     * The follow request goes through the video-details model rather than the expert model.
     */
    public void getGuanzhu(int clitype, String token, int expertid){
        if(iVideoDetailsModel != null){
            iVideoDetailsModel.guanzhuExpert(clitype,token,expertid,new OnLoadListener<GuanZhuExpertEntity>() {
                @Override
                public void onComplete(GuanZhuExpertEntity entity) {
                    iExpertDetailView.guanzhuExpert(entity);
                }
            });
        }
    }

    /**
     * The wallet lookup here uses the video-details model, while ExpertHomePresenter makes its
     * wallet request through the expert model.
     */
    public void getMyWallet(int clitype, String token){
        if(iVideoDetailsModel != null){
            iVideoDetailsModel.getMyWallet(clitype,token,new OnLoadListener<MyWalletEntity>() {
                @Override
                public void onComplete(MyWalletEntity entity) {
                    iExpertDetailView.getMyWallet(entity);
                }
            });
        }
    }


    /**
     * pagenum and pagesize go to the model, while refreshFlag stays in the listener and comes back
     * with the page. ExpertVideoPresenter makes the same model call but expects an
     * ExpertPageVideoEntity.
     */
    public void getExpertDetailVideo(int clitype, String token, int expertid, int pagenum, int pagesize, final int refreshFlag){
        if(iExpertModel != null){
            iExpertModel.expertDetailVideo(clitype,token,expertid,pagenum,pagesize, new OnLoadListener<ExpertDetailsPageVideoEntity>() {
                @Override
                public void onComplete(ExpertDetailsPageVideoEntity  entity) {
                    iExpertDetailView.getExpertDetailsVideo(entity,refreshFlag);
                }
            });
        }
    }

    /**
     * The pay password and type are handed to the model as given, and the view receives the
     * outcome as a CheckLoginEntity.
     */
    public void verifyPwd(int clitype, String token, String paypassword, String type){
        if(iExpertModel != null){
            iExpertModel.verifyPwd(clitype,token,paypassword,type,new OnLoadListener<CheckLoginEntity>() {
                @Override
                public void onComplete(CheckLoginEntity  entity) {
                    iExpertDetailView.verifyPwd(entity);
                }
            });
        }
    }


}
