package com.rennorex.doctoranswer.module.answer.ui.fragment;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.CommonTabLayout;
import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseFragment;
import com.rennorex.doctoranswer.bean.FaXianEntity;
import com.rennorex.doctoranswer.bean.MemberServiceEntity;
import com.rennorex.doctoranswer.bean.MyWalletEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.UnReadMessageEntity;
import com.rennorex.doctoranswer.module.answer.iview.AnswerFragmentView;
import com.rennorex.doctoranswer.module.answer.model.AnswerFragmentModel;
import com.rennorex.doctoranswer.module.answer.presenter.AnswerFragmentPresenter;
import com.rennorex.doctoranswer.module.answer.ui.activity.CustomizationVideoH5Activity;
import com.rennorex.doctoranswer.module.answer.ui.activity.ExpertAnswerActivity;
import com.rennorex.doctoranswer.module.answer.ui.activity.FindH5Activity;
import com.rennorex.doctoranswer.module.answer.ui.adapter.AnswerFragmentAdapter;
import com.rennorex.doctoranswer.module.answer.ui.adapter.RecAdapter;
import com.rennorex.doctoranswer.module.home.ui.activity.EnjoyVipActivity;
import com.rennorex.doctoranswer.module.home.ui.activity.LiveActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.BuySubjectActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.DynamicMsgActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.MembershipServiceActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.MessageActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.RechargeActivity;
import com.rennorex.doctoranswer.utils.ActivityUtil;
import com.rennorex.doctoranswer.utils.DateTime;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.L;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.utils.TextUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.RechargeBsbDialog;
import com.rennorex.doctoranswer.widget.slideswaphelper.PlusItemSlideCallback;
import com.rennorex.doctoranswer.widget.slideswaphelper.WItemTouchHelperPlus;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 消息页面
 */
public class AnswerFragment extends BaseFragment<AnswerFragmentView, AnswerFragmentPresenter<AnswerFragmentModel>> implements AnswerFragmentView, RecAdapter.DeletedItemListener, AnswerFragmentAdapter.ItemOnClickListener {
    Unbinder unbinder;
    @BindView(R.id.tv_reading)
    TextView tvReading;
    @BindView(R.id.tv_open_notify)
    TextView tvOpenNotify;
    @BindView(R.id.msg_top_un_read_message_id)
    TextView msgTopUnReadMessageId;
    @BindView(R.id.msg_item_title)
    TextView msgItemTitle;
    @BindView(R.id.tv_time_oday)
    TextView tvTimeOday;
    @BindView(R.id.msg_item_name)
    TextView msgItemName;
    @BindView(R.id.msg_item_notice)
    RelativeLayout msgItem;
    @BindView(R.id.msg_top_un_read_dynamic_id)
    TextView msgTopUnReadDynamicId;
    @BindView(R.id.dynamic_item_title)
    TextView dynamicItemTitle;
    @BindView(R.id.tv_time_dynamic)
    TextView tvTimeDynamic;
    @BindView(R.id.dynamic_item_name)
    TextView dynamicItemName;
    @BindView(R.id.home_top_iv_home_msg)
    ImageView homeTopIvHomeMsg;
    @BindView(R.id.home_top_iv_home_msg_rl)
    RelativeLayout homeTopIvHomeMsgRl;
    @BindView(R.id.conver_top_iv_home_msg)
    ImageView converTopIvHomeMsg;
    @BindView(R.id.dynamic_top_iv_home_msg)
    ImageView dynamicTopIvHomeMsg;
    @BindView(R.id.home_top_vip_iv)
    ImageView homeTopVipIv;
    @BindView(R.id.home_top_un_read_message_id)
    TextView homeTopUnReadMessageId;
    @BindView(R.id.home_top_un_read_message_rl)
    RelativeLayout homeTopUnReadMessageRl;
    @BindView(R.id.home_top_title)
    TextView homeTopTitle;
    @BindView(R.id.home_top_iv_home_dynamic_rl)
    RelativeLayout homeTopIvHomeDynamicRl;
    @BindView(R.id.home_top_title_rl)
    LinearLayout homeTopTitleRl;
    @BindView(R.id.home_top_ztb_iv)
    ImageView homeTopZtbIv;
    @BindView(R.id.home_top_zbjm_iv)
    ImageView homeTopZbjmIv;
    @BindView(R.id.home_top_search_rl)
    RelativeLayout homeTopSearchRl;
    @BindView(R.id.home_top_tiao_zhuan)
    LinearLayout homeTopTiaoZhuan;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.item_dynamic_bg)
    View itemDynamicBg;
    @BindView(R.id.home_top_dzsp_iv)
    ImageView homeTopDzspIv;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.msg_item_dynamic)
    RelativeLayout msgItemDynamic;
    @BindView(R.id.recycle_view_id)
    RecyclerView recycleViewId;
    @BindView(R.id.container)
    CoordinatorLayout container;
    @BindView(R.id.item_jump_gray_bg)
    View itemJumpGrayBg;
    @BindView(R.id.tiwen_item_head_iv)
    ImageView tiwenItemHeadIv;
    @BindView(R.id.tiwen_item_head_rl)
    RelativeLayout tiwenItemHeadRl;
    @BindView(R.id.item_announ_cement)
    View itemAnnounCement;
    @BindView(R.id.open_msg_notifiction)
    TextView openMsgNotifiction;
    Toolbar homeToolbar;
    private RecAdapter recAdapter;
    private AnswerFragmentAdapter answerFragmentAdapter;
    private boolean msgLoaded = false;
    private String token, xianshixuzhi, virtualMoney, tiwenmoney, newxuzhi, isVip, userid,accid;
    private RechargeBsbDialog noVipDialog;//充值框
    private RechargeBsbDialog noMoneyDialog;//充值框
    /** 专门存放最近会话列表 **/
    private List<RecentContact> list = new ArrayList<RecentContact>();
    /** 监听的对象 **/
    private Observer<List<RecentContact>> messageObserver ;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }
    @Override
    protected AnswerFragmentPresenter createPresent() {
        return new AnswerFragmentPresenter<>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_answer;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        tvReading.setText("一键阅读");
        titleLayout.setVisibility(View.VISIBLE);
        homeTopTitle.setText("消息");
        token = (String) SharedPreferenceUtil.get(mActivity, "token", "0");
        accid = (String) SharedPreferenceUtil.get(mActivity, "im_accid", "857");
        recycleViewId.setLayoutManager(new LinearLayoutManager(mActivity));
        recAdapter = new RecAdapter(mActivity);
        recAdapter.setDelectedItemListener(this);
        recycleViewId.setAdapter(recAdapter);
        PlusItemSlideCallback callback = new PlusItemSlideCallback();
        callback.setType("itemView");
        WItemTouchHelperPlus extension = new WItemTouchHelperPlus(callback);
        extension.attachToRecyclerView(recycleViewId);
        userid = (String) SharedPreferenceUtil.get(getActivity(), "userid", "");
        homeTopDzspIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemOnClick(0, 0, "", "");
            }
        });
        if (isNotificationEnabled(mActivity)){
            tiwenItemHeadRl.setVisibility(View.GONE);
        }else{
            tiwenItemHeadRl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messageObserver = new Observer<List<RecentContact>>() {
            @Override
            public void onEvent(List<RecentContact> messages) {
                recAdapter.setList(messages);
            }
        };
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallback<List<RecentContact>>() {
                    @Override
                    public void onSuccess(List<RecentContact> recentContacts) {
                        L.e("-----"+list.size());
                        recAdapter.setList(recentContacts);
                    }
                    @Override
                    public void onFailed(int i) {
                    }
                    @Override
                    public void onException(Throwable throwable) {
                    }
                });
        //设置观察者
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(messageObserver, true);
    }


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void addListener() {
        super.addListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresent.getMemberService(1002, token);
        mPresent.getMyWallet(1002, token);
        mPresent.getUnReadMessage(1002, token, 1);
    }
    // 判断通知是否开启
    public static boolean isNotificationEnabled(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return isEnableV26(context);
        }else {
            return isEnableV19(context);
        }
    }
    /**
     * 8.0以下版本判断是否打开通知权限
     */
    public static boolean isEnableV19(Context context) {
        final String CHECK_OP_NO_THROW = "checkOpNoThrow";
        final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (ClassNotFoundException e) {
            L.e("-------1---"+e);
        } catch (NoSuchMethodException e) {
            L.e("-------2---"+e);
        } catch (NoSuchFieldException e) {
            L.e("-------3---"+e);
        } catch (InvocationTargetException e) {
            L.e("-------4---"+e);
        } catch (IllegalAccessException e) {
            L.e("-------5---"+e);
        }
        return false;
    }

    /**
     * 8.0手机以上
     */
    public static boolean isEnableV26(Context context){
        try{
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Method sServiceField = notificationManager.getClass().getDeclaredMethod("getService");
            sServiceField.setAccessible(true);
            Object sService = sServiceField.invoke(notificationManager);

            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Method method = sService.getClass().getDeclaredMethod("areNotificationsEnabledForPackage", String.class, Integer.TYPE);
            method.setAccessible(true);
            return (boolean)method.invoke(sService, pkg, uid);
        }catch (Exception e){
            L.e(e);
        }
        return false;
    }

    //去通知页面
    public static void gotoNotificationSetting(Activity activity) {
        ApplicationInfo appInfo = activity.getApplicationInfo();
        String pkg = activity.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Intent intent = null;

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", pkg);
                intent.putExtra("android.provider.extra.CHANNEL_ID", uid);

                intent.putExtra("app_package", pkg);
                intent.putExtra("app_uid", uid);
                activity.startActivityForResult(intent, 8);

            } else if (Build.VERSION.SDK_INT == 19) {
                //4.4
                intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + "com.rennorex.doctoranswer"));

                activity.startActivityForResult(intent, 8);

            } else {
                intent = new Intent("android.settings.SETTINGS");
                activity.startActivityForResult(intent, 8);
            }
        } catch (Exception e) {
            intent = new Intent("android.settings.SETTINGS");
            activity.startActivityForResult(intent, 8);
        }
    }

    @Override
    public void itemOnClick(int position, int isjump, String jumpurl,String title) {
        L.e("-----position---------" + position);
        L.e("------isjump--------" + isjump);
        L.e("---------jumpurl-----" + jumpurl);
        if (position == 0) {
            if ("0".equals(isVip)) {
                noVipDialog();
            }
            if (!"0".equals(isVip)&&virtualMoney != null&&tiwenmoney != null&&Double.valueOf(virtualMoney)<Double.valueOf(tiwenmoney)) {
                noMoneyDialog();
            }
            if (!"0".equals(isVip)&&virtualMoney != null&&tiwenmoney != null&&!(Double.valueOf(virtualMoney)<Double.valueOf(tiwenmoney))) {
                if ("0".equals(newxuzhi)) {
                    ActivityUtil.startActivity(mActivity, CustomizationVideoH5Activity.class);
                } else if ("1".equals(newxuzhi)) {
                    ActivityUtil.startActivity(mActivity, ExpertAnswerActivity.class);
                }
            }
            if (!"0".equals(isVip)&&virtualMoney != null&&tiwenmoney != null&&!(Double.valueOf(virtualMoney)<Double.valueOf(tiwenmoney))&&"".equals(newxuzhi)) {
                if ("0".equals(xianshixuzhi)) {
                    ActivityUtil.startActivity(mActivity, CustomizationVideoH5Activity.class);
                } else if ("1".equals(xianshixuzhi)) {
                    ActivityUtil.startActivity(mActivity, ExpertAnswerActivity.class);
                }
            }
        }
        if (1 == isjump && TextUtil.stringIsNotNull(jumpurl) && TextUtil.stringIsNotNull(title)) {
            Bundle bundle = new Bundle();
            bundle.putString("jumpurl", jumpurl);
            bundle.putString("title", title);
            ActivityUtil.startActivity(mActivity, FindH5Activity.class, "flag", bundle);
        }
        if (2 == isjump) {
            startActivity(new Intent(mActivity, MembershipServiceActivity.class));
        }
        if (3 == isjump) {
            ActivityUtil.startActivity(mActivity, BuySubjectActivity.class);
        }
        if (position==2&&isjump == 4) {
            ActivityUtil.startActivity(mActivity, EnjoyVipActivity.class);
        }
        if (position==1&&isjump == 4) {
            ActivityUtil.startActivity(mActivity, LiveActivity.class);
        }
        if (4 == isjump && TextUtil.stringIsNotNull(jumpurl) && TextUtil.stringIsNotNull(title)) {
            Bundle bundle = new Bundle();
            bundle.putString("jumpurl", jumpurl + userid);
            bundle.putString("title", title);
            ActivityUtil.startActivity(mActivity, FindH5Activity.class, "flag", bundle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(messageObserver,false);
    }


    @Override
    public void showMemberService(MemberServiceEntity memberServiceEntity) {
        String status = memberServiceEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "0":
                    ExitAppUtil.exitApp(mActivity);
                    break;
                case "6":
                    isVip = memberServiceEntity.getData().getMyLevel();
                    tiwenmoney = "2".equals(isVip) ? "90" : "100";
                    break;
                case "5":
                    CustomToast.showMsgToast(mActivity, status, memberServiceEntity.getMsg());
                    break;
                case "9":
                    CustomToast.showMsgToast(mActivity, status, memberServiceEntity.getMsg());
                    break;
            }
        }
    }

    @Override
    public void getMyWallet(MyWalletEntity myWalletEntity) {
        String status = myWalletEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "0":
                    ExitAppUtil.exitApp(mActivity);
                    break;
                case "6":
                    virtualMoney = myWalletEntity.getData().getVirtualnums();
                    newxuzhi = (String) SharedPreferenceUtil.get(mActivity, "shipinxuzhi", "0");
                    break;
                case "5":
                    CustomToast.showMsgToast(mActivity, status, myWalletEntity.getMsg());
                    break;
                case "9":
                    CustomToast.showMsgToast(mActivity, status, myWalletEntity.getMsg());
                    break;
            }
        }
    }

    @Override
    public void getFaXian(FaXianEntity faXianEntity) {
        String status = faXianEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "0":
                    ExitAppUtil.exitApp(mActivity);
                    break;
                case "6":
                    List<FaXianEntity.DataBean.ListBean> listBeanList = faXianEntity.getData().getList();
                    if (listBeanList.size() >= 0 && listBeanList != null) {
                    }
                    break;
                case "5":
                    CustomToast.showMsgToast(mActivity, status, faXianEntity.getMsg());
                    break;
                case "9":
                    CustomToast.showMsgToast(mActivity, status, faXianEntity.getMsg());
                    break;
            }
        }
    }

    @Override
    public void showUnReadMessage(UnReadMessageEntity unReadMessageEntity) {
        String status = unReadMessageEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "0":
                    ExitAppUtil.exitApp(mActivity);
                    break;
                case "6":
                    if (unReadMessageEntity.getData().getDynamic().getUnreadNum() > 0) {
                        String summary = unReadMessageEntity.getData().getDynamic().getNewX().getSummary();
                        String time = unReadMessageEntity.getData().getDynamic().getNewX().getInptime();
                        msgTopUnReadDynamicId.setVisibility(View.VISIBLE);
                        dynamicItemTitle.setText(summary);
                        long dynamic_time = Long.parseLong(time);
                        String timePoint = new DateTime().getTimePoint(dynamic_time*1000);
                        tvTimeDynamic.setText(timePoint);
                        if (unReadMessageEntity.getData().getDynamic().getUnreadNum() > 9) {
                            msgTopUnReadDynamicId.setText("9+");
                        } else {
                            msgTopUnReadDynamicId.setText(String.valueOf(unReadMessageEntity.getData().getDynamic().getUnreadNum()));
                        }
                    } else {
                        msgTopUnReadDynamicId.setVisibility(View.INVISIBLE);
                        dynamicItemTitle.setText("暂无动态消息");
                    }
                    if (unReadMessageEntity.getData().getNotice().getUnreadNum() > 0) {
                        msgTopUnReadMessageId.setVisibility(View.VISIBLE);
                        String title = unReadMessageEntity.getData().getNotice().getNewX().getContent();
                        String inptime = unReadMessageEntity.getData().getNotice().getNewX().getInptime();
                        msgItemTitle.setText(title);
                        long notice_Time = Long.parseLong(inptime);
                        String timePoint = new DateTime().getTimePoint(notice_Time*1000);
                        tvTimeOday.setText(timePoint);
                        if (unReadMessageEntity.getData().getNotice().getUnreadNum() > 9) {
                            msgTopUnReadMessageId.setText("9+");
                        } else {
                            msgTopUnReadMessageId.setText(String.valueOf(unReadMessageEntity.getData().getNotice().getUnreadNum()));
                        }
                    } else {
                        msgTopUnReadMessageId.setVisibility(View.INVISIBLE);
                        msgItemTitle.setText("暂无未读公告");
                    }
                    break;
                case "9":
                    CustomToast.showMsgToast(mActivity, status, unReadMessageEntity.getMsg());
                    break;
                case "5":
                    CustomToast.showMsgToast(mActivity, status, unReadMessageEntity.getMsg());
                    break;
            }
        }
    }

    @Override
    public void setReadAll(ResultBaseEntity resultBaseEntity) {
        String status = resultBaseEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6":
                    onResume();
                    CommonTabLayout tabLayout = (CommonTabLayout) getActivity().findViewById(R.id.common_tab_layout);
                    tabLayout.hideMsg(2);
                    break;
                case "9":
                    CustomToast.showMsgToast(mActivity, status, resultBaseEntity.getMsg());
                    break;
            }
        }
    }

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

    private void noMoneyDialog() {
        noMoneyDialog = new RechargeBsbDialog(mActivity);
        noMoneyDialog.setRechargeBsb(new RechargeBsbDialog.RechargeBsb() {
            @Override
            public void getRechargeBsb() {
                noMoneyDialog.dismiss();
                ActivityUtil.startActivity(mActivity, RechargeActivity.class, "other_page_recharge", "100");
            }
            @Override
            public void onClickQuXiaoButton() {
                noMoneyDialog.dismiss();
            }
        });
        noMoneyDialog.show();
        if("2".equals(isVip)){
            noMoneyDialog.setRechargeBsbTitle("定制视频需花9" + "0个暖币");
        }else{
            noMoneyDialog.setRechargeBsbTitle("定制视频需花1" + "00个暖币");
        }
        noMoneyDialog.setQueRenButtonText("暖币不足.去充值");
        noMoneyDialog.setShowOrHideX(true);
        noMoneyDialog.setTopBsbNum("你还有" + virtualMoney + "个暖币");
    }

    @Override
    public void deleted(int position) {
        recAdapter.removeDataByPosition(position);
    }

    @OnClick({R.id.msg_item_notice, R.id.msg_item_dynamic,R.id.tv_open_notify, R.id.tv_reading})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msg_item_notice:
                ActivityUtil.startActivity(mActivity,MessageActivity.class);
                break;
            case R.id.msg_item_dynamic:
                ActivityUtil.startActivity(mActivity,DynamicMsgActivity.class);
                break;
            case R.id.tv_open_notify:
                gotoNotificationSetting(mActivity);
                break;
            case R.id.tv_reading:
                mPresent.setReadingAll(1002, token);
                break;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
