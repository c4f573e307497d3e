/*
 * Model contract for the home screen: channel lists and channel editing, home and page data,
 * banner, wallet and membership type. Each method takes the request parameters and an
 * OnLoadListener that receives the parsed result.
 */
package com.rennorex.doctoranswer.module.home.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface IHomeModel {
    /****获取首页Tab 数据****/
    void getAllChannel(int deivce, String token, OnLoadListener onLoadListener);

    void getHomeData(int device, String token, int rowNo, int rowSize, OnLoadListener onLoadListener);

    void getChannelDate(int deivce, String token, OnLoadListener loadListener);

    void getBanner(int device, String token, OnLoadListener loadListener);

    /**
     * type and channelId are passed alongside the paging pair rowNo and rowSize.
     */
    void getPageData(int device, String token, int rowNo, int rowSize, int type, int channelId, OnLoadListener onLoadListener);
    void getMyWallet(int deivce,String token,OnLoadListener loadlitener);

    /**
     * The token comes before the device here, unlike every other method in this interface.
     */
    void getMemberShipType(String token,int device,OnLoadListener loadListener);

    void getChoseChannel(int device, String token, int page, int rows, OnLoadListener onLoadListener);

    void clickNoAddChannelToShouYe(int device, String token, int type, int id, OnLoadListener onLoadListener);
    void saveAddChannel(int device, String token, String homeChannel, OnLoadListener onLoadListener);
    /**
     * keypartList is a single String rather than a collection, so the caller encodes any list
     * itself.
     */
    void updateHomePart(int device, String token, String keypartList, OnLoadListener onLoadListener);

}
