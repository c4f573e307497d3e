/*
 * Confirmation screen for paying a custom-video order with in-app coins, driven through a
 * presenter whose results come back into the view callbacks below. Order data arrives in the
 * intent in initView, and each resume asks the presenter for the wallet, whose reply fills
 * paypassword and virtualMoney. The submit button branches on those two fields: it either opens a
 * password dialog, offers a recharge, or sends the user to set a payment password. A verified
 * password triggers the pay request, and a status "6" pay reply closes the order screens. Leaving
 * with isNeedTanKuang set first offers a PayChoiceDialog, whose choices either close the order
 * screens or cancel the order on the server.
 */
package com.rennorex.doctoranswer.module.answer.ui.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.CheckLoginEntity;
import com.rennorex.doctoranswer.bean.MyWalletEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.TiWenOrderPayEntity;
import com.rennorex.doctoranswer.module.answer.iview.TiWenOrderPayView;
import com.rennorex.doctoranswer.module.answer.presenter.TiWenOrderPayPresenter;
import com.rennorex.doctoranswer.module.home.ui.activity.PayPsdViewActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.AccountVerfiActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.RechargeActivity;
import com.rennorex.doctoranswer.utils.ActivityUtil;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.L;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.PayChoiceDialog;
import com.rennorex.doctoranswer.widget.PayPsdInputView;
import com.rennorex.doctoranswer.widget.RechargeBsbDialog;
import com.rennorex.doctoranswer.widget.dialoglibrary.DialogUIUtils;

import java.util.List;

/**
 * @描述 选择支付/提交完成
 */

public class QuestionsSubmitOrderActivity extends BaseActivity<TiWenOrderPayView, TiWenOrderPayPresenter<TiWenOrderPayView>>
        implements TiWenOrderPayView, PayChoiceDialog.IPayChoice, RechargeBsbDialog.RechargeBsb {
    @BindView(R.id.left_back_id)
    RelativeLayout leftBackId;
    @BindView(R.id.left_title_id)
    TextView leftTitleId;
    @BindView(R.id.tv_submitorder_order)
    TextView tvSubmitorderOrder;
    @BindView(R.id.tv_submitorder_spend)
    TextView tvSubmitorderSpend;
    @BindView(R.id.cb_submitorder_tq)
    CheckBox cbSubmitorderTq;
    @BindView(R.id.tv_submitorder_surplus_count)
    TextView tvSubmitorderSurplusCount;
    @BindView(R.id.btn_submitorder_submit)
    Button btnSubmitorderSubmit;//提交完成
    @BindView(R.id.title_id)
    TextView titleId;
    @BindView(R.id.save_id)
    TextView saveId;
    @BindView(R.id.title_search)
    ImageView titleSearch;
    @BindView(R.id.btn_answer_msg)
    Button btnAnswerMsg;
    @BindView(R.id.tv_submitorder_count)
    TextView tvSubmitorderCount;
    @BindView(R.id.bottom_bsb_tip)
    TextView bottomBsbTip;
    @BindView(R.id.network_top_ll)
    LinearLayout networkTopLl;
    @BindView(R.id.tv_submitorder_nian_youhui)
    TextView tvSubmitorderNianYouhui;
    @BindView(R.id.bottom_video_yulan)
    TextView bottomVideoYulan;
    /**
     * Read from shared preferences in initView, falling back to "0", and sent with every presenter
     * request.
     */
    private String token;
    boolean isCheckedTeQuan = false;
    PayChoiceDialog payChoiceDialog;
    private RechargeBsbDialog rechargeBsbDialog;
    /**
     * Amount of the order as a numeric string, used both for display and as the pay amount after a
     * verified password.
     */
    private String spend;
    private String iscomment;
    private String content;
    private String orderNo;
    private String tequanNum;
    /**
     * Coin balance as a string from the wallet reply; stays null until a status "6" wallet reply
     * arrives.
     */
    private String virtualMoney;
    private List<String> paths;
    /**
     * Password dialog opened by the submit button when the balance covers the order; dismissed
     * after a verified password or before recharging.
     */
    private Dialog show;
    /**
     * Payment-password flag from the wallet reply; "1" leads to password entry, "0" to the prompt
     * to set one, and null blocks submit entirely.
     */
    private String paypassword;
    /**
     * Passed unchanged as the last argument of every verifyPwd request.
     */
    private String type = "0";
    /**
     * Compared with 101 to choose the layout in initView and the preview button behaviour.
     */
    private int dzsp_type;//类型

    /**
     * 是否需要弹框
     */
    boolean isNeedTanKuang = false;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_questions_submitorder;
    }

    @Override
    protected void initView() {
        // The presenter must hold this view before onResume issues the first wallet request.
        mPresent.attachView(this);
        token = (String) SharedPreferenceUtil.get(this, "token", "0");
        leftTitleId.setText("定制视频·确认支付");
        leftTitleId.setVisibility(View.VISIBLE);
        spend = getIntent().getStringExtra("spend");
        iscomment = getIntent().getStringExtra("iscomment");
        content = getIntent().getStringExtra("content");
        orderNo = getIntent().getStringExtra("orderNo");
        dzsp_type = getIntent().getIntExtra("type", 0);
        L.e("-----spend-------" + spend);
        L.e("-----orderNo-------" + orderNo);

        // When true, both the title back arrow and the system back key ask what to do with the
        // unpaid order instead of finishing.
        isNeedTanKuang = getIntent().getBooleanExtra("isNeedTanKuang", false);
        tvSubmitorderOrder.setText("订单号：" + orderNo);
        // Keeps the whole string, so the spend extra must be present or this throws.
        spend = spend.substring(0, spend.length());
        // The order number must be non-empty, since the first character is used to pick the
        // layout.
        String substring = orderNo.substring(0, 1);
        // Example: type 101 with order number "T1001" hides the discount text and leaves the
        // preview button untouched; type 101 with "Q1001", or any other type, shows both.
        if (101 == dzsp_type && substring.equals("T")) {
            tvSubmitorderNianYouhui.setVisibility(View.GONE);//优惠
            tvSubmitorderSpend.setText(spend + "个");
        } else {
            bottomVideoYulan.setVisibility(View.VISIBLE);//视频预览
            tvSubmitorderNianYouhui.setVisibility(View.VISIBLE);//优惠
            tvSubmitorderSpend.setText(spend + "个");
        }
    }

    @Override
    protected void onResume() {
        // Called on every resume, so returning from the recharge screen refreshes the balance used
        // by the submit check.
        mPresent.getMyWallet(1002, token);
        super.onResume();
    }

    @Override
    protected TiWenOrderPayPresenter<TiWenOrderPayView> createPresent() {
        return new TiWenOrderPayPresenter<>(this);
    }

    @Override
    protected void addListener() {

        leftBackId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNeedTanKuang) {
                    showPayChoiceDialog();
                } else {
                    finish();
                }

            }
        });
        //支付
        btnSubmitorderSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the wallet reply has set the flag, tapping submit does nothing.
                if (paypassword == null) return;
                switch (paypassword) {
                    case "1":
                        if (virtualMoney == null) break;
                        // Both strings must parse as numbers; for example a balance "20" against
                        // spend "15" opens the password dialog, while "10" against "15" opens the
                        // recharge dialog.
                        if (Double.valueOf(virtualMoney) >= Float.valueOf(spend)) {
                            View conview = View.inflate(QuestionsSubmitOrderActivity.this, R.layout.confirm_popup_item, null);
                            // Stored in the field so verifyPwd and getRechargeBsb can dismiss it
                            // later.
                            show = DialogUIUtils.showCustomAlert(QuestionsSubmitOrderActivity.this, conview, Gravity.CENTER, true, false).show();
                            TextView forget_psw = (TextView) conview.findViewById(R.id.tv_forget_psw);
                            forget_psw.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ActivityUtil.startActivity(QuestionsSubmitOrderActivity.this, AccountVerfiActivity.class);
                                }
                            });
                            final PayPsdInputView payPsdInputView = ((PayPsdInputView) conview.findViewById(R.id.password));
                            // Each of the three password callbacks ends in a verifyPwd request,
                            // whose reply arrives in verifyPwd below.
                            payPsdInputView.setComparePassword(new PayPsdInputView.onPasswordListener() {
                                @Override
                                public void onDifference(String oldPsd, String newPsd) {
                                    payPsdInputView.cleanPsd();
                                    mPresent.verifyPwd(1002, token, newPsd, type);
                                }

                                @Override
                                public void onEqual(String psd) {
                                    payPsdInputView.setComparePassword("");
                                    mPresent.verifyPwd(1002, token, psd, type);
                                }

                                @Override
                                public void inputFinished(String inputPsd) {
                                    payPsdInputView.setComparePassword(inputPsd);
                                    payPsdInputView.cleanPsd();
                                    mPresent.verifyPwd(1002, token, inputPsd, type);
                                }
                            });
                        } else {
                            // A new recharge dialog is built on every shortfall, with this
                            // activity receiving its confirm and cancel clicks.
                            rechargeBsbDialog = new RechargeBsbDialog(QuestionsSubmitOrderActivity.this);
                            rechargeBsbDialog.getWindow().setGravity(Gravity.CENTER);
                            rechargeBsbDialog.setRechargeBsb(QuestionsSubmitOrderActivity.this);
                            rechargeBsbDialog.show();
                            rechargeBsbDialog.setShowOrHideX(true);
                            rechargeBsbDialog.setRechargeBsbTitle("暖币不足，请充值");
                            rechargeBsbDialog.setQueRenButtonText("立即充值");
                        }
                        break;
                    case "0":
                        final View inflate = View.inflate(QuestionsSubmitOrderActivity.this, R.layout.isfit_dialog_ui, null);
                        // This local has the same name as the field, so the field is not assigned
                        // here and this dialog is not reached by the field-based dismiss calls.
                        Dialog show = DialogUIUtils.showCustomAlert(QuestionsSubmitOrderActivity.this, inflate, Gravity.CENTER, true, false).show();
                        show.show();
                        Button to_intercalat = (Button) inflate.findViewById(R.id.btn_tointercalat);
                        to_intercalat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This screen finishes after opening the password setup, so the
                                // user must restart the order flow afterwards.
                                ActivityUtil.startActivity(QuestionsSubmitOrderActivity.this, PayPsdViewActivity.class);
                                finish();
                            }
                        });
                        break;
                }
            }
        });
        bottomVideoYulan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With type 101 the preview button only closes this screen; otherwise it opens the
                // question details screen.
                if (101 == dzsp_type) {
                    finish();
                } else {
                    ActivityUtil.startActivity(QuestionsSubmitOrderActivity.this, QuestionsDetailsActivity.class);
                }
            }
        });
    }


    @Override
    public void PayChoiceNopay() {
        //直接查看
        toFindFragment();
    }

    @Override
    public void PayChoiceAbandon() {
        //放弃支付
        mPresent.cancelQuestionnaire(1002, token, orderNo);
    }

    @Override
    public void cancelQuestionnaire(ResultBaseEntity resultBaseEntity) {
        // Status "0" exits the app, "5" and "9" show the server message, "6" closes the order
        // screens, and an empty or other status does nothing.
        String status = resultBaseEntity.getStatus();
        if (TextUtils.isEmpty(status)) {
            return;
        }
        switch (status) {
            case "0":
                ExitAppUtil.exitApp(this);
                break;
            case "5":
                CustomToast.showMsgToast(this, status, resultBaseEntity.getMsg());
                break;
            case "9":
                CustomToast.showMsgToast(this, status, resultBaseEntity.getMsg());
                break;
            case "6":
                toFindFragment();
                break;
            default:
                break;
        }
    }

    @Override
    public void verifyPwd(CheckLoginEntity payPassWordEntity) {
        String status = payPassWordEntity.getStatus();
        if (TextUtils.isEmpty(status)) return;
        switch (status) {
            case "6":
                DialogUIUtils.dismiss(show);
                //支付对话框消失
                mPresent.getTiWenOrderPay(1002, token, orderNo, 5, 0, Double.valueOf(spend));
                break;
            case "9":
                CustomToast.showMsgToast(this, status, payPassWordEntity.getMsg());
                break;
            default:
                break;
        }
    }

    @Override
    public void getMyWallet(MyWalletEntity myWalletEntity) {
        String status = myWalletEntity.getStatus();

        if (TextUtils.isEmpty(status)) return;
        switch (status) {
            case "0":
                ExitAppUtil.exitApp(this);
                break;
            case "5":
                CustomToast.showMsgToast(this, status, myWalletEntity.getMsg());
                break;
            case "6":
                // Assumes the data object is present whenever status is "6".
                paypassword = myWalletEntity.getData().getIfsetPayment();//判断是否需要输入支付密码
                virtualMoney = myWalletEntity.getData().getVirtualnums();
                break;
            case "9":
                CustomToast.showMsgToast(this, status, myWalletEntity.getMsg());
                break;
            default:
                break;
        }

    }

    @Override
    public void getTiWenOrderPay(TiWenOrderPayEntity tiWenOrderPayEntity) {
        String status = tiWenOrderPayEntity.getStatus();
        if (TextUtils.isEmpty(status)) return;
        switch (status) {
            case "0":
                ExitAppUtil.exitApp(this);
                break;
            case "5":
                CustomToast.showMsgToast(this, status, tiWenOrderPayEntity.getMsg());
                break;
            case "6":
                CustomToast.showMsgToast(this, status, tiWenOrderPayEntity.getMsg());
                toFindFragment();
                break;
            case "9":
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching after super lets the presenter drop its view reference once the activity is
        // gone.
        mPresent.detach();
    }

    @Override
    public void onBackPressed() {
        if (isNeedTanKuang) {
            showPayChoiceDialog();
        } else {
            finish();
        }

    }

    private void showPayChoiceDialog() {
        // A new dialog is created on each back press, with this activity as the receiver of its
        // choices.
        payChoiceDialog = new PayChoiceDialog(this);
        payChoiceDialog.getWindow().setGravity(Gravity.BOTTOM);
        payChoiceDialog.setiPayChoicee(this);
        payChoiceDialog.show();
    }


    @Override
    public void getRechargeBsb() {
        DialogUIUtils.dismiss(show);
        rechargeBsbDialog.dismiss();
        ActivityUtil.startActivity(this, RechargeActivity.class);
    }

    @Override
    public void onClickQuXiaoButton() {
        // Only the recharge dialog is closed, so the user stays on this screen with the submit
        // button available.
        rechargeBsbDialog.dismiss();
    }

    /**
     * 关闭下单相关页面
     */
    private void toFindFragment() {
        // Finishes this screen and the two earlier order screens by class through ActivityUtil, so
        // the user lands on whatever screen opened the order flow.
        ActivityUtil.finishActivity(QuestionsSubmitOrderActivity.class);
        ActivityUtil.finishActivity(ExpertAnswerActivity.class);
        ActivityUtil.finishActivity(CustomizationVideoH5Activity.class);
    }
}
