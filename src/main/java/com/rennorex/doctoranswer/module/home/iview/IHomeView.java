/*
 * Callback contract for the home screen, with one method for each home request result: channels,
 * page data, banner, wallet, membership type and unread-message count. getChoseChannel and
 * getPageData both receive a HomePageEntity plus an int flag, and that flag is the only extra
 * context the implementer gets. The two channel-editing callbacks receive only a generic
 * ResultBaseEntity.
 */
package com.rennorex.doctoranswer.module.home.iview;

import com.rennorex.doctoranswer.bean.AllChannelEntity;
import com.rennorex.doctoranswer.bean.BannerDateBean;
import com.rennorex.doctoranswer.bean.HomePageEntity;
import com.rennorex.doctoranswer.bean.MyWalletEntity;
import com.rennorex.doctoranswer.bean.NewHomeAllChannelEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.UnReadMessageEntity;
import com.rennorex.doctoranswer.bean.VipTypeEntity;

public interface IHomeView {
    void getChoseChannel(HomePageEntity entity, int flag);

    void getAllChannel(NewHomeAllChannelEntity allChannelEntity);

    void getPageData(HomePageEntity entity,int flag);

    void getAllChannelDate(AllChannelEntity choseEntity);

    void getBanner(BannerDateBean dateBean);

    /**
     * Receives the server's generic result for the channel change, with no channel data attached.
     */
    void clickNoAddChannelToShouYe(ResultBaseEntity result);

    void saveAddChannel(ResultBaseEntity addChannelEntity);

    void getMyWallet(MyWalletEntity walletEntity);

    void getMembershipType(VipTypeEntity membershipTypeEntity);

    /***首页获取未读消息数量***/
    void showUnReadMessage(UnReadMessageEntity messageEntity);
}
