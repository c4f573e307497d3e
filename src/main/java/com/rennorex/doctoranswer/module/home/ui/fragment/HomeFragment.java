package com.rennorex.doctoranswer.module.home.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseFragment;
import com.rennorex.doctoranswer.bean.AllChannelEntity;
import com.rennorex.doctoranswer.bean.BannerDateBean;
import com.rennorex.doctoranswer.bean.HomeBodyEntity;
import com.rennorex.doctoranswer.bean.HomeIndexData;
import com.rennorex.doctoranswer.bean.HomePageEntity;
import com.rennorex.doctoranswer.bean.MyWalletEntity;
import com.rennorex.doctoranswer.bean.NewHomeAllChannelEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.UnReadMessageEntity;
import com.rennorex.doctoranswer.bean.VipTypeEntity;
import com.rennorex.doctoranswer.module.expert.ui.activity.ExpertDetailsActivity;
import com.rennorex.doctoranswer.module.home.iview.IHomeView;
import com.rennorex.doctoranswer.module.home.presenter.HomePresenter;
import com.rennorex.doctoranswer.module.home.ui.activity.BannerH5Activity;
import com.rennorex.doctoranswer.module.home.ui.activity.EnjoyVipActivity;
import com.rennorex.doctoranswer.module.home.ui.activity.HealthMemberActivity;
import com.rennorex.doctoranswer.module.home.ui.activity.HomeAskExpertActivity;
import com.rennorex.doctoranswer.module.home.ui.activity.LiveActivity;
import com.rennorex.doctoranswer.module.home.ui.activity.SearchActivity;
import com.rennorex.doctoranswer.module.home.ui.activity.VideoDetailsActivity;
import com.rennorex.doctoranswer.module.home.ui.adapter.HomeAdapter;
import com.rennorex.doctoranswer.module.my.ui.activity.BuySubjectActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.MembershipServiceActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.MessageActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.MySubjectActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.RechargeActivity;
import com.rennorex.doctoranswer.utils.ActivityUtil;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.GlideImageLoader;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.DisInterceptNestedScrollView;
import com.rennorex.doctoranswer.widget.HomeChannelDialog;
import com.rennorex.doctoranswer.widget.RechargeBsbDialog;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页界面
 */
public class HomeFragment extends BaseFragment<IHomeView, HomePresenter<IHomeView>> implements IHomeView, HomeChannelDialog.AddJumpChannelDialog, HomeChannelDialog.OnSaveChannel {
    @BindView(R.id.tv_home_title)
    TextView tvHomeTitle;
    @BindView(R.id.home_top_iv_home_msg_rl)
    RelativeLayout homeTopIvHomeMsgRl;
    @BindView(R.id.home_top_title)
    TextView homeTopTitle;
    @BindView(R.id.common_top_title_rl)
    RelativeLayout commonTopTitleRl;
    @BindView(R.id.home_toolbar)
    Toolbar homeToolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.expert_tab)
    SlidingTabLayout expertTab;
    @BindView(R.id.expert_viewPager)
    ViewPager expertViewPager;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.middle_layout)
    DisInterceptNestedScrollView middleLayout;
    @BindView(R.id.container)
    CoordinatorLayout container;
    @BindView(R.id.home_top_tiao_zhuan)
    LinearLayout homeTopTiaoZhuan;
    @BindView(R.id.rl_home_vip)
    RelativeLayout rlHomeVip;
    @BindView(R.id.rl_home_ztb)
    RelativeLayout rlHomeZtb;
    @BindView(R.id.rl_home_zbjm)
    RelativeLayout rlHomeZbjm;
    @BindView(R.id.rl_home_dzsp)
    RelativeLayout rlHomeDzsp;
    @BindView(R.id.un_read_message_id)
    TextView unReadMessageId;
    @BindView(R.id.home_top_un_read_message_id)
    TextView homeTopUnReadMessageId;
    @BindView(R.id.un_read_message_rl)
    RelativeLayout unReadMessageRl;
    @BindView(R.id.home_top_un_read_message_rl)
    RelativeLayout homeTopUnReadMessageRl;
    @BindView(R.id.iv_home_vip)
    ImageView ivHomeVip;
    @BindView(R.id.tv_home_vip)
    TextView tvHomeVip;
    @BindView(R.id.iv_home_ztb)
    ImageView ivHomeZtb;
    @BindView(R.id.tv_home_ztb)
    TextView tvHomeZtb;
    @BindView(R.id.iv_home_zbjm)
    ImageView ivHomeZbjm;
    @BindView(R.id.tv_home_zbjm)
    TextView tvHomeZbjm;
    @BindView(R.id.iv_home_dzsp)
    ImageView ivHomeDzsp;
    @BindView(R.id.tv_home_dzsp)
    TextView tvHomeDzsp;
    @BindView(R.id.iv_home_msg_rl)
    RelativeLayout ivHomeMsgRl;
    @BindView(R.id.iv_home_msg)
    ImageView ivHomeMsg;
    @BindView(R.id.home_top_iv_home_msg)
    ImageView homeTopIvHomeMsg;
    @BindView(R.id.rl_home_function)
    LinearLayout rlHomeFunction;
    @BindView(R.id.home_top_title_rl)
    LinearLayout homeTopTitleRl;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.rl_home_search)
    RelativeLayout rlHomeSearch;
    @BindView(R.id.home_top_search_rl)
    RelativeLayout homeTopSearchRl;
    @BindView(R.id.rl_home_more)
    RelativeLayout rlHomeMore;
    @BindView(R.id.home_top_ztb_iv)
    ImageView homeTopZtbIv;
    @BindView(R.id.home_top_zbjm_iv)
    ImageView homeTopZbjmIv;
    @BindView(R.id.home_top_vip_iv)
    ImageView homeTopVipIv;
    @BindView(R.id.home_top_dzsp_iv)
    ImageView homeTopDzspIv;
    //当前界面是否是第一次加载的变量
    private boolean isFirst = true;
    private RechargeBsbDialog noVipDialog;
    private RechargeBsbDialog noMoneyDialog;
    public boolean fromNoAddChannel = false;

    private List<HomeBodyEntity> list = new ArrayList<>();

    private String token;

    private String virtualMoney;
    private String newxuzhi;
    private String xianshixuzhi;


    private boolean isRefresh = true;
    private String tiwenmoney;
    private String superX;
    private String isVip;
    private Dialog exitDialog;

    private HomeAdapter homeAdapter;
    private HomeChannelDialog homeChannelDialog;
    private List<AllChannelEntity.DataBean> more;
    private ArrayList<HomeIndexData> indexdata;
    Unbinder unbinder;

    @Override
    protected HomePresenter<IHomeView> createPresent() {
        return new HomePresenter<>(this);
    }

    /**
     * 绑定Fragment布局
     *
     * @return 布局layout
     */
    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_home;
    }

    /**
     * @param savedInstanceState Bundle
     */
    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        //激活Presenter
        mPresent.attachView(this);
        //初始View
        tvHomeTitle.setText("首页");

        //隐藏和显示控件
        homeTopSearchRl.setVisibility(View.VISIBLE);
        homeTopTiaoZhuan.setVisibility(View.VISIBLE);
        //获取token
        token = (String) SharedPreferenceUtil.get(mActivity, "token", "0");
        superX = (String) SharedPreferenceUtil.get(mActivity, "super", "");

        //切换频道时收起顶部栏
        expertTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                //点击选中的tab
                appbarLayout.setExpanded(false, true);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isRefresh) {
            //获取轮播图 和全部频道标签
            mPresent.getBanner(1002, token);
            mPresent.getAllChannelDate(1002, token);
        }
    }

    @Override
    protected void addListener() {
        super.addListener();
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    titleLayout.setVisibility(View.VISIBLE);
                } else {
                    titleLayout.setVisibility(View.GONE);

                }
            }
        });
    }

    @Override
    public void getChoseChannel(HomePageEntity choseEntity, int refreshFlag) {


        String status = choseEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "9":
                    break;
                default:
                    break;
            }

        }

    }

    /**
     * 获取全部频道的数据 并且进行展示
     *
     * @param channelEntity
     */
    @Override
    public void getAllChannelDate(AllChannelEntity channelEntity) {
        String status = channelEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            more = channelEntity.getData();
            switch (status) {
                case "6":
                    isRefresh = false;
                    indexdata = new ArrayList<>();
                    indexdata.clear();
                    if (more.size() == 0) {
                        return;
                    }
                    if (more.size() > 1) {
                        //数据添加数据源
                        for (int i = 0; i < more.size(); i++) {
                            indexdata.add(new HomeIndexData(more.get(i).getId(), more.get(i).getChannelname()));
                        }
                        //添加精选的数据
                        indexdata.add(0, new HomeIndexData("0", "精选"));
                    } else {
                        return;
                    }
                    //设置适配器
                    homeAdapter = new HomeAdapter(getChildFragmentManager(), indexdata);
                    expertViewPager.setAdapter(homeAdapter);
                    //关联tabpager和viewpager
                    expertTab.setViewPager(expertViewPager);
                    break;
                case "9":
                    CustomToast.showMsgToast(getActivity(), status, channelEntity.getMsg());
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 获取会员类型的回调
     * @param vipTypeEntity
     */
    @Override
    public void getMembershipType(VipTypeEntity vipTypeEntity) {
        String status = vipTypeEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6":
                    if (vipTypeEntity.getData().getIs_super().equals("0")) {
                        ActivityUtil.startActivity(mActivity, EnjoyVipActivity.class);
                    } else {
                        ActivityUtil.startActivity(mActivity, HealthMemberActivity.class);
                    }
                    break;
                case "9":
                    CustomToast.showMsgToast(mActivity, status, vipTypeEntity.getStatus());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 获取轮播图的回调
     */
    @Override
    public void getBanner(BannerDateBean bannerDateBean) {
        String status = bannerDateBean.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6":
                    //获取轮播图
                    setBanner(bannerDateBean);
                    break;
                case "9":
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void getPageData(HomePageEntity homePageEntity, int refreshFlag) {

    }

    @Override
    public void getAllChannel(NewHomeAllChannelEntity newHomeAllChannelEntity) {
        String status = newHomeAllChannelEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6":
                    homeChannelDialog = new HomeChannelDialog(mActivity, newHomeAllChannelEntity);
                    homeChannelDialog.setAddJumpChannelDialog(this);
                    homeChannelDialog.setOnSaveChannel(this);
                    homeChannelDialog.show();
                    break;
                case "9":
                    CustomToast.showMsgToast(mActivity, status, newHomeAllChannelEntity.getMsg());
                    break;
                case "0":
                    ExitAppUtil.exitApp(mActivity);
                    break;
                case "5":
                    CustomToast.showMsgToast(mActivity,status, newHomeAllChannelEntity.getMsg());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void clickNoAddChannelToShouYe(ResultBaseEntity resultBaseEntity) {
        String status = resultBaseEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6":
                    fromNoAddChannel = true;
                    homeChannelDialog.dismiss();
                    break;
                case "9":
                    CustomToast.showMsgToast(mActivity, status, resultBaseEntity.getMsg());
                    break;
                case "0":
                    ExitAppUtil.exitApp(mActivity);
                    break;
                case "5":
                    CustomToast.showMsgToast(mActivity, status, resultBaseEntity.getMsg());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void saveAddChannel(ResultBaseEntity resultBaseEntity) {
        String status = resultBaseEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6":
                    mPresent.getAllChannelDate(1002, token);
                    //更新适配器
                    homeAdapter.notifyDataSetChanged();
                    //更新标题栏
                    expertTab.setViewPager(expertViewPager);
                    break;
                case "9":
                    CustomToast.showMsgToast(mActivity, status, resultBaseEntity.getMsg());
                    break;
                case "0":
                    ExitAppUtil.exitApp(mActivity);
                    break;
                case "5":
                    CustomToast.showMsgToast(mActivity, status, resultBaseEntity.getMsg());
                    break;
                default:
                    break;
            }
        }
    }

    //获取用户的钱包信息
    @Override
    public void getMyWallet(MyWalletEntity myWalletEntity) {
        String status = myWalletEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6":
                    virtualMoney = myWalletEntity.getData().getVirtualnums();
                    newxuzhi = (String) SharedPreferenceUtil.get(mActivity, "shipinxuzhi", "");
                    break;
                case "9":
                    CustomToast.showMsgToast(mActivity, status, myWalletEntity.getMsg());
                    break;
                case "0":
                    ExitAppUtil.exitApp(mActivity);
                    break;
                case "5":
                    CustomToast.showMsgToast(mActivity, status, myWalletEntity.getMsg());
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * 获取用户的未读消息
     *
     * @param unReadMessageEntity
     */
    @Override
    public void showUnReadMessage(UnReadMessageEntity unReadMessageEntity) {
        String status = unReadMessageEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6":
                    //未读通知数
                    int messageTotal = unReadMessageEntity.getData().getNotice().getUnreadNum();
                    //大于0 展示消息数目
                    if (messageTotal > 0) {
                        unReadMessageRl.setVisibility(View.VISIBLE);
                        homeTopUnReadMessageRl.setVisibility(View.VISIBLE);
                        if (messageTotal > 9) {
                            unReadMessageId.setText("9+");
                            homeTopUnReadMessageId.setText("9+");
                        } else {
                            unReadMessageId.setText(String.valueOf(messageTotal));
                            homeTopUnReadMessageId.setText(String.valueOf(messageTotal));
                        }
                    } else {
                        unReadMessageRl.setVisibility(View.INVISIBLE);
                        homeTopUnReadMessageRl.setVisibility(View.INVISIBLE);
                    }
                    break;
                case "9":
                    CustomToast.showMsgToast(mActivity, status, unReadMessageEntity.getMsg());
                    break;
                case "0":
                    ExitAppUtil.exitApp(mActivity);
                    break;
                case "5":
                    CustomToast.showMsgToast(mActivity, status, unReadMessageEntity.getMsg());
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 设置轮播图
     *
     * @param indexDataEntity BannerDateBean
     */
    private void setBanner(BannerDateBean indexDataEntity) {
        //数据源
        List<String> bannerListBean = new ArrayList<>();
        //轮播图的 数据实体数组

        final List<BannerDateBean.DataBean.BannerBean> bannerdataBeanList = indexDataEntity.getData().getBanner();
        for (int i = 0; i < bannerdataBeanList.size(); i++) {
            //轮播图的 数据实体
            BannerDateBean.DataBean.BannerBean bannerDataBean = bannerdataBeanList.get(i);
            bannerListBean.add("http://images.example/" + bannerDataBean.getPictureurl());
        }
        //设置网络图片
        banner.setImages(bannerListBean)
                //设置 网络图片加载到 ImageView 中的图片加载器
                .setImageLoader(new GlideImageLoader())
                //轮播图开始滑动
                .start();
        //设置轮播图的点击监听
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //跳转类型  1：h5页面 2：专家详情 3：视频详情 4：直播
                String isJump = bannerdataBeanList.get(position).getIsjump();
                String jumpUrl = bannerdataBeanList.get(position).getJumpurl();
                switch (isJump) {
                    case "1":
                        ActivityUtil.startActivity(mActivity, BannerH5Activity.class, "jumpurl", jumpUrl);
                        break;
                    case "2":
                        //跳转专家的详情页面
                        ActivityUtil.startActivity(mActivity, ExpertDetailsActivity.class, "expert_id", jumpUrl);
                        break;
                    case "3":
                        //跳转视频的详情页面
                        ActivityUtil.startActivity(mActivity, VideoDetailsActivity.class, "videoid", jumpUrl);
                        break;
                    case "4":
                        //跳转直播页面
                        ActivityUtil.startActivity(mActivity, LiveActivity.class, "jumpurl", jumpUrl);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    @OnClick({R.id.home_top_zbjm_iv,R.id.home_top_ztb_iv,R.id.home_top_vip_iv,R.id.rl_home_more,
            R.id.home_top_dzsp_iv,R.id.rl_home_ztb,R.id.rl_home_zbjm,R.id.home_top_iv_home_msg_rl,R.id.rl_home_dzsp,R.id.rl_home_vip,
            R.id.iv_home_msg_rl,R.id.rl_home_search,R.id.home_top_search_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_home_more:
                //获取全部频道
                mPresent.getAllChannel(1002, token);
                break;
            case R.id.home_top_iv_home_msg_rl:
                //消息的页面
                ActivityUtil.startActivity(mActivity, MessageActivity.class);
                break;
            case R.id.rl_home_search:
                //搜索的页面
                ActivityUtil.startActivity(mActivity, SearchActivity.class);
                break;
            case R.id.home_top_search_rl:
                //搜索的页面
                ActivityUtil.startActivity(mActivity, SearchActivity.class);
                break;
            case R.id.rl_home_vip:
                //查询会员类型
                mPresent.getVipType(token, 1002);
                break;
            case R.id.home_top_vip_iv:
                //查询会员类型
                mPresent.getVipType(token, 1002);

                break;
            case R.id.rl_home_ztb:
                ActivityUtil.startActivity(mActivity, BuySubjectActivity.class);
                break;
            case R.id.home_top_ztb_iv:
                ActivityUtil.startActivity(mActivity, MySubjectActivity.class);
                break;
            case R.id.rl_home_zbjm:
                //直播页面
                ActivityUtil.startActivity(mActivity, LiveActivity.class);
                break;
            case R.id.home_top_zbjm_iv:
                //直播页面
                ActivityUtil.startActivity(mActivity, LiveActivity.class);
                break;
            case R.id.rl_home_dzsp:
                ActivityUtil.startActivity(mActivity, HomeAskExpertActivity.class);
                break;
            case R.id.home_top_dzsp_iv:
                ActivityUtil.startActivity(mActivity, HomeAskExpertActivity.class);
                break;
            case R.id.iv_home_msg_rl:
                //消息的页面
                ActivityUtil.startActivity(mActivity, MessageActivity.class);
                break;
        }
    }

    /*********************dialog 中的点击事件的接口****************************************************************************/
    /**
     * 这个接口是用来跳转频道页面的接口
     * 点击之后隐藏dialog
     *
     * @param postion
     */
    @Override
    public void onAddJumpChannelDialog(int postion) {
        homeChannelDialog.dismiss();
        expertTab.setCurrentTab(postion + 1);
        expertViewPager.setCurrentItem(postion + 1);
    }


    // 保存按钮的点击事件回调的数据
    @Override
    public void setOnSaveChannel(List<NewHomeAllChannelEntity.DataBean> customHomeAllChannelAddEntityList) {
        List<String> ids = new ArrayList<>();
        StringBuffer sv = new StringBuffer();
        for (int i = 0; i < customHomeAllChannelAddEntityList.size(); i++) {
            String s = customHomeAllChannelAddEntityList.get(i).getId();
            sv.append(s);
            if (i != customHomeAllChannelAddEntityList.size() - 1) {
                sv.append(",");
            }
        }
        mPresent.saveAddChannel(1002, token, sv.toString());
    }

    /**
     * 没有vip权限 前去缴费
     */
    private void noVipDialog() {
        noVipDialog = new RechargeBsbDialog(mActivity);
        noVipDialog.setRechargeBsb(new RechargeBsbDialog.RechargeBsb() {
            @Override
            public void getRechargeBsb() {
                noVipDialog.dismiss();
                ActivityUtil.startActivity(mActivity, MembershipServiceActivity.class);
            }

            @Override
            public void onClickQuXiaoButton() {
                noVipDialog.dismiss();
            }
        });
        noVipDialog.show();
        noVipDialog.setRechargeBsbTitle("您还不是会员");
        noVipDialog.setQueRenButtonText("立即开通");
        noVipDialog.setShowOrHideX(true);
    }

    //暖币不足 前去充值
    private void noMoneyDialog() {
        noMoneyDialog = new RechargeBsbDialog(mActivity);
        noMoneyDialog.setRechargeBsb(new RechargeBsbDialog.RechargeBsb() {
            @Override
            public void getRechargeBsb() {
                noMoneyDialog.dismiss();
                // 充值的activity
                ActivityUtil.startActivity(mActivity, RechargeActivity.class, "other_page_recharge", "100");
            }

            @Override
            public void onClickQuXiaoButton() {
                noMoneyDialog.dismiss();
            }
        });
        noMoneyDialog.show();
        if ("2".equals(isVip)) {
            noMoneyDialog.setRechargeBsbTitle("定制视频需花90个暖币");
        } else {
            noMoneyDialog.setRechargeBsbTitle("定制视频需花100个暖币");
        }

        noMoneyDialog.setQueRenButtonText("暖币不足.去充值");
        noMoneyDialog.setShowOrHideX(true);
        noMoneyDialog.setTopBsbNum("你还有" + virtualMoney + "个暖币");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
