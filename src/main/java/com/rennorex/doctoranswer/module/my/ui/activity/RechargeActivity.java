/*
 * Loads the recharge tiers and the balance and lets the user pick one tier. It then creates an
 * order and hands the returned payment fields to PayManager for WeChat Pay. On the SDK's success
 * callback it asks the server for the order's status. rechargeResult then finishes the screen if
 * the intent carried other_page_recharge "100", or otherwise reloads the tiers and balance.
 * selectedBean and orderid carry state between these asynchronous steps, and the pay button is
 * enabled only while a tier is chosen.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.ConfigRechargeEntity;
import com.rennorex.doctoranswer.bean.RechargeBeanEntity;
import com.rennorex.doctoranswer.bean.RechargeGetOrderEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.my.presenter.RechargePresenter;
import com.rennorex.doctoranswer.module.my.ui.adapter.RechargeAdapter;
import com.rennorex.doctoranswer.module.my.view.RechargeView;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.L;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.wechat.PayManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 暖币充值：选择充值档位，下单（Personal&a=setOrder）后调起微信支付。
 * 其它页面（余额不足的弹框）进来时带 other_page_recharge="100"，充值成功后直接返回。
 */
public class RechargeActivity extends BaseActivity<RechargeView, RechargePresenter<RechargeView>>
        implements RechargeView, RechargeAdapter.OnItemClickListener {

    /** 微信支付 AppId：下单接口没有返回 appid 时使用 */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /** 从其它页面跳转过来充值 */
    public static final String OTHER_PAGE_RECHARGE = "other_page_recharge";
    /**
     * The value of the OTHER_PAGE_RECHARGE extra that makes a successful recharge close this
     * screen.
     */
    private static final String FROM_OTHER_PAGE = "100";
    /** 支付方式：微信 */
    private static final int PAY_TYPE_WECHAT = 1;

    @BindView(R.id.recharge_balance_rl)
    RelativeLayout rechargeBalanceRl;
    @BindView(R.id.recharge_balance_tv)
    TextView rechargeBalanceTv;
    @BindView(R.id.recharge_recycle_view)
    RecyclerView rechargeRecycleView;
    @BindView(R.id.recharge_pay_but)
    Button rechargePayBut;

    private String token;
    private String otherPage;
    private RechargeAdapter rechargeAdapter;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, so the adapter
     * keeps the same reference and only needs notifyDataSetChanged.
     */
    private List<RechargeBeanEntity.DataBean.ListBean> rechargeList = new ArrayList<>();
    /** 选中的档位 */
    private RechargeBeanEntity.DataBean.ListBean selectedBean;
    /** 当前订单号 */
    private String orderid;

    @Override
    protected RechargePresenter<RechargeView> createPresent() {
        return new RechargePresenter<>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initView() {
        mPresent.attachView(this);
        showLeftTv();
        setLeftTv(getString(R.string.recharge_title));
        token = (String) SharedPreferenceUtil.get(this, "token", "0");
        // Null when the screen was opened without the extra; a successful recharge then reloads
        // the page instead of finishing.
        otherPage = getIntent().getStringExtra(OTHER_PAGE_RECHARGE);

        rechargeRecycleView.setLayoutManager(new GridLayoutManager(this, 3));
        rechargeAdapter = new RechargeAdapter(this, rechargeList);
        rechargeAdapter.setOnItemClickListener(this);
        rechargeRecycleView.setAdapter(rechargeAdapter);
        // Locked until a tier is tapped or the server marks one as selected.
        setPayButEnable(false);
    }

    /**
     * The tier list and balance are requested through the presenter and arrive in getRecharge.
     */
    @Override
    protected void initData() {
        //获取充值档位
        mPresent.getRecharge(1002, token);
    }

    @OnClick({R.id.left_back_id, R.id.recharge_pay_but})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_back_id:
                finish();
                break;
            case R.id.recharge_pay_but:
                // Without a chosen tier only a toast is shown. Otherwise the order is created with
                // the tier id, an empty string and the WeChat pay type.
                if (selectedBean == null) {
                    CustomToast.showMsgToast(this, "9", getString(R.string.recharge_choose_first));
                    return;
                }
                //创建充值订单
                mPresent.getRechargeOrder(1002, token, selectedBean.getId(), "", PAY_TYPE_WECHAT);
                break;
            default:
                break;
        }
    }

    @Override
    public void getRechargeItem(View view, int position, RechargeBeanEntity.DataBean.ListBean virtualBean) {
        // Any later reload of the tiers resets this choice to the server's preselection.
        selectedBean = virtualBean;
        setPayButEnable(true);
    }

    @Override
    public void getRecharge(RechargeBeanEntity entity) {
        String status = entity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6":
                    RechargeBeanEntity.DataBean data = entity.getData();
                    List<RechargeBeanEntity.DataBean.ListBean> list = data == null ? null : data.getList();
                    // Cleared before the refill, so a null tier list after a reload leaves the
                    // grid empty.
                    rechargeList.clear();
                    if (list != null) {
                        rechargeList.addAll(list);
                    }
                    // The server sets the preselection, and the last tier flagged as selected
                    // wins. For example, with the second and fourth tiers flagged, the fourth is
                    // chosen; with none flagged the button stays locked.
                    selectedBean = null;
                    for (RechargeBeanEntity.DataBean.ListBean bean : rechargeList) {
                        if (bean.isSelected()) {
                            selectedBean = bean;
                        }
                    }
                    setPayButEnable(selectedBean != null);
                    rechargeAdapter.notifyDataSetChanged();
                    //余额
                    String virtualnums = data == null ? null : data.getVirtualnums();
                    if (TextUtils.isEmpty(virtualnums)) {
                        rechargeBalanceRl.setVisibility(View.GONE);
                    } else {
                        rechargeBalanceRl.setVisibility(View.VISIBLE);
                        rechargeBalanceTv.setText(virtualnums + "暖币");
                    }
                    break;
                case "9":
                    CustomToast.showMsgToast(this, status, entity.getMsg());
                    break;
                case "5":
                    CustomToast.showMsgToast(this, status, entity.getMsg());
                    break;
                case "0":
                    ExitAppUtil.exitApp(this);
                    break;
            }
        }
    }

    @Override
    public void getRechargeOrder(RechargeGetOrderEntity entity) {
        String status = entity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6":
                    RechargeGetOrderEntity.DataBean wxXmlBean = entity.getData();
                    // A success status without payment data is shown as an error toast, and no
                    // payment starts.
                    if (wxXmlBean == null) {
                        CustomToast.showMsgToast(this, "9", entity.getMsg());
                        return;
                    }
                    // Kept in a field because the status check runs later, from the SDK callback.
                    orderid = wxXmlBean.getOid();
                    // The app id from the order is used when present; WX_APP_ID is used only when
                    // it is empty.
                    String appId = TextUtils.isEmpty(wxXmlBean.getAppid()) ? WX_APP_ID : wxXmlBean.getAppid();
                    //微信充值
                    PayManager.getInstace(this).toWxPay(appId, wxXmlBean.getPartnerid(),
                            wxXmlBean.getPrepayid(), wxXmlBean.getNoncestr(), wxXmlBean.getTimestamp(), wxXmlBean.getSign(),
                            new PayManager.YxgPayListener() {
                                @Override
                                public void onPaySuccess(Map<String, String> map) {
                                    L.e("-----微信充值开始进行------");
                                    //向服务端确认充值结果
                                    mPresent.getWxRechargeStatus(1002, token, orderid);
                                }

                                @Override
                                public void onPayError(int i, String s) {
                                    CustomToast.showMsgToast(RechargeActivity.this, "9",
                                            TextUtils.isEmpty(s) ? "支付失败" : s);
                                }

                                @Override
                                public void onPayCancel() {
                                    CustomToast.showMsgToast(RechargeActivity.this, "9",
                                            getString(R.string.recharge_pay_cancel));
                                }
                            });
                    break;
                case "9":
                    CustomToast.showMsgToast(this, status, entity.getMsg());
                    break;
                case "5":
                    CustomToast.showMsgToast(this, status, entity.getMsg());
                    break;
                case "0":
                    ExitAppUtil.exitApp(this);
                    break;
            }
        }
    }

    @Override
    public void getWxRechargeStatus(ResultBaseEntity entity) {
        // The status check and the config order reply share one handler, since both result types
        // are ResultBaseEntity.
        rechargeResult(entity);
    }

    @Override
    public void getConfigRechargeOrder(ConfigRechargeEntity entity) {
        rechargeResult(entity);
    }

    /**
     * 充值结果：成功后从其它页面来的直接返回，否则刷新余额
     */
    private void rechargeResult(ResultBaseEntity entity) {
        String status = entity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6":
                    CustomToast.showMsgToast(this, status,
                            TextUtils.isEmpty(entity.getMsg()) ? getString(R.string.recharge_success) : entity.getMsg());
                    // The constant is compared against otherPage, so a null otherPage simply
                    // reloads.
                    if (FROM_OTHER_PAGE.equals(otherPage)) {
                        finish();
                    } else {
                        mPresent.getRecharge(1002, token);
                    }
                    break;
                case "9":
                    CustomToast.showMsgToast(this, status, entity.getMsg());
                    break;
                case "5":
                    CustomToast.showMsgToast(this, status, entity.getMsg());
                    break;
                case "0":
                    ExitAppUtil.exitApp(this);
                    break;
            }
        }
    }

    /**
     * 支付按钮：选中档位后可点
     */
    private void setPayButEnable(boolean enable) {
        // The enabled state and the background drawable change together, so the locked look always
        // matches a disabled button.
        rechargePayBut.setEnabled(enable);
        rechargePayBut.setBackgroundResource(enable ? R.drawable.drawable_chong_zhi_but_bg
                : R.drawable.drawable_chong_zhi_lock_but_bg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initView.
        mPresent.detach();
    }
}
