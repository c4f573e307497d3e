/*
 * Shows the signed-in user's current member level with a list of higher levels, and drives opening
 * a level through the presenter. Loading is a chain: onResume asks for user info, showUserInfo
 * stores the user fields (isVip among them) and only then requests the level list, which
 * showMemberService puts into the RecyclerView. Tapping a row records its id and swaps the bottom
 * buttons; the unlock button orders that level, and getRechargeOrder hands the reply to WeChat
 * pay. A second path goes through the wallet balance, a confirm dialog and a pay-password check
 * before openMembership is requested. Callbacks switch on the reply status string: "6" processes
 * the data, "9" (and in most callbacks "5") shows a toast.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.CheckLoginEntity;
import com.rennorex.doctoranswer.bean.MemberServiceEntity;
import com.rennorex.doctoranswer.bean.MyWalletEntity;
import com.rennorex.doctoranswer.bean.OpenMembershipEntity;
import com.rennorex.doctoranswer.bean.RechargeGetOrderEntity;
import com.rennorex.doctoranswer.bean.UserInfoEntity;
import com.rennorex.doctoranswer.module.home.ui.activity.PayPsdViewActivity;
import com.rennorex.doctoranswer.module.my.presenter.MemberServicePresenter;
import com.rennorex.doctoranswer.module.my.ui.adapter.MemBerShipAdapter;
import com.rennorex.doctoranswer.module.my.view.MemberServiceView;
import com.rennorex.doctoranswer.utils.ActivityUtil;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.L;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.PayPsdInputView;
import com.rennorex.doctoranswer.widget.RechargeBsbDialog;
import com.rennorex.doctoranswer.widget.dialoglibrary.DialogUIUtils;
import com.rennorex.doctoranswer.widget.wechat.PayManager;
import com.just.library.AgentWeb;

import java.util.List;
import java.util.Map;

/**
 * Serves both as the view the presenter reports to and as the adapter's row-click listener, so
 * MemBerShipAdapter calls getMemberItem here.
 */
public class MembershipServiceActivity extends BaseActivity<MemberServiceView, MemberServicePresenter<MemberServiceView>>
        implements MemberServiceView, MemBerShipAdapter.OnItemClickListener {
    @BindView(R.id.membership_service_name)
    TextView membershipServiceName;
    @BindView(R.id.recycle_view_id)
    RecyclerView recycleViewId;
    @BindView(R.id.member_unlock_but)
    Button memberUnlockBut;
    @BindView(R.id.menber_lock_but)
    Button menberLockBut;
    @BindView(R.id.tv_prompt_msg)
    TextView tvPromptMsg;
    @BindView(R.id.rl_bottom_member)
    RelativeLayout rlBottomMember;
    /**
     * Set from the wallet reply; "1" leads to the password-entry dialog and "0" to the dialog that
     * opens PayPsdViewActivity.
     */
    private String paypassword;
    private String paystatus;
    /**
     * Member level copied from the user info; getMyWallet only offers opening for "0" or "2", and
     * showMemberService switches on it.
     */
    private String isVip;
    private String orderid;
    private String formatDate;
    private String address;
    private String cellphone;
    private String sexStr;
    private String nickname;
    private String beatnum;
    private String birthday;
    private String email;
    private String nianMoney;
    private UserInfoEntity userinfo;
    /**
     * Used only by openMembershipNoMoney; showOpenOrXuFeiDialog builds its own local dialog of the
     * same name.
     */
    private RechargeBsbDialog rechargeBsbDialog;
    private AgentWeb mAgentWeb;
    /**
     * Read once in initView, with "0" as the fallback when nothing is stored, and sent with every
     * presenter request.
     */
    String token;
    /**
     * yueId is opened after a correct pay password, nianId by the openType 2 confirm, and yueMoney
     * is the price compared with the wallet balance.
     */
    private String yueId;
    private String nianId;
    private String yueMoney;
    /**
     * Id of the level last tapped in the list, set by getMemberItem and sent by the unlock button;
     * null until a row is tapped.
     */
    private String id;
    /**
     * Balance string from the wallet reply, shown in both the recharge prompt and the confirm
     * dialog.
     */
    private String virtualMoney;
    /**
     * Sent with each pay-password check; initView declares a local of the same name, so reading
     * the intent extra never changes this field.
     */
    private String type="0";
    /**
     * Kept from the password dialog so verifyPwd can clear the input on failure and dismiss the
     * dialog on success.
     */
    private PayPsdInputView payPsdInputView;
    private Dialog show;
    private MemBerShipAdapter memberAdapter;
    private int fromVideoDetails;
    public static final int FROM_VIDEO_DETAILS = 99;
    public static final int VIDEO_DETAILS_REQUEST_CODE = 100;
    public static final int VIDEO_DETAILS_RESULT_CODE = 101;


    @Override
    protected MemberServicePresenter<MemberServiceView> createPresent() {
        return new MemberServicePresenter<>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_member_service;
    }

    @Override
    protected void initView() {
        // Registers this activity with the presenter; onDestroy later detaches it.
        mPresent.attachView(this);
        showLeftTv();
        token = (String) SharedPreferenceUtil.get(this, "token", "0");
        // A non-empty "type" extra selects the 会员服务 title; a missing or empty one falls back to
        // 我的会员.
        String type = getIntent().getStringExtra("type");
        if(!TextUtils.isEmpty(type)){
            setLeftTv("会员服务");
        } else {
            setLeftTv("我的会员");
        }
        recycleViewId.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, and openMembership also calls it directly, so user
        // info and levels reload after each successful opening.
        mPresent.loadUserInfo(1002, token);
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up the @BindView ids and the @OnClick handler in this activity's views; the bound
        // fields stay null until this runs.
        ButterKnife.bind(this);

    }

    @Override
    public void onBackPressed() {
        // The back key is ignored on this screen.
    }

    @Override
    public void showMemberService(MemberServiceEntity memberServiceEntity) {
        String resultCode = memberServiceEntity.getStatus();
        if (!TextUtils.isEmpty(resultCode)) {
            switch (resultCode) {
                case "6":
                    membershipServiceName.setText(memberServiceEntity.getData().getMyLevel());
                    final List<MemberServiceEntity.DataBean.LevelistBean> levelistBeans = memberServiceEntity.getData().getLevelist();
                    // A null or empty level list hides the list, shows the top-VIP prompt and
                    // makes the bottom bar INVISIBLE, which keeps its space in the layout.
                    if (levelistBeans == null || !(levelistBeans.size() > 0)) {
                        recycleViewId.setVisibility(View.GONE);
                        tvPromptMsg.setVisibility(View.VISIBLE);
                        rlBottomMember.setVisibility(View.INVISIBLE);
                        tvPromptMsg.setText("您已是最高VIP权限");
                    } else {
                        // A fresh adapter is built on every reload and registers this activity
                        // again for row clicks.
                        memberAdapter = new MemBerShipAdapter(this, levelistBeans);
                        memberAdapter.setOnItemClickListener(this);
                        recycleViewId.setAdapter(memberAdapter);
                    }
                    // Switching on a null String throws NullPointerException, so this relies on
                    // showUserInfo having set isVip before it requested the list.
                    switch (isVip) {
                        case "0":
                            break;
                        case "1":

                            break;
                        case "2":

                            break;
                    }
                    break;
                case "9":
                    CustomToast.showMsgToast(this, resultCode, memberServiceEntity.getMsg());
                    break;
                case "5":
                    CustomToast.showMsgToast(this, resultCode, memberServiceEntity.getMsg());
                    break;
                case "0":
                    // A "0" status ends the app through ExitAppUtil instead of showing a message.
                    ExitAppUtil.exitApp(this);
                    break;
            }
        }
    }

    @Override
    public void openMembership(OpenMembershipEntity openMembershipEntity) {
        String resultCode = openMembershipEntity.getStatus();
        if (!TextUtils.isEmpty(resultCode)) {
            switch (resultCode) {
                case "6":
                    // A success acts only when formatDate is empty: a caller from video details
                    // gets VIDEO_DETAILS_RESULT_CODE and the screen closes; otherwise a toast
                    // shows and onResume reloads user info and levels.
                    if (formatDate.equals("")) {
                        if (fromVideoDetails == FROM_VIDEO_DETAILS) {
                            setResult(VIDEO_DETAILS_RESULT_CODE);
                            finish();
                        } else {
                            CustomToast.showMsgToast(this, "6", openMembershipEntity.getMsg());
                            onResume();
                        }
                    }
                    break;
                case "9":
                    CustomToast.showMsgToast(this, resultCode, openMembershipEntity.getMsg());
                    break;
                case "5":
                    CustomToast.showMsgToast(this, resultCode, openMembershipEntity.getMsg());
                    break;
                case "0":
                    ExitAppUtil.exitApp(this);
                    break;
            }
        }
    }

    @Override
    public void showUserInfo(UserInfoEntity userInfoEntity) {
        String userCode = userInfoEntity.getStatus();
        if (!TextUtils.isEmpty(userCode)) {
            switch (userCode) {
                case "6":
                    UserInfoEntity.DataBean.TbUserBean tbUser = userInfoEntity.getData().getTbUser();
                    // The user fields are stored before getMemberService is requested, which is
                    // what keeps isVip ready for showMemberService.
                    isVip = tbUser.getMemberleve();
                    cellphone = tbUser.getCellphone();
                    nickname = tbUser.getNickname();
                    sexStr = tbUser.getSex();
                    birthday = tbUser.getBirthday();
                    email = tbUser.getEmail();
                    address = tbUser.getAddress();
                    mPresent.getMemberService(1002, token);
                    break;
                case "9":
                    CustomToast.showMsgToast(this, userCode, userInfoEntity.getMsg());
                    break;
            }
        }
    }

    @Override
    public void getRechargeOrder(RechargeGetOrderEntity rechargeOrderEntity) {
        String resultCode = rechargeOrderEntity.getStatus();
        if (!TextUtils.isEmpty(resultCode)) {
            switch (resultCode) {
                case "6":
                    String isWechatOrAli = rechargeOrderEntity.getData().getPay_way();
                    // The order id is kept in orderid; the appid, partner id, prepay id, nonce,
                    // timestamp and sign from the same reply go unchanged to PayManager to start
                    // WeChat pay.
                    orderid = rechargeOrderEntity.getData().getOid();
                //微信充值
                RechargeGetOrderEntity.DataBean wxXmlBean = rechargeOrderEntity.getData();
                PayManager.getInstace(this).toWxPay(wxXmlBean.getAppid(), wxXmlBean.getPartnerid(),
                        wxXmlBean.getPrepayid(), wxXmlBean.getNoncestr(), wxXmlBean.getTimestamp(), wxXmlBean.getSign(),
                        new PayManager.YxgPayListener() {
                            @Override
                            public void onPaySuccess(Map<String, String> map) {
                                L.e("-----微信充值开始进行------");
                            }

                            @Override
                            public void onPayError(int i, String s) {

                            }

                            @Override
                            public void onPayCancel() {

                            }
                        });
                break;
            case "0":
               ExitAppUtil.exitApp(this);
                break;
            case "9":
                CustomToast.showMsgToast(this, resultCode, rechargeOrderEntity.getMsg());
                break;
            case "5":
                CustomToast.showMsgToast(this, resultCode, rechargeOrderEntity.getMsg());
                break;
        }
    }
}

    @Override
    public void getMyWallet(MyWalletEntity myWalletEntity, int openType) {
        String resultCode = myWalletEntity.getStatus();
        if (!TextUtils.isEmpty(resultCode)) {
            switch (resultCode) {
                case "6":
                    // Both the pay-password flag and the balance are saved in fields for the
                    // dialogs that follow.
                    paypassword = myWalletEntity.getData().getIfsetPayment();
                    String virtualMoney = myWalletEntity.getData().getVirtualnums();
                    this.virtualMoney = virtualMoney;
                    if (openType==1){
                        // Both strings are parsed as doubles: a balance of "50" against a yueMoney
                        // of "30" passes and, for isVip "0" or "2", opens the confirm dialog; a
                        // balance of "20" opens the recharge prompt. With isVip "1" and enough
                        // balance nothing is shown.
                        if (Double.valueOf(virtualMoney) >= Double.valueOf(yueMoney)) {
                            if ("0".equals(isVip)||"2".equals(isVip)){
                                showOpenOrXuFeiDialog("开通暖意会员", "确认", openType);
                            }
                        } else {
                            openMembershipNoMoney(openType);
                        }
                    }
                    break;
                case "9":
                    CustomToast.showMsgToast(this, resultCode, myWalletEntity.getMsg());
                    break;
                case "5":
                    CustomToast.showMsgToast(this, resultCode, myWalletEntity.getMsg());
                    break;
                case "0":
                    ExitAppUtil.exitApp(this);
                    break;
            }
        }

    }

    @Override
    public void verifyPwd(CheckLoginEntity payPassWordEntity) {
        String code = payPassWordEntity.getStatus();
        if (!TextUtils.isEmpty(code)) {
            switch (code) {
                case "6":
                    // Correct password: the dialog kept in show is closed and the level in yueId
                    // is opened; Integer.valueOf throws NumberFormatException if yueId is not
                    // numeric.
                    DialogUIUtils.dismiss(show);
                    mPresent.openMembership(1002,token,Integer.valueOf(yueId),4);
                    break;
                case "9":
                    CustomToast.showMsgToast(this, code, payPassWordEntity.getMsg());
                    // Wrong password: the message is shown and the kept input is cleared for
                    // another try.
                    payPsdInputView.cleanPsd();
                    break;
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detached after the base teardown, pairing with attachView in initView.
        mPresent.detach();
    }


    @OnClick({R.id.left_back_id, R.id.member_unlock_but,R.id.member_txt,R.id.member_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_back_id:
                finish();
                break;
            case R.id.member_unlock_but:
                // Orders the level picked through getMemberItem with the marker 1; the reply
                // arrives in getRechargeOrder.
                mPresent.getMemberOrder(1002, token, id,"",1);
                break;
            default:
                break;
        }
    }

    private void openMembershipNoMoney(final int openType) {
        // A new dialog is built on each call and stored in the field, so the callbacks below
        // dismiss this one.
        rechargeBsbDialog = new RechargeBsbDialog(this);
        rechargeBsbDialog.setRechargeBsb(new RechargeBsbDialog.RechargeBsb() {
            @Override
            public void getRechargeBsb() {
                rechargeBsbDialog.dismiss();
                // Sends the user to RechargeActivity with the "other_page_recharge" extra set to
                // "100".
                ActivityUtil.startActivity(MembershipServiceActivity.this, RechargeActivity.class,"other_page_recharge","100");
            }

            @Override
            public void onClickQuXiaoButton() {
                rechargeBsbDialog.dismiss();

            }
        });
        rechargeBsbDialog.show();
        // Title, button text, close-icon state and balance line are set after show().
        rechargeBsbDialog.setRechargeBsbTitle("您的暖币不足，请先充值");
        rechargeBsbDialog.setQueRenButtonText("立即充值");
        rechargeBsbDialog.setShowOrHideX(true);
        rechargeBsbDialog.setTopBsbNum("你还有" + virtualMoney + "个暖币");
    }

    /*--------------------------开通会员Dialog并判断是否设置过支付密码----------------*/
    private void showOpenOrXuFeiDialog(String showtitle, String btnShowTxt, final int openType) {
        // This local shadows the field, so its callbacks dismiss this dialog and leave
        // openMembershipNoMoney's dialog alone.
        final RechargeBsbDialog rechargeBsbDialog = new RechargeBsbDialog(this);
        rechargeBsbDialog.setRechargeBsb(new RechargeBsbDialog.RechargeBsb() {
            @Override
            public void getRechargeBsb() {
                rechargeBsbDialog.dismiss();
                if (openType==1) {
                    // paypassword comes from the wallet reply that led to this dialog; switching
                    // on a null string would throw NullPointerException.
                    switch (paypassword) {
                        case "1":
                            View conview = View.inflate(MembershipServiceActivity.this, R.layout.confirm_popup_item, null);
                            // The dialog is kept in show so verifyPwd can dismiss it after a
                            // correct password.
                            show = DialogUIUtils.showCustomAlert(MembershipServiceActivity.this, conview, Gravity.CENTER, true, false).show();
                            payPsdInputView = (PayPsdInputView) conview.findViewById(R.id.password);
                            TextView forget_psw = (TextView) conview.findViewById(R.id.tv_forget_psw);
                            // Both onEqual and inputFinished send the typed password with the type
                            // field to the presenter; the result returns in verifyPwd.
                            payPsdInputView.setComparePassword(new PayPsdInputView.onPasswordListener() {
                                @Override
                                public void onDifference(String oldPsd, String newPsd) {

                                }


                                @Override
                                public void onEqual(String psd) {
                                    mPresent.verifyPwd(1002, token,psd,type);
                                }

                                @Override
                                public void inputFinished(String inputPsd) {

                                    mPresent.verifyPwd(1002, token,inputPsd,type);
                                }
                            });
                            //忘记密码
                            forget_psw.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Forgotten password opens AccountVerfiActivity and closes
                                    // this screen.
                                    ActivityUtil.startActivity(MembershipServiceActivity.this, AccountVerfiActivity.class);
                                    finish();
                                }
                            });
                            break;
                        case "0":
                            View inflate = View.inflate(MembershipServiceActivity.this, R.layout.isfit_dialog_ui, null);
                            DialogUIUtils.showCustomAlert(MembershipServiceActivity.this, inflate, Gravity.CENTER, true, false).show();
                            Button to_intercalat = (Button) inflate.findViewById(R.id.btn_tointercalat);
                            to_intercalat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // With no pay password set, the button opens
                                    // PayPsdViewActivity and closes this screen.
                                    ActivityUtil.startActivity(MembershipServiceActivity.this, PayPsdViewActivity.class);
                                    MembershipServiceActivity.this.finish();
                                }
                            });
                            break;
                    }
                } else if (openType == 2) {
                    // openType 2 skips the password check and opens the level in nianId directly.
                    mPresent.openMembership(1002, token,Integer.valueOf(nianId),4);
                }
            }

            @Override
            public void onClickQuXiaoButton() {
                rechargeBsbDialog.dismiss();

            }
        });
        rechargeBsbDialog.show();
        rechargeBsbDialog.setRechargeBsbTitle(showtitle);
        rechargeBsbDialog.setQueRenButtonText(btnShowTxt);
        rechargeBsbDialog.setShowOrHideX(true);
        // Only openType 1 shows the balance line; openType 2 clears it.
        switch (openType) {
            case 1:

                rechargeBsbDialog.setTopBsbNum("你还有" + virtualMoney + "暖币");
                break;
            case 2:

                rechargeBsbDialog.setTopBsbNum("");
                break;
        }
    }

    @Override
    public void getMemberItem(View v,int position,MemberServiceEntity.DataBean.LevelistBean virtualBean) {
        // Tapping a row hides the lock button, shows the unlock button and stores the row's id for
        // onViewClicked.
        menberLockBut.setVisibility(View.INVISIBLE);
        memberUnlockBut.setVisibility(View.VISIBLE);
        id = virtualBean.getId();

    }
}
