/*
 * Supplies the expert home screen with home page data, the body part list, updates to the user's
 * body parts, wallet info and unread messages. The first four requests go through an
 * ExpertModelImp and the last through an UnReadMessageModelImp. Each method passes its arguments
 * and a listener to a model, then forwards the resulting entity to the matching view method. The
 * calls are independent and share only the view and the two model objects.
 */
package com.rennorex.doctoranswer.module.expert.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.BodyPartListEntity;
import com.rennorex.doctoranswer.bean.ExpertShouYeEntity;
import com.rennorex.doctoranswer.bean.MyWalletEntity;
import com.rennorex.doctoranswer.bean.PayPassWordEntity;
import com.rennorex.doctoranswer.bean.UnReadMessageEntity;
import com.rennorex.doctoranswer.module.expert.iview.IExpertHomeView;
import com.rennorex.doctoranswer.module.expert.model.ExpertModelImp;
import com.rennorex.doctoranswer.module.expert.model.IExpertModel;
import com.rennorex.doctoranswer.module.my.model.UnReadMessageModel;
import com.rennorex.doctoranswer.module.my.model.UnReadMessageModelImp;

public class ExpertHomePresenter<T> extends IBasePresenter<IExpertHomeView> {

    /**
     * Package-private view reference, set once in the constructor; every callback reports to it.
     */
    IExpertHomeView iExpertHomeView;
    IExpertModel expertModel = new ExpertModelImp();

    /**
     * Model from the my module, used only by getUnReadMessage.
     */
    private UnReadMessageModel unReadMessageModel = new UnReadMessageModelImp();//未读信息

    public ExpertHomePresenter(IExpertHomeView iExpertHomeView) {
        this.iExpertHomeView = iExpertHomeView;
    }

    /**
     * 获取专家首页数据
     *
     * @param cliType
     * @param token
     */
    public void getExpertShouYe(int cliType, String token) {
        if (expertModel != null) {
            expertModel.getExpertShouYe(cliType, token, new OnLoadListener<ExpertShouYeEntity>() {
                @Override
                public void onComplete(ExpertShouYeEntity expertShouYeEntity) {
                    iExpertHomeView.getExpertShouYe(expertShouYeEntity);
                }
            });
        }
    }

    /**
     * 获取部位列表
     * @param cliType
     * @param token
     */
    public void getBodyPartList(int cliType, String token){
        // Same model request that GetBodypartPresenter.bodypartList makes; here the list goes to
        // the home view's getBodyPartList.
        if(expertModel != null){
            expertModel.getBodyPartList(cliType, token, new OnLoadListener<BodyPartListEntity>() {
                @Override
                public void onComplete(BodyPartListEntity bodyPartListEntity) {
                    iExpertHomeView.getBodyPartList(bodyPartListEntity);
                }
            });
            
        }
    }
    /**
     * 更新我的部位
     * @param cliType
     * @param token
     * @param strdata
     */
    public void updateMeBody(int cliType, String token, String strdata){
        // strdata is sent as one string without parsing. The model's updateMePart answers with a
        // PayPassWordEntity, which the view receives through updateMePart.
        if(expertModel != null){
            expertModel.updateMePart(cliType, token, strdata, new OnLoadListener<PayPassWordEntity>() {
                @Override
                public void onComplete(PayPassWordEntity payPassWordEntity) {
                    iExpertHomeView.updateMePart(payPassWordEntity);
                }
            });
            
        }
    }

    /**
     * 获取我的钱包信息
     * @param cliType
     * @param token
     */
    public void getMyWallet(int cliType, String token){
        // The wallet comes from the expert model here, not from the video-details model used by
        // ExpertDetailPresenter.
        if (expertModel != null) {
            expertModel.getMyWallet(cliType, token, new OnLoadListener<MyWalletEntity>() {
                @Override
                public void onComplete(MyWalletEntity myWalletEntity) {
                    iExpertHomeView.getMyWallet(myWalletEntity);

                }
            });
        }
    }

    /**
     * 获取未读消息
     * @param clitype
     * @param token
     * @param usertype
     */
    public void getUnReadMessage(int clitype, String token, int usertype){
        // usertype goes to the model unchanged, and the view's showUnReadMessage receives the
        // resulting entity.
        if(unReadMessageModel !=null){
            unReadMessageModel.loadUnReadMessage(clitype, token, usertype, new OnLoadListener<UnReadMessageEntity>() {
                @Override
                public void onComplete(UnReadMessageEntity unReadMessageEntity) {
                    iExpertHomeView.showUnReadMessage(unReadMessageEntity);
                }
            });
        }
    }


}
