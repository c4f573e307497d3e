/*
 * Shows one home tab's video list in a pull-to-refresh RecyclerView and loads it page by page,
 * five rows at a time, through HomePresenter. newInstance stores the tab id in the arguments.
 * initAllMembersView reads that id and the saved token, attaches the adapter and requests page 1.
 * The refresh and load-more listeners reset or advance the shared page counter and send the same
 * request with refresh flag 1 or 2. The getPageData and getChoseChannel callbacks get that flag
 * back, then replace or append the adapter rows and stop the matching spinner.
 */
package com.rennorex.doctoranswer.module.home.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.rennorex.doctoranswer.MainActivity;
import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.LazyLoadFragment;
import com.rennorex.doctoranswer.bean.AllChannelEntity;
import com.rennorex.doctoranswer.bean.BannerDateBean;
import com.rennorex.doctoranswer.bean.HomePageEntity;
import com.rennorex.doctoranswer.bean.MyWalletEntity;
import com.rennorex.doctoranswer.bean.NewHomeAllChannelEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.UnReadMessageEntity;
import com.rennorex.doctoranswer.bean.VipTypeEntity;
import com.rennorex.doctoranswer.module.home.iview.IHomeView;
import com.rennorex.doctoranswer.module.home.presenter.HomePresenter;
import com.rennorex.doctoranswer.module.home.ui.adapter.HomePageAdapter;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.PullDownRefreshUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.footer.CustomFooter;
import com.rennorex.doctoranswer.widget.header.CustomHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 介绍 : 可复用的，首页每页对应的Fragment界面
 */

public class HomePageFragment extends LazyLoadFragment<IHomeView, HomePresenter<IHomeView>> implements IHomeView {
    /**
     * 用于添加频道显示推荐
     */
    private static final int ADDCHANNELTYPE = 4;
    /**
     * 用于未添加频道选择显示随机推荐
     */
    private static final int NOADDCHANNELTYPE = 3;
    /**
     * 刷新时
     */
    public static final int REFRESH = 1;
    /**
     * 加载更多时
     */
    public static final int LOADMORE = 2;
    /**
     * Bound by ButterKnife, presumably in the base class, so these views are null until the layout
     * from attachLayoutRes is inflated and bound.
     */
    @BindView(R.id.recycle_view_id)
    RecyclerView recycleViewId;
    @BindView(R.id.custom_header)
    CustomHeader customHeader;
    @BindView(R.id.custom_footer)
    CustomFooter customFooter;
    @BindView(R.id.smart_refresh_layout_id)
    SmartRefreshLayout smartRefreshLayoutId;
    /**
     * Created in initAllMembersView; the result callbacks and listeners use it, so they depend on
     * that setup having run first.
     */
    private HomePageAdapter homePageAdapter;
    /**
     * Overwritten by the host activity's inspectNet check on each load-more, so it reflects the
     * last check only.
     */
    private boolean isNetWork = true;
    private int tabId;
    private String token;
    /**
     * Next page to request, shared by the refresh and load-more listeners; refresh resets it to 1
     * and load-more increments it before sending.
     */
    int page = 1;
    /**
     * 初始化showType,用于相应处理
     */
    private int parameterType = ADDCHANNELTYPE;

    /**
     * 创建对应tab的实例
     */
    public static HomePageFragment newInstance(int currentTabId) {
        Bundle bundle = new Bundle();
        // The key "id" must match the one read in initAllMembersView, or getInt returns its
        // default of 0.
        bundle.putInt("id", currentTabId);
        HomePageFragment f = new HomePageFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_home_page;
    }

    @Override
    protected void initAllMembersView() {
        // The presenter must hold this view before getPageData is called below, since the reply
        // comes back through the IHomeView callbacks.
        mPresent.attachView(this);
        tabId = getArguments().getInt("id");

        page = 1;
        // Falls back to "0" when no token has been saved, and that value is sent as-is in every
        // request.
        token = (String) SharedPreferenceUtil.get(mActivity, "token", "0");
        //根据传递tab索引执行对应的请求
        recycleViewId.setLayoutManager(new LinearLayoutManager(mActivity));
        homePageAdapter = new HomePageAdapter(mActivity);
        recycleViewId.setAdapter(homePageAdapter);
        // The last argument 1 equals REFRESH, so the first reply replaces the adapter contents
        // instead of appending, and page 1 with a page size of 5 asks for the first five rows.
        mPresent.getPageData(1002, token, page, 5, ADDCHANNELTYPE, tabId, 1);
    }

    @Override
    protected HomePresenter<IHomeView> createPresent() {
        return new HomePresenter<>(this);
    }

    @Override
    protected void addListener() {
        // Both header callbacks only swap the progress drawable: pull-down hands the drag offset
        // to PullDownRefreshUtil, and the refreshing state switches to the refreshing animation.
        customHeader.setOnPullDown(new CustomHeader.PullDown() {
            @Override
            public void pullDownRefresh(int offset) {
                PullDownRefreshUtil.getPullDownRefreshOffset(customHeader, offset, mActivity);
            }
        });
        customHeader.setOnRefreshing(new CustomHeader.Refreshing() {
            @Override
            public void onRefreshing() {
                customHeader.setProgressResource(R.drawable.d_refreshing);
            }
        });
        customFooter.setOnLoadingMore(new CustomFooter.LoadingMore() {
            @Override
            public void onLoadingMore() {
                customFooter.setProgressResource(R.drawable.d_loading_more);
            }
        });
        //刷新
        smartRefreshLayoutId.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The page is reset so a later load-more continues from page 2. The request itself
                // passes the literal 1.
                page = 1;
                //判断是否添加推荐频道，添加就用getPageData()获取频道推荐数据
                if (parameterType == ADDCHANNELTYPE) {
                    // The channel type comes from parameterType. It holds ADDCHANNELTYPE from its
                    // initializer, so this branch sends 4, and the else branch would send 3.
                    mPresent.getPageData(1002, token, 1, 5, ADDCHANNELTYPE, tabId, 1);
                    //未添加则加载随机数据
                } else {
                    mPresent.getPageData(1002, token, 1, 5, NOADDCHANNELTYPE, tabId, 1);
                }
            }
        });
        //加载更多
        smartRefreshLayoutId.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Casts the host activity to MainActivity, so the fragment must be hosted there or
                // this line throws ClassCastException.
                isNetWork = ((MainActivity) mActivity).inspectNet();
                if (isNetWork) {
                    // Incremented before the request, so after the initial page 1 the first
                    // load-more asks for page 2, the next for page 3.
                    page++;
                    if (parameterType == ADDCHANNELTYPE) {
                        mPresent.getPageData(1002, token, page, 5, ADDCHANNELTYPE, tabId, 2);
                    } else {
                        mPresent.getPageData(1002, token, page, 5, NOADDCHANNELTYPE, tabId, 2);
                    }
                } else {
                    // Without network no request is sent and the page is not advanced. The footer
                    // is stopped here because no callback will arrive to stop it.
                    smartRefreshLayoutId.finishLoadmore();
                }
            }
        });
    }

    @Override
    public void getPageData(HomePageEntity homePageEntity, int refreshFlag) {
        // A null or empty status skips the switch entirely, so neither spinner is finished by this
        // callback.
        String status = homePageEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                // Status "0" calls ExitAppUtil.exitApp and does not call finishLoading.
                case "0":
                    ExitAppUtil.exitApp(mActivity);
                    break;
                // For "5" and "9" the server message is shown in a toast before the spinner for
                // this request is stopped.
                case "5":
                    CustomToast.showMsgToast(mActivity, status, homePageEntity.getMsg());
                    finishLoading(refreshFlag);
                    break;
                case "6":
                    List<HomePageEntity.DataBean.VideoListBean> rowsBeanList = homePageEntity.getData().getVideoList();
                    // A returned list, even an empty one, goes to the adapter. A null list only
                    // stops the spinner and leaves the current rows in place.
                    if (rowsBeanList != null && rowsBeanList.size() >= 0) {
                        // REFRESH replaces all rows with this page; LOADMORE appends them after
                        // the existing rows. Any other flag leaves the adapter untouched and stops
                        // no spinner.
                        if (refreshFlag == REFRESH) {
                            homePageAdapter.refreshData(rowsBeanList);
                            smartRefreshLayoutId.finishRefresh();
                        } else if (refreshFlag == LOADMORE) {
                            homePageAdapter.addData(rowsBeanList);
                            smartRefreshLayoutId.finishLoadmore();
                        }
                    } else {
                        if (refreshFlag == REFRESH) {
                            smartRefreshLayoutId.finishRefresh();
                        } else if (refreshFlag == LOADMORE) {
                            smartRefreshLayoutId.finishLoadmore();
                        }
                    }
                    break;
                case "9":
                    CustomToast.showMsgToast(mActivity, status, homePageEntity.getMsg());
                    finishLoading(refreshFlag);
                    break;
                // Any other non-empty status only stops the spinner for this request, and the list
                // keeps its current rows.
                default:
                    finishLoading(refreshFlag);
                    break;
            }
        }
    }

    /**
     * These IHomeView callbacks do nothing in this fragment, so any presenter result routed to
     * them is dropped.
     */
    @Override
    public void getAllChannel(NewHomeAllChannelEntity homeAllChannelEntity) {

    }

    @Override
    public void getAllChannelDate(AllChannelEntity channelEntity) {

    }

    @Override
    public void clickNoAddChannelToShouYe(ResultBaseEntity resultBaseEntity) {

    }

    @Override
    public void saveAddChannel(ResultBaseEntity resultBaseEntity) {

    }

    /**
     * Handles the reply in the same way as getPageData, status by status and flag by flag. Results
     * from either presenter path update the list and spinners identically.
     */
    @Override
    public void getChoseChannel(HomePageEntity choseEntity, int refreshFlag) {
        String status = choseEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "0":
                    ExitAppUtil.exitApp(mActivity);
                    break;
                case "5":
                    CustomToast.showMsgToast(mActivity, status, choseEntity.getMsg());
                    finishLoading(refreshFlag);
                    break;
                case "6":
                    List<HomePageEntity.DataBean.VideoListBean> rowsBeanList = choseEntity.getData().getVideoList();
                    if (rowsBeanList != null && rowsBeanList.size() >= 0) {
                        if (refreshFlag == REFRESH) {
                            homePageAdapter.refreshData(rowsBeanList);
                            smartRefreshLayoutId.finishRefresh();
                        } else if (refreshFlag == LOADMORE) {
                            homePageAdapter.addData(rowsBeanList);
                            smartRefreshLayoutId.finishLoadmore();
                        }
                    } else {
                        if (refreshFlag == REFRESH) {
                            smartRefreshLayoutId.finishRefresh();
                        } else if (refreshFlag == LOADMORE) {
                            smartRefreshLayoutId.finishLoadmore();
                        }
                    }
                    break;
                case "9":
                    CustomToast.showMsgToast(mActivity, status, choseEntity.getMsg());
                    finishLoading(refreshFlag);
                    break;
                default:
                    finishLoading(refreshFlag);
                    break;
            }
        }
    }

    @Override
    public void getMembershipType(VipTypeEntity vipTypeEntity) {

    }

    @Override
    public void getBanner(BannerDateBean bannerDateBean) {

    }

    @Override
    public void getMyWallet(MyWalletEntity myWalletEntity) {

    }

    @Override
    public void showUnReadMessage(UnReadMessageEntity unReadMessageEntity) {

    }

    /**
     * Maps the flag back to the spinner that was started: 1 stops the header refresh, 2 stops the
     * footer load-more, and any other value does nothing.
     */
    private void finishLoading(int refreshFlag) {
        if (refreshFlag == REFRESH) {
            smartRefreshLayoutId.finishRefresh();
        } else if (refreshFlag == LOADMORE) {
            smartRefreshLayoutId.finishLoadmore();
        }
    }
}
