/*
 * Callback contract for an expert detail screen. Each method receives one parsed server response:
 * pay-password verification, expert details and videos, gift sending and the gift list, reward
 * info and reward result, chat opening, wallet data and the follow result.
 */
package com.rennorex.doctoranswer.module.expert.iview;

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

public interface IExpertDetailView {
    void  verifyPwd(CheckLoginEntity loginEntity);
    void  getExpertDetailData(ExpertDetailEntity expertDetailEntity);
    void  getExpertDetailsVideo(ExpertDetailsPageVideoEntity videoEntity,int flag);
    void giveGiftResult(GiveGiftEntity giveGiftEntity);
    void getGiftListResult(GiftListEntity giftListEntity,int position);
    void getRewardInfo(RewardInfoEntity rewardInfoEntity);
    void openExpertChat(OpenExpertChatEntity openExpertChatEntity);
    void getMyWallet(MyWalletEntity  myWalleTentity);
    /**
     * This method receives the generic ResultBaseEntity, while every other callback here gets its
     * own entity type.
     */
    void getRewardExpert(ResultBaseEntity resultBaseEntity);
    void guanzhuExpert(GuanZhuExpertEntity gzeEntity);


}
