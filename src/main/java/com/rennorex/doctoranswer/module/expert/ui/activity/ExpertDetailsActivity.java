/*
 * Shows one expert's profile page. It reads the expert id from the launching intent, and on every
 * resume asks the presenter for chat availability and the profile, then fills the header views and
 * a paged video list from the replies. Reward and gift taps fetch the wallet (balance and
 * pay-password flag) together with the reward info or gift list, which opens a RewardDialog or
 * GiftDialog. Picking an amount or a gift leads to a pay-password dialog, and a successful
 * verification sends the gift or the reward, chosen by the shared field value. The counter texts
 * are then patched in place by parsing their digits, while chat opens a NIM P2P session and share
 * fills a ShareExpertDialog from profile fields cached by initViewData.
 */
package com.rennorex.doctoranswer.module.expert.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.CheckLoginEntity;
import com.rennorex.doctoranswer.bean.ExpertDetailEntity;
import com.rennorex.doctoranswer.bean.ExpertDetailsPageVideoEntity;
import com.rennorex.doctoranswer.bean.ExpertDialogBean;
import com.rennorex.doctoranswer.bean.ExpertVideoListBean;
import com.rennorex.doctoranswer.bean.GiftListEntity;
import com.rennorex.doctoranswer.bean.GiveGiftEntity;
import com.rennorex.doctoranswer.bean.GuanZhuExpertEntity;
import com.rennorex.doctoranswer.bean.MyWalletEntity;
import com.rennorex.doctoranswer.bean.OpenExpertChatEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.RewardInfoEntity;
import com.rennorex.doctoranswer.module.answer.ui.activity.ExpertAnswerActivity;
import com.rennorex.doctoranswer.module.expert.iview.IExpertDetailView;
import com.rennorex.doctoranswer.module.expert.presenter.ExpertDetailPresenter;
import com.rennorex.doctoranswer.module.expert.ui.adapter.ExpertDetailsAdapter;
import com.rennorex.doctoranswer.module.home.ui.activity.PayPsdViewActivity;
import com.rennorex.doctoranswer.module.home.ui.activity.VideoDetailsActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.AccountVerfiActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.RechargeActivity;
import com.rennorex.doctoranswer.utils.AVChatAction;
import com.rennorex.doctoranswer.utils.ActivityUtil;
import com.rennorex.doctoranswer.utils.Boast;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.L;
import com.rennorex.doctoranswer.utils.SetDefaultHeaderUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.utils.TextUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.GiftDialog;
import com.rennorex.doctoranswer.widget.PayPsdInputView;
import com.rennorex.doctoranswer.widget.RechargeBsbDialog;
import com.rennorex.doctoranswer.widget.RewardDialog;
import com.rennorex.doctoranswer.widget.ShareExpertDialog;
import com.rennorex.doctoranswer.widget.action.GiftAction;
import com.rennorex.doctoranswer.widget.action.RewardAction;
import com.rennorex.doctoranswer.widget.dialoglibrary.DialogUIUtils;
import com.rennorex.doctoranswer.widget.footer.CustomFooter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家详情
 */

public class ExpertDetailsActivity extends BaseActivity<IExpertDetailView, ExpertDetailPresenter<IExpertDetailView>> implements IExpertDetailView,
        GiftDialog.getIChoose, RewardDialog.IChooseMoney, RechargeBsbDialog.RechargeBsb,ExpertDetailsAdapter.IItemOnClick ,ExpertDetailsAdapter.IItemOnLongClick{
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.iv_expert_details_back)
    ImageView ivExpertDetailsBack;
    @BindView(R.id.iv_expert_details_share)
    ImageView ivExpertDetailsShare;
    @BindView(R.id.expert_share)
    ImageButton expertShare;
    @BindView(R.id.home_top_title)
    TextView homeTopTitle;
    @BindView(R.id.tv_expert_details_name)
    TextView tvExpertDetailsName;
    @BindView(R.id.tv_expert_details_title)
    TextView tvExpertDetailsTitle;
    @BindView(R.id.cb_expert_details_like)
    CheckBox cbExpertDetailsLike;
    @BindView(R.id.guan_zhu_tv_id)
    TextView guanZhuTvId;
    @BindView(R.id.iv_expert_details_head)
    RoundedImageView ivExpertDetailsHead;
    @BindView(R.id.tv_expert_details_leve)
    TextView tvExpertDetailsLeve;
    @BindView(R.id.tv_expert_details_hospital)
    TextView tvExpertDetailsHospital;
    @BindView(R.id.tv_expert_details_department)
    TextView tvExpertDetailsDepartment;
    @BindView(R.id.tv_expert_details_disease)
    TextView tvExpertDetailsDisease;
    @BindView(R.id.guan_zhu_expert_num)
    TextView guanZhuExpertNum;
    @BindView(R.id.send_flower_num)
    TextView sendFlowerNum;
    @BindView(R.id.expert_details_info_rl)
    RelativeLayout expertDetailsInfoRl;
    @BindView(R.id.ll_expert_details_name)
    LinearLayout llExpertDetailsName;
    @BindView(R.id.expert_details_reward)
    ImageView expertDetailsReward;
    @BindView(R.id.ll_expert_send_gift)
    LinearLayout llExpertSendGift;
    @BindView(R.id.iv_expert_send_gift)
    ImageView ivExpertSendGift;
    @BindView(R.id.expert_send_gift)
    ImageButton expertSendGift;

    @BindView(R.id.find_giftlen)
    TextView findGiftlen;
    @BindView(R.id.find_amount)
    TextView findAmount;
    @BindView(R.id.ll_expert_details_reward)
    LinearLayout llExpertDetailsReward;
    @BindView(R.id.ll_expert_details_yiyuan)
    LinearLayout llExpertDetailsYiyuan;
    @BindView(R.id.btn_talk_expert)
    TextView btnTalkExpert;
    @BindView(R.id.coord)
    CoordinatorLayout coord;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.expert_rl)
    TextView expertRl;
    @BindView(R.id.cha_kan_expert_info_tv)
    TextView chaKanExpertInfoTv;
    @BindView(R.id.recycle_view_id)
    RecyclerView recycleViewId;
    @BindView(R.id.custom_footer)
    CustomFooter customFooter;
    @BindView(R.id.smart_refresh_layout_id)
    SmartRefreshLayout smartRefreshLayoutId;
    @BindView(R.id.title_View)
    View titleView;
    @BindView(R.id.home_top_search_rl)
    RelativeLayout homeTopSearchRl;
    @BindView(R.id.home_top_title_rl)
    LinearLayout homeTopTitleRl;

    /**
     * Last detail reply with status "6"; null until then. The follow checkbox refuses to act while
     * it is null, and creatExpertInfo reads through it, so a gift list must not be shown before
     * the details have loaded.
     */
    private ExpertDetailEntity expertDetailEntity;
    /**
     * IM account of the expert, taken from a status "6" openExpertChat reply and passed to
     * NimUIKit.startChatting; it stays null if that reply has not arrived or failed.
     */
    private String accid;
    private String expertname;
    /**
     * Password input of the confirm popup currently on screen; it is replaced each time a popup is
     * built, and verifyPwd clears it when the check fails with status "9".
     */
    private PayPsdInputView viewById;
    /**
     * Expert id from the "expert_id" extra; several requests parse it with Integer.valueOf, so a
     * missing or non-numeric extra throws there.
     */
    String expertId;
    private String giftCount_da;
    GiftDialog giftDialog;
    RewardDialog rewardDialog;
    private RechargeBsbDialog rechargeBsbDialog;
    /**
     * Wallet balance string from getMyWallet; null until the first successful wallet reply, and
     * getChoose tests for that before comparing prices.
     */
    private String virtualMoney;
    /**
     * Which paid flow is in progress: "1" for a gift, "2" for a reward. Click handlers set it
     * before the wallet and list requests, and verifyPwd reads it once the password is accepted to
     * decide which request to send.
     */
    private String value;
    /**
     * Id of the gift picked in getChoose; verifyPwd sends it with giveGift.
     */
    private String id;
    /**
     * Reward amount picked in chooseMoney; it is sent after password verification and added to the
     * displayed reward total on success.
     */
    private int dashangMoney;
    private String expertName;
    /**
     * Pay-password flag from the wallet: "1" makes the payment paths show the password popup, "0"
     * shows a prompt that leads to PayPsdViewActivity, and any other value shows nothing.
     */
    private String paypassword;
    private String dashang_or_tiwen = "";
    /**
     * Password popup that is showing, kept so verifyPwd and getRewardExpert can dismiss it.
     */
    private Dialog show;
    private String giftCount;
    private String im_accid;
    private String im_token;
    String token;
    /**
     * Constant "0" passed as the last argument of every verifyPwd request.
     */
    private String type="0";
    private ExpertDetailsAdapter expertDetailsAdapter;
    /**
     * Backing list handed to the adapter; a detail reply clears and refills it with the first
     * page, and each load-more page is appended to it.
     */
    List<ExpertVideoListBean> list = new ArrayList<>();
    /**
     * Scratch buffer for one load-more page; it is emptied right after being merged into list.
     */
    List<ExpertVideoListBean> list1 = new ArrayList<>();
    private Context mContext;
    private String sex;
    private String goodDisease;
    private String zhurenyishi;
    private String jiaoshou;
    private String thedepartment;
    private String hospital;
    private String headUrl;
    private String posterStr;
    private String xiaohaibao;
    /**
     * Share page URL from the detail reply, handed to the share dialog.
     */
    private String expertHtmlUrl;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_expert_details;
    }

    @Override
    protected void initView() {
        // The presenter is attached before any request is made in onResume.
        mContext = this;
        //获取专家ID
        mPresent.attachView(this);
        expertId = getIntent().getStringExtra("expert_id");
        sex = getIntent().getStringExtra("expert_sex");
        //获取token
        token = (String)  SharedPreferenceUtil.get(this, "token", "0");
        recycleViewId.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps the list it is given here, and later refreshData calls pass that same
        // list.
        expertDetailsAdapter = new ExpertDetailsAdapter(this, list);
        recycleViewId.setAdapter(expertDetailsAdapter);
        // Only load-more is used; the first page of videos arrives inside the detail reply instead
        // of through a refresh.
        smartRefreshLayoutId.setEnableRefresh(false);
        expertDetailsAdapter.setiItemOnClick(this);
        expertDetailsAdapter.setiItemOnLongClick(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads the details, which replace the list with the first page, so the page
        // counter goes back to 1 and the next load-more asks for page 2. The argument 1002 in
        // every request matches the device value used in the profile web link.
        page = 1;
        mPresent.openExpertChat(1002, token, expertId, "");
        mPresent.getExpertDetail(1002, token, expertId);
    }

    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    @Override
    protected void addListener() {
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The compact title bar appears only when the app bar is fully collapsed: with a
                // scroll range of 300, an offset of -300 shows it and -299 hides it. expertName is
                // null until details load, so the title is empty before that.
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    titleLayout.setVisibility(View.VISIBLE);
                    homeTopTitle.setText(expertName);
                } else {
                    titleLayout.setVisibility(View.GONE);

                }
            }
        });
        //点击关注
        cbExpertDetailsLike.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (expertDetailEntity!=null){
                    mPresent.getGuanzhu(1002, token, Integer.valueOf(expertId));
                }else {
                    CustomToast.showMsgToast(ExpertDetailsActivity.this,"9","专家信息加载中，请稍后");
                }
            }
        });
        customFooter.setOnLoadingMore(new CustomFooter.LoadingMore() {
            @Override
            public void onLoadingMore() {
                customFooter.setProgressResource(R.drawable.d_loading_more);
            }
        });
        //上拉加载 添加监听事件
        smartRefreshLayoutId.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter is raised before the request, so the first load-more asks for page 2
                // with a page size of 10; the loadMore flag comes back to getExpertDetailsVideo so
                // the rows are appended.
                page++;
                mPresent.getExpertDetailVideo(1002, token, Integer.valueOf(expertId), page, 10, loadMore);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.btn_talk_expert, R.id.find_amount, R.id.find_giftlen, R.id.home_top_search_rl,R.id.iv_expert_details_share,R.id.iv_expert_details_back,R.id.ll_expert_details_reward,R.id.ll_expert_send_gift})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_expert_details_reward:
                //打赏专家
                mPresent.getMyWallet(1002,token);
                value = "2";
                mPresent.getRewardInfo(1002, token, expertId);
                break;
            case R.id.ll_expert_send_gift:
                //送礼物
                value = "1";
                mPresent.getMyWallet(1002,token);
                // The refresh flag makes getGiftListResult build and show a new GiftDialog instead
                // of appending to an existing one.
                mPresent.getGiftListResult(1002, token, refresh);
                break;
            case R.id.btn_talk_expert:
                //点击进去 聊天页面
                SessionCustomization sessionCustomization = new SessionCustomization();
                ArrayList<BaseAction> actions = new ArrayList<>();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    actions.add(new AVChatAction(AVChatType.AUDIO, token));
                    actions.add(new AVChatAction(AVChatType.VIDEO, token));
                }
                actions.add(new GiftAction(expertId, token));
                actions.add(new RewardAction(expertId, token));
                L.e("-----专家accid:------" + accid);
                sessionCustomization.actions = actions;
                NimUIKit.startChatting(ExpertDetailsActivity.this, accid, SessionTypeEnum.P2P, sessionCustomization, null);

                break;
            case R.id.find_giftlen:
                //查看礼物列表
                value = "1";
                mPresent.getMyWallet(1002,token);
                mPresent.getGiftListResult(1002, token, refresh);
                break;
            case R.id.find_amount:
                //查看打赏列表
                mPresent.getMyWallet(1002,token);
                value = "2";
                mPresent.getRewardInfo(1002, token, expertId);
                break;
            // This area sits in the collapsed title bar and acts as a back button.
            case R.id.home_top_search_rl:
                finish();
                break;
            case R.id.iv_expert_details_share:
                //分享
                ShareExpertDialog shareDialog = new ShareExpertDialog(ExpertDetailsActivity.this);
                // The dialog is shown first and filled afterwards by initShareDialog.
                shareDialog.show();
                initShareDialog( shareDialog);
                break;
            case R.id.iv_expert_details_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Copies only the cached profile fields that TextUtil.stringIsNotNull accepts, so fields that
     * are missing keep whatever the dialog shows by default. Before the details load all of them
     * are null and nothing is set.
     */
    private void initShareDialog( ShareExpertDialog sharedialog) {
        if (TextUtil.stringIsNotNull(headUrl)){
            sharedialog.setImage(headUrl);
        }
        if (TextUtil.stringIsNotNull(expertName)){
            sharedialog.setExpertName(expertName);
        }
        if (TextUtil.stringIsNotNull(zhurenyishi)){
            sharedialog.setZhuRen(zhurenyishi);
        }
        if (TextUtil.stringIsNotNull(jiaoshou)){
            sharedialog.setJiaoShou(jiaoshou);
        }
        if (TextUtil.stringIsNotNull(hospital)){
            sharedialog.setYiYuan(hospital);
        }
        if (TextUtil.stringIsNotNull(thedepartment)){
            sharedialog.setKeShi(thedepartment);
        }
        if (TextUtil.stringIsNotNull(goodDisease)){
            sharedialog.setDisease(goodDisease);
        }
        if (TextUtil.stringIsNotNull(expertHtmlUrl)){
            sharedialog.setUrl(expertHtmlUrl);
        }
    }

    @Override
    public void chooseMoney(int money) {
        rewardDialog.dismiss();
        dashangMoney = money;
        rechargeBsbDialog = new RechargeBsbDialog(ExpertDetailsActivity.this);
        rechargeBsbDialog.getWindow().setGravity(Gravity.CENTER);
        rechargeBsbDialog.setRechargeBsb(ExpertDetailsActivity.this);
        rechargeBsbDialog.show();
        rechargeBsbDialog.setRechargeBsbTitle("你将给" + expertName + "医生打赏" + money + "个暖币");
        rechargeBsbDialog.setQueRenButtonText("确认");
        rechargeBsbDialog.setShowOrHideX(true);
    }

    @Override
    public void getRecharge() {
        rewardDialog.dismiss();
        // Opens the recharge page with the extra "other_page_recharge" set to "100"; this page
        // stays open underneath.
        ActivityUtil.startActivity(ExpertDetailsActivity.this, RechargeActivity.class, "other_page_recharge", "100");
    }

    @Override
    public void getRechargeBsb() {
        // Confirm of the reward amount. The pay-password flag from the last wallet reply decides
        // between asking for the password and prompting the user to set one first.
        switch (paypassword) {
            case "1":
                View conview = View.inflate(ExpertDetailsActivity.this, R.layout.confirm_popup_item, null);
                // Kept in the field so a later verifyPwd or getRewardExpert reply can dismiss it.
                show = DialogUIUtils.showCustomAlert(ExpertDetailsActivity.this, conview, Gravity.CENTER, true, false).show();
                TextView resetPass = (TextView) conview.findViewById(R.id.tv_forget_psw);
                resetPass.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Leaving to recover the password finishes this page, so the pending
                        // payment is dropped.
                        ActivityUtil.startActivity(ExpertDetailsActivity.this, AccountVerfiActivity.class);
                        finish();
                    }
                });
                viewById = (PayPsdInputView) conview.findViewById(R.id.password);
                viewById.setComparePassword(new PayPsdInputView.onPasswordListener() {
                    @Override
                    public void onDifference(String oldPsd, String newPsd) {

                    }

                    @Override
                    public void onEqual(String psd) {
                        mPresent.verifyPwd(1002, token, paypassword, type);
                    }

                    @Override
                    public void inputFinished(String inputPsd) {
                        viewById.setComparePassword("");
                        mPresent.verifyPwd(1002, token, inputPsd,type);
                    }
                });
                break;
            case "0":
                View inflate = View.inflate(ExpertDetailsActivity.this, R.layout.isfit_dialog_ui, null);
                DialogUIUtils.showCustomAlert(ExpertDetailsActivity.this, inflate, Gravity.CENTER, true, false).show();
                Button toSetPayPsw = (Button) inflate.findViewById(R.id.btn_tointercalat);
                toSetPayPsw.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Leaving to set a pay password also finishes this page.
                        ActivityUtil.startActivity(ExpertDetailsActivity.this, PayPsdViewActivity.class);
                        finish();
                    }
                });
                break;
        }
    }

    @Override
    public void onClickQuXiaoButton() {
        rechargeBsbDialog.dismiss();
    }

    @Override
    protected ExpertDetailPresenter createPresent() {
        return new ExpertDetailPresenter(this);
    }

    @Override
    public void getExpertDetailData(ExpertDetailEntity expertDetailEntity) {
        // A status "6" reply is cached, drives the header through initViewData, and rebuilds the
        // video list from the embedded first page; 5 and 9 only show the message.
        String status = expertDetailEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6":
                    this.expertDetailEntity = expertDetailEntity;
                    initViewData(expertDetailEntity.getData());
                    List<ExpertDetailEntity.DataBean.ExpertInfoBean.VideoListBean> videoList = expertDetailEntity.getData().getExpertInfo().getVideoList();
                    // Cleared because every resume reloads the details; without it the first page
                    // would be added again on each return to this screen.
                    list.clear();
                    L.e("---------程序走到这里吗？---------------" + expertId);
                    if (videoList != null && videoList.size() >= 0) {
                        for (int i = 0; i < videoList.size(); i++) {
                            // Each row is copied field by field into an ExpertVideoListBean in
                            // constructor order: id, title, image, channel, duration, play count,
                            // flower count, recommend, video type and expert id.
                            list.add(new ExpertVideoListBean(videoList.get(i).getV_id(), videoList.get(i).getV_title(), videoList.get(i).getImage_url(),
                                    videoList.get(i).getChannelid(), videoList.get(i).getDuration(), videoList.get(i).getPlaycount(), videoList.get(i).getFlowercount(),
                                    videoList.get(i).getRecommend(), videoList.get(i).getVideotype(), videoList.get(i).getExp_id()
                            ));
                        }
                        expertDetailsAdapter.refreshData(list);
                    }
                    break;
                case "5":
                    //状态码 5: 错误
                    CustomToast.showMsgToast(ExpertDetailsActivity.this, status, expertDetailEntity.getMsg());
                    break;
                case "9":
                    //状态码 9: 请求失败
                    CustomToast.showMsgToast(ExpertDetailsActivity.this, status, expertDetailEntity.getMsg());
                    break;
                case "0":
                    //状态码 0: token验证失败，需要重新登录
                    ExitAppUtil.exitApp(ExpertDetailsActivity.this);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void getExpertDetailsVideo(ExpertDetailsPageVideoEntity expertDetailsPageVideoEntity, final int refreshFlag) {
        // Handles a paged video reply; refreshFlag is the refresh or loadMore value the request
        // was sent with.
        String status = expertDetailsPageVideoEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6":
                    List<ExpertDetailsPageVideoEntity.DataBean.VideoListBean> rowsBeanList = expertDetailsPageVideoEntity.getData().getVideoList();
                    if (rowsBeanList != null && rowsBeanList.size() > 0) {
                        // A refresh reply only stops the indicator and leaves the list untouched.
                        if (refreshFlag == refresh) {
                            smartRefreshLayoutId.finishRefresh();
                        } else if (refreshFlag == loadMore) {
                            // Rows are gathered in list1, appended to list in one go, and list1 is
                            // cleared so the next page starts empty.
                            for (int i = 0; i < rowsBeanList.size(); i++) {
                                list1.add(new ExpertVideoListBean(rowsBeanList.get(i).getV_id(), rowsBeanList.get(i).getV_title(), rowsBeanList.get(i).getImage_url(),
                                        rowsBeanList.get(i).getChannelid(), rowsBeanList.get(i).getDuration(), rowsBeanList.get(i).getPlaycount(), rowsBeanList.get(i).getFlowercount(),
                                        rowsBeanList.get(i).getRecommend(), rowsBeanList.get(i).getVideotype(), rowsBeanList.get(i).getExp_id()
                                ));
                            }
                            list.addAll(list1);
                            list1.clear();
                            expertDetailsAdapter.refreshData(list);
                            smartRefreshLayoutId.finishLoadmore();
                        }
                    } else {
                        // An empty page only stops the matching indicator; page keeps its raised
                        // value.
                        if (refreshFlag == refresh) {
                            smartRefreshLayoutId.finishRefresh();
                        } else if (refreshFlag == loadMore) {
                            smartRefreshLayoutId.finishLoadmore();
                        }
                    }
                    break;
                case "5":
                    //状态码 5: 错误
                    CustomToast.showMsgToast(ExpertDetailsActivity.this, status, expertDetailsPageVideoEntity.getMsg());
                    break;
                case "9":
                    //状态码 9: 请求失败
                    CustomToast.showMsgToast(ExpertDetailsActivity.this, status, expertDetailsPageVideoEntity.getMsg());
                    break;
                case "0":
                    //状态码 0: token验证失败，需要重新登录
                    ExitAppUtil.exitApp(ExpertDetailsActivity.this);
                    break;

                default:
                    break;
            }
            // On every status other than "6" both indicators are stopped, so the footer does not
            // keep spinning after an error toast.
            if (!"6".equals(status)) {
                smartRefreshLayoutId.finishRefresh();
                smartRefreshLayoutId.finishLoadmore();
            }
        }
    }

    @Override
    public void getRewardExpert(ResultBaseEntity rewardExpertEntity) {
        String status = rewardExpertEntity.getStatus();
        // The password popup is closed before the status is read, so it goes away on failure too.
        DialogUIUtils.dismiss(show);
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6":
                    CustomToast.showMsgToast(ExpertDetailsActivity.this, status, "打赏成功");
                    rechargeBsbDialog.dismiss();
                    // Text has the form "(已打赏N个暖币)": four characters before the digits and four
                    // after, so the length is 8 plus the digit count. For "(已打赏5个暖币)" (length 9)
                    // and dashangMoney 20, characters 4 to 5 hold "5", which becomes "25", giving
                    // "(已打赏25个暖币)".
                    StringBuilder builder = new StringBuilder(findAmount.getText());
                    switch (findAmount.getText().length()) {
                        case 9:
                            builder.replace(4, 5, (Integer.valueOf((String) findAmount.getText().subSequence(4, 5)) + dashangMoney) + "");
                            findAmount.setText(builder);
                            break;
                        case 10:
                            builder.replace(4, 6, (Integer.valueOf((String) findAmount.getText().subSequence(4, 6)) + dashangMoney) + "");
                            findAmount.setText(builder);

                            break;
                        case 11:
                            builder.replace(4, 7, (Integer.valueOf((String) findAmount.getText().subSequence(4, 7)) + dashangMoney) + "");
                            findAmount.setText(builder);
                            break;
                        case 12:
                            builder.replace(4, 8, (Integer.valueOf((String) findAmount.getText().subSequence(4, 8)) + dashangMoney) + "");
                            findAmount.setText(builder);

                            break;
                        // Totals of five or more digits give a length above 12, and the text is
                        // then left unchanged.
                        default:
                            break;

                    }
                    break;
                case "5":
                    //状态码 5: 错误
                    CustomToast.showMsgToast(ExpertDetailsActivity.this, status, rewardExpertEntity.getMsg());
                    break;
                case "9":
                    //状态码 9: 请求失败
                    CustomToast.showMsgToast(ExpertDetailsActivity.this, status, rewardExpertEntity.getMsg());
                    break;
                case "0":
                    //状态码 0: token验证失败，需要重新登录
                    ExitAppUtil.exitApp(ExpertDetailsActivity.this);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void getRewardInfo(RewardInfoEntity infoEntity) {
        // Only status "6" and "9" are handled; any other status gives no feedback.
        String status = infoEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6":
                    String warm = infoEntity.getData().getWarm();
                    // The warm balance from the reply must be an integer string, since
                    // Integer.valueOf parses it; the dialog is shown at the bottom and reports the
                    // chosen amount to chooseMoney.
                    rewardDialog = new RewardDialog(this, Integer.valueOf(warm));
                    Window dialogWindow = rewardDialog.getWindow();
                    dialogWindow.setGravity(Gravity.BOTTOM);
                    rewardDialog.setiChooseMoney(this);
                    rewardDialog.setExpertBean(infoEntity.getData().getExpert());
                    rewardDialog.show();

                    break;
                case "9":
                    CustomToast.showMsgToast(ExpertDetailsActivity.this, status, infoEntity.getMsg());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void giveGiftResult(GiveGiftEntity giveGiftEntity) {
        // On success the gift counters are raised by one in place rather than reloaded; 5 and 9
        // only show the message.
        String status = giveGiftEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6":
                    CustomToast.showMsgToast(ExpertDetailsActivity.this,  status, giveGiftEntity.getMsg());
                    // Text has the form "(已送N个礼物)": three characters before the digits and four
                    // after, so the length is 7 plus the digit count. "(已送9个礼物)" (length 8)
                    // becomes "(已送10个礼物)". The "N人送礼物" label is parsed with the same digit count,
                    // which holds because initViewData fills both from giftCount_da.
                    StringBuilder builder = new StringBuilder(findGiftlen.getText());
                    switch (findGiftlen.getText().length()) {
                        case 8:
                            builder.replace(3, 4, (Integer.valueOf((String) findGiftlen.getText().subSequence(3, 4)) + 1) + "");
                            findGiftlen.setText(builder);
                            sendFlowerNum.setText((Integer.valueOf((String) sendFlowerNum.getText().subSequence(0, 1)) + 1) + "人送礼物");
                            break;
                        case 9:
                            builder.replace(3, 5, (Integer.valueOf((String) findGiftlen.getText().subSequence(3, 5)) + 1) + "");
                            findGiftlen.setText(builder);
                            sendFlowerNum.setText((Integer.valueOf((String) sendFlowerNum.getText().subSequence(0, 2)) + 1) + "人送礼物");

                            break;
                        case 10:
                            // For three and four digits the replaced range also covers the "个"
                            // after the number, which is why "个" is appended again.
                            builder.replace(3, 7, (Integer.valueOf((String) findGiftlen.getText().subSequence(3, 6)) + 1) + "个");
                            findGiftlen.setText(builder);
                            sendFlowerNum.setText((Integer.valueOf((String) sendFlowerNum.getText().subSequence(0, 3)) + 1) + "人送礼物");

                            break;
                        case 11:
                            builder.replace(3, 8, (Integer.valueOf((String) findGiftlen.getText().subSequence(3, 7)) + 1) + "个");
                            findGiftlen.setText(builder);
                            sendFlowerNum.setText((Integer.valueOf((String) sendFlowerNum.getText().subSequence(0, 4)) + 1) + "人送礼物");


                            break;
                        default:
                            break;
                    }
                    break;
                case "5":
                    //状态码 5: 错误
                    CustomToast.showMsgToast(ExpertDetailsActivity.this,  status, giveGiftEntity.getMsg());
                    break;
                case "9":
                    //状态码 9: 请求失败
                    CustomToast.showMsgToast(ExpertDetailsActivity.this,  status, giveGiftEntity.getMsg());
                    break;
                case "0":
                    //状态码 0: token验证失败，需要重新登录
                    ExitAppUtil.exitApp(ExpertDetailsActivity.this);
                    break;

                default:
                    break;

            }
        }
    }

    @Override
    public void openExpertChat(OpenExpertChatEntity openExpertChatEntity) {
        String status = openExpertChatEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            // Status "6" enables the chat button and stores the IM account; any other status swaps
            // the button background to un_expert_im.
            if ("6".equals(status)) {
                btnTalkExpert.setEnabled(true);
                accid = openExpertChatEntity.getData().getAccid();
                expertname = openExpertChatEntity.getData().getExpertname();
            } else {
                Drawable drawable = getBaseContext().getResources().getDrawable(R.mipmap.un_expert_im);
                btnTalkExpert.setBackgroundDrawable(drawable);
            }
        }

    }

    /**
     * Gift list paging counter; refreshGift raises it and a refresh reply resets it to 1.
     */
    int giftpage = 1;
    /**
     * Flags sent with list requests and handed back in their callbacks: 1 means a first load, 2
     * means an appended page. The video list and the gift list both use them.
     */
    int refresh = 1;
    /**
     * Current page of the video list; onResume resets it and each load-more raises it.
     */
    int page = 1;
    int loadMore = 2;


    public static final int DOWN = 1;

    @Override
    public void getGiftListResult(GiftListEntity giftListEntity, int flag) {
        // The progress dialog is closed before the status is checked, so it closes on every reply.
        dismissProgressDialog();
        String status = giftListEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6":
                    // Each refresh reply builds a new GiftDialog, replacing any earlier instance
                    // in the field.
                    if (flag == refresh) {
                        giftpage = 1;
                        List<GiftListEntity.DataBean> rowsBeanList = giftListEntity.getData();
                        if (rowsBeanList != null && rowsBeanList.size() >= 0) {
                            //加载成功初始化Glift
                            giftDialog = new GiftDialog(ExpertDetailsActivity.this, giftListEntity);
                            // Reads the cached detail reply, so the details must have loaded
                            // first.
                            giftDialog.setExpertBean(creatExpertInfo());
                            giftDialog.setGetIChoose(ExpertDetailsActivity.this);
                            giftDialog.show();
                        } else {
                            //客户app端做的处理加载失败数据为null无法加载
                            Boast.makeText(ExpertDetailsActivity.this, "获取失败").show();
                        }
                    } else if (flag == loadMore) {
                        // Appends to the dialog built by an earlier refresh reply, so a load-more
                        // reply depends on that dialog existing.
                        giftDialog.refreshData(giftListEntity);

                    }
                    break;
                case "5":
                    //状态码 5: 错误
                    CustomToast.showMsgToast(ExpertDetailsActivity.this,  status, giftListEntity.getMsg());
                    break;
                case "9":
                    //状态码 9: 请求失败
                    CustomToast.showMsgToast(ExpertDetailsActivity.this,  status, giftListEntity.getMsg());
                    break;
                case "0":
                    //状态码 0: token验证失败，需要重新登录
                    ExitAppUtil.exitApp(ExpertDetailsActivity.this);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void getChoose(GiftListEntity.DataBean dataBean) {
        id = dataBean.getId();
        String giftamount = dataBean.getGiftamount();
        if (virtualMoney == null || paypassword == null) {
            mPresent.getMyWallet(1002, token);
            CustomToast.showMsgToast(ExpertDetailsActivity.this, "9", "钱包信息加载中，请稍后");
            return;
        }
        if (Integer.parseInt(giftamount) <= Integer.parseInt(virtualMoney)) {
            switch (paypassword) {
                case "1":
                    View conview = View.inflate(ExpertDetailsActivity.this, R.layout.confirm_popup_item, null);
                    show = DialogUIUtils.showCustomAlert(ExpertDetailsActivity.this, conview, Gravity.CENTER, true, false).show();
                    TextView resetPass = (TextView) conview.findViewById(R.id.tv_forget_psw);
                    resetPass.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityUtil.startActivity(ExpertDetailsActivity.this, AccountVerfiActivity.class);
                            finish();
                        }
                    });
                    viewById = (PayPsdInputView) conview.findViewById(R.id.password);
                    viewById.setComparePassword(new PayPsdInputView.onPasswordListener() {
                        @Override
                        public void onDifference(String oldPsd, String newPsd) {

                        }

                        @Override
                        public void onEqual(String psd) {
                            mPresent.verifyPwd(1002, token, paypassword, type);
                        }

                        @Override
                        public void inputFinished(String inputPsd) {
                            viewById.setComparePassword("");
                            mPresent.verifyPwd(1002, token, inputPsd, type);

                        }
                    });
                    break;
                case "0":
                    View inflate = View.inflate(ExpertDetailsActivity.this, R.layout.isfit_dialog_ui, null);
                    DialogUIUtils.showCustomAlert(ExpertDetailsActivity.this, inflate, Gravity.CENTER, true, false).show();
                    Button toSetPayPsw = (Button) inflate.findViewById(R.id.btn_tointercalat);
                    toSetPayPsw.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityUtil.startActivity(ExpertDetailsActivity.this, PayPsdViewActivity.class);
                            finish();
                        }
                    });
                    break;

            }

        } else {
            // Both the dialog and the title view here are locals that hide the fields of the same
            // names; the show field is left as it was.
            View inflate = View.inflate(ExpertDetailsActivity.this, R.layout.layout_recharge_bsb_dialog, null);
            final Dialog show = DialogUIUtils.showCustomAlert(ExpertDetailsActivity.this, inflate, Gravity.CENTER, true, false).show();
            Button btnRechargeWarm = (Button) inflate.findViewById(R.id.recharge_bsb_but);
            Button btnClose = (Button) inflate.findViewById(R.id.recharge_bsb_quxiao);
            TextView viewById = (TextView) inflate.findViewById(R.id.recharge_bsb_title);
            viewById.setText("暖币不足，请充值");
            btnRechargeWarm.setText("确定");
            btnRechargeWarm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm opens RechargeActivity without extras and finishes this page.
                    ActivityUtil.startActivity(ExpertDetailsActivity.this, RechargeActivity.class);
                    finish();
                }
            });
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    show.dismiss();
                }
            });

        }
    }

    @Override
    public void refreshGift() {
        // Called from GiftDialog for more gifts; the loadMore flag makes the reply append to the
        // open dialog.
        giftpage++;
        mPresent.getGiftListResult(1002, token, loadMore);
    }

    @Override
    public void guanzhuExpert(GuanZhuExpertEntity guanZhuExpertEntity) {
        String status = guanZhuExpertEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6":
                    // Only the heart icon follows the server flag, "1" pressed and anything else
                    // normal; the follow label and follower count keep the values initViewData
                    // set.
                    if (guanZhuExpertEntity.getData().getConcernflag().equals("1")) {
                        cbExpertDetailsLike.setBackground(getResources().getDrawable(R.mipmap.like_heart_pressed_white));
                    } else {
                        cbExpertDetailsLike.setBackground(getResources().getDrawable(R.mipmap.like_heart_normal_white));

                    }
                    break;
                case "5":
                    //状态码 5: 错误
                    CustomToast.showMsgToast(ExpertDetailsActivity.this,  status, guanZhuExpertEntity.getMsg());
                    break;
                case "9":
                    //状态码 9: 请求失败
                    CustomToast.showMsgToast(ExpertDetailsActivity.this,  status, guanZhuExpertEntity.getMsg());
                    break;
                case "0":
                    //状态码 0: token验证失败，需要重新登录
                    ExitAppUtil.exitApp(ExpertDetailsActivity.this);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void getMyWallet(MyWalletEntity myWalletEntity) {
        String status = myWalletEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6":
                    //加载成功
                    paypassword = myWalletEntity.getData().getIfsetPayment();
                    virtualMoney = myWalletEntity.getData().getVirtualnums();
                    if (dashang_or_tiwen.equals("1")) {
                        rewardDialog = new RewardDialog(this, Integer.valueOf(virtualMoney));
                        Window dialogWindow = rewardDialog.getWindow();
                        dialogWindow.setGravity(Gravity.BOTTOM);
                        rewardDialog.setiChooseMoney(this);
                        rewardDialog.show();
                    } else if (dashang_or_tiwen.equals("2")) {
                        if (Double.valueOf(virtualMoney) >= Double.valueOf(virtualMoney)) {
                            startActivity(ExpertAnswerActivity.class);
                        } else {
                            rechargeBsbDialog = new RechargeBsbDialog(this);
                            Window dialogWindow = rechargeBsbDialog.getWindow();
                            dialogWindow.setGravity(Gravity.BOTTOM);
                            rechargeBsbDialog.setRechargeBsb(new RechargeBsbDialog.RechargeBsb() {
                                @Override
                                public void getRechargeBsb() {
                                    rechargeBsbDialog.dismiss();
                                    ActivityUtil.startActivity(ExpertDetailsActivity.this, RechargeActivity.class, "other_page_recharge", "100");
                                }

                                @Override
                                public void onClickQuXiaoButton() {
                                    rechargeBsbDialog.dismiss();

                                }
                            });
                            rechargeBsbDialog.show();
                            rechargeBsbDialog.setRechargeBsbTitle("您当前的暖币不足，请充值后再进行提问。");
                            rechargeBsbDialog.setQueRenButtonText("立即充值");
                        }

                    }
                    break;
                case "5":
                    //状态码 5: 错误
                    CustomToast.showMsgToast(ExpertDetailsActivity.this,  status, myWalletEntity.getMsg());
                    break;
                case "9":
                    //状态码 9: 请求失败
                    CustomToast.showMsgToast(ExpertDetailsActivity.this,  status, myWalletEntity.getMsg());
                    break;
                case "0":
                    //状态码 0: token验证失败，需要重新登录
                    ExitAppUtil.exitApp(ExpertDetailsActivity.this);
                    break;
                default:
                    break;
            }
        }

    }


    @Override
    public void verifyPwd(CheckLoginEntity payPassWordEntity) {
        String status = payPassWordEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6":
                    //解析成功
                    DialogUIUtils.dismiss(show);
                    if (value.equals("1")) {
                        mPresent.giveGift(1002, token, Integer.valueOf(expertId), Integer.valueOf(id));
                    } else {
                        mPresent.getRewardExpert(1002, token, Integer.valueOf(expertId), dashangMoney);

                    }
                    break;
                case "9":
                    CustomToast.showMsgToast(ExpertDetailsActivity.this,  status, payPassWordEntity.getMsg());
                    //需要清空密码框 重新输入
                    viewById.cleanPsd();
                    break;

                default:
                    break;
            }
        }

    }

    /**
     * Fills the header and caches the fields used by the share dialog and the collapsed title. It
     * writes the count texts in exactly the formats that getRewardExpert and giveGiftResult parse
     * when they patch them later.
     */
    private void initViewData(ExpertDetailEntity.DataBean dataBean) {
        giftCount_da = dataBean.getGiftCount();
        expertName = dataBean.getExpert().getExpertname();
        goodDisease = dataBean.getExpert().getGoodatdisease();
        //名医的头部view
        tvExpertDetailsName.setText(expertName);
        // The teaching title and its separator view are shown only when the title is non-empty.
        if (!TextUtils.isEmpty(dataBean.getExpert().getTeachingjobtitle())){
            tvExpertDetailsTitle.setText(dataBean.getExpert().getTeachingjobtitle());
            titleView.setVisibility(View.VISIBLE);
        }else {
            tvExpertDetailsTitle.setText("");
            titleView.setVisibility(View.GONE);
        }

        tvExpertDetailsLeve.setText(dataBean.getExpert().getTechnicaltitles());
        tvExpertDetailsHospital.setText(dataBean.getExpert().getThehospital());
        tvExpertDetailsDepartment.setText(dataBean.getExpert().getThedepartment());
        tvExpertDetailsDisease.setText(goodDisease);
        String guanzhuNum = dataBean.getExpert().getAttentioncount();
        String rewardamount = dataBean.getRewardamount();
        headUrl = dataBean.getExpert().getHeadportrait();
        expertHtmlUrl = dataBean.getExpert().getShare().getUrl();
        SetDefaultHeaderUtil.setDefaultHeader(this, headUrl, sex, ivExpertDetailsHead);
        zhurenyishi = dataBean.getExpert().getTechnicaltitles();
        jiaoshou = dataBean.getExpert().getTeachingjobtitle();
        hospital = dataBean.getExpert().getThehospital();
        thedepartment = dataBean.getExpert().getThedepartment();
        String concernFlag = dataBean.getConcernflag();
        // Flag "1" shows the pressed heart and "已关注", "0" the normal heart and "未关注"; any other
        // value leaves both as they were.
        if (concernFlag.equals("1")) {
            cbExpertDetailsLike.setBackground(getResources().getDrawable(R.mipmap.like_heart_pressed_white));
            guanZhuTvId.setText("已关注");
        } else if (concernFlag.equals("0")) {
            cbExpertDetailsLike.setBackground(getResources().getDrawable(R.mipmap.like_heart_normal_white));
            guanZhuTvId.setText("未关注");


        }
        // A missing count is shown as 0, so the later in-place patches find a digit to parse.
        if (guanzhuNum == null) {
            guanZhuExpertNum.setText("0人关注");
        } else {
            guanZhuExpertNum.setText(guanzhuNum + "人关注");

        }
        if (giftCount_da == null) {
            sendFlowerNum.setText("0人送礼物");
        } else {
            sendFlowerNum.setText(giftCount_da + "人送礼物");

        }
        if (giftCount_da == null) {
            findGiftlen.setText("(已送0个礼物)");
        } else {
            findGiftlen.setText("(已送" + giftCount_da + "个礼物)");
        }
        if (rewardamount == null) {
            findAmount.setText("(已打赏0个暖币)");
        } else {
            findAmount.setText("(已打赏" + rewardamount + "个暖币)");

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter after the base class has run its own teardown.
        mPresent.detach();
    }

    /**
     * Builds the header data for the gift dialog from the cached details: realname from
     * expertname, teachingtitle from technicaltitles, positionaltitle from teachingjobtitle, plus
     * hospital, section and head image.
     */
    private ExpertDialogBean creatExpertInfo() {
        ExpertDialogBean expertDialogBean = new ExpertDialogBean();
        expertDialogBean.setRealname(expertDetailEntity.getData().getExpert().getExpertname());
        expertDialogBean.setTeachingtitle(expertDetailEntity.getData().getExpert().getTechnicaltitles());
        expertDialogBean.setHospital(expertDetailEntity.getData().getExpert().getThehospital());
        expertDialogBean.setSection(expertDetailEntity.getData().getExpert().getThedepartment());
        expertDialogBean.setPositionaltitle(expertDetailEntity.getData().getExpert().getTeachingjobtitle());
        expertDialogBean.setHeadportrait(expertDetailEntity.getData().getExpert().getHeadportrait());
        return expertDialogBean;
    }


    //查看名医资料
    @OnClick(R.id.expert_rl)
    public void onViewClicked() {
        // Opens the expert's web profile with the token, the device value 1002 and the expert id
        // in the query, and the expert's name as the page title; the bundle is passed under the
        // key "flag".
        Bundle bundle=new Bundle();
        bundle.putString("jumpurl","https://doctor-portal.example/web/experts/xiangqing.html?token="+token+"&device=1002"+"&expertid="+expertId);
        bundle.putString("title",expertName);
        ActivityUtil.startActivity(ExpertDetailsActivity.this,ExpertInfoH5Activity.class,"flag",bundle);
    }


    @Override
    public void itemOnClick(ExpertVideoListBean videoListBean, View view, int position) {
        // Fades the item's shade and bottom text out, then opens the video page with the video id,
        // the NEW_TASK flag and a custom enter animation without an exit animation.
        setBgAlphaAnimation(view.findViewById(R.id.shade_view_id),1);
        setTextAlphaAnimation(view.findViewById(R.id.bottom_ll_id),1);
        Intent intent=new Intent(ExpertDetailsActivity.this, VideoDetailsActivity.class);
        intent.putExtra("videoid",videoListBean.getV_id());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.a_video_details_open,0);
    }

    @Override
    public void itemOnLongClick(ExpertVideoListBean videoListBean, View view, int position) {
        // A long press only plays the fades and opens nothing.
        setBgAlphaAnimation(view.findViewById(R.id.shade_view_id),1);
        setTextAlphaAnimation(view.findViewById(R.id.bottom_ll_id),1);
    }
    /**
     * 改变透明度
     */
    public void setBgAlphaAnimation(final View view, int type) {
        // type 1 fades the shade from 0.5 to 0 and any other value fades it from 0 to 0.5,
        // decelerating over 1000 ms; setFillAfter keeps the final alpha after the animation ends.
        Animation animation;
        if (type == 1) {
            animation = new AlphaAnimation(0.5f, 0.0f);
        } else {
            animation = new AlphaAnimation(0.0f, 0.5f);
        }
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(1000);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }
    /**
     * Same as setBgAlphaAnimation but over the full range: type 1 fades from 1 to 0 and any other
     * value from 0 to 1, keeping the end state.
     */
    public void setTextAlphaAnimation(final View view, int type) {
        Animation animation;
        if (type == 1) {
            animation = new AlphaAnimation(1.0f, 0.0f);
        } else {
            animation = new AlphaAnimation(0.0f, 1.0f);
        }
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(1000);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

}
