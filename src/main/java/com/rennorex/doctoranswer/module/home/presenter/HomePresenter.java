/*
 * Drives the home screen: channel lists, banner, paged channel content, channel edits, wallet,
 * membership type and unread-message count. Each public method hands its arguments to a model
 * along with an anonymous OnLoadListener. In onComplete, the result goes to the matching IHomeView
 * method, cast to the expected entity where one is named. Two models are held: the home model
 * serves every call except getUnReadMessage, which goes to the unread-message model from the my
 * module. Paged calls carry a refreshFlag through to the view unchanged.
 */
package com.rennorex.doctoranswer.module.home.presenter;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.bean.AllChannelEntity;
import com.rennorex.doctoranswer.bean.BannerDateBean;
import com.rennorex.doctoranswer.bean.HomePageEntity;
import com.rennorex.doctoranswer.bean.MyWalletEntity;
import com.rennorex.doctoranswer.bean.NewHomeAllChannelEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.UnReadMessageEntity;
import com.rennorex.doctoranswer.bean.VipTypeEntity;
import com.rennorex.doctoranswer.module.home.iview.IHomeView;
import com.rennorex.doctoranswer.module.home.model.IHomeModel;
import com.rennorex.doctoranswer.module.home.model.IHomeModelImp;
import com.rennorex.doctoranswer.module.my.model.UnReadMessageModel;
import com.rennorex.doctoranswer.module.my.model.UnReadMessageModelImp;

/**
 * 首页presenter代理
 */

public class HomePresenter<T> extends IBasePresenter<IHomeView> {
    /**
     * The view that every callback reports to; only the constructor sets it.
     */
    private IHomeView iHomeView;
    private IHomeModel iHomeModel = new IHomeModelImp();
    private UnReadMessageModel unReadMessageModel = new UnReadMessageModelImp();

    public HomePresenter(IHomeView iHomeView) {
        this.iHomeView = iHomeView;
    }


    /**
     * The parameter order differs from the model call: page comes before token here but after it
     * when forwarded, so callers must follow this signature. page is final, but the callback reads
     * only refreshFlag.
     */
    public void getChoseChannel(int deviceType, final int page, String token, int rows, final int refreshFlag) {
        iHomeModel.getChoseChannel(deviceType, token, page, rows, new OnLoadListener() {


            @Override
            public void onComplete(ResultBaseEntity result) {
                iHomeView.getChoseChannel((HomePageEntity) result, refreshFlag);
            }
        });
    }


    //获取所有的频道数据
    public void getAllChannelDate(int deviceType, String token) {
        iHomeModel.getChannelDate(deviceType, token, new OnLoadListener() {
            @Override
            public void onComplete(ResultBaseEntity result) {
                iHomeView.getAllChannelDate((AllChannelEntity) result);
            }
        });
    }

    public void getBanner(int deviceType, String token) {
        iHomeModel.getBanner(deviceType, token, new OnLoadListener() {
            @Override
            public void onComplete(ResultBaseEntity result) {
                iHomeView.getBanner((BannerDateBean) result);
            }
        });
    }

    /**
     * channelType and channelId select which channel's page is fetched. Only refreshFlag is read
     * by the callback, and it goes back with a HomePageEntity, the same result type that
     * getChoseChannel delivers.
     */
    public void getPageData(int device, String token, int page, int rows, int channelType, final int channelId, final int refreshFlag) {
        if (iHomeModel != null) {
            iHomeModel.getPageData(device, token, page, rows, channelType, channelId, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    iHomeView.getPageData((HomePageEntity) result, refreshFlag);
                }
            });
        }
    }

    public void getAllChannel(int device, String accesstoken) {
        if (iHomeModel != null) {
            iHomeModel.getAllChannel(device, accesstoken, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    iHomeView.getAllChannel((NewHomeAllChannelEntity) result);
                }
            });
        }
    }

    /**
     * The result reaches the view as a plain ResultBaseEntity with no cast, so any subtype the
     * model returns is accepted.
     */
    public void clickNoAddChannelToShouYe(int device, String accesstoken, int channelType, int channelId) {
        if (iHomeModel != null) {
            iHomeModel.clickNoAddChannelToShouYe(device, accesstoken, channelType, channelId, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    iHomeView.clickNoAddChannelToShouYe(result);
                }
            });
        }
    }

    /**
     * strJson is forwarded as given; this presenter neither builds nor inspects the JSON.
     */
    public void saveAddChannel(int device, String accesstoken, String strJson) {
        if (iHomeModel != null) {
            iHomeModel.saveAddChannel(device, accesstoken, strJson, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    iHomeView.saveAddChannel(result);
                }
            });
        }
    }

    public void getMyWallet(int device, String accesstoken) {
        if (iHomeModel != null) {
            iHomeModel.getMyWallet(device, accesstoken, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    iHomeView.getMyWallet((MyWalletEntity) result);
                }
            });
        }
    }

    /**
     * usertype is sent to the unread-message model along with device and token, and the reply is
     * delivered through showUnReadMessage.
     */
    public void getUnReadMessage(int device, String tokenId, final int usertype) {
        if (unReadMessageModel != null) {
            unReadMessageModel.loadUnReadMessage(device, tokenId, usertype, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    iHomeView.showUnReadMessage((UnReadMessageEntity) result);
                }
            });
        }
    }

    /**
     * The token comes before the device here, and the model call keeps that order.
     */
    public void getVipType(String tokenId, int device) {
        if (iHomeModel != null) {
            iHomeModel.getMemberShipType(tokenId, device, new OnLoadListener() {
                @Override
                public void onComplete(ResultBaseEntity result) {
                    iHomeView.getMembershipType((VipTypeEntity) result);
                }
            });
        }
    }
}
