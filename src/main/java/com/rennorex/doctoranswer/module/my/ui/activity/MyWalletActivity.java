/*
 * Shows the user's wallet screen. Each time the screen resumes, it asks the presenter for wallet
 * data using the saved token, and the presenter calls back getMyWallet. That callback sets up the
 * pay-password button and then acts on the response status. The presenter comes from
 * createPresent, is attached in initView and is detached in onDestroy. The other bound views open
 * bill details, an info page or recharge, or close the screen.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.MyWalletEntity;
import com.rennorex.doctoranswer.module.home.ui.activity.PayPsdViewActivity;
import com.rennorex.doctoranswer.module.my.presenter.MyWalletPresenter;
import com.rennorex.doctoranswer.module.my.view.MyWalletView;
import com.rennorex.doctoranswer.utils.ActivityUtil;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CustomToast;

public class MyWalletActivity extends BaseActivity<MyWalletView,MyWalletPresenter<MyWalletView>> implements MyWalletView{
    @BindView(R.id.bsb_num_tv)
    TextView bsbNumTv;
    @BindView(R.id.tv_sett_pass)
    TextView tvSettPass;
    /**
     * Read once in initView, then sent with request code 1002 on every resume.
     */
    private String token;
    /**
     * Holds the last ifsetPayment flag from the response; only "1" and "0" change the button.
     */
    private String paypassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected MyWalletPresenter<MyWalletView> createPresent() {
        return new MyWalletPresenter<>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initView() {
        mPresent.attachView(this);
        // "0" is passed as the default argument for when no token is stored.
        token = (String) SharedPreferenceUtil.get(this, "token", "0");
        showLeftTv();
        setLeftTv("我的钱包");
        showRightTv();
        setRightTv("账单明细");

    }

    @Override
    protected void onResume() {
        // Fetching here rather than in initView means coming back from recharge or a password
        // screen reloads the balance and the flag.
        super.onResume();
        mPresent.getMyWallet(1002,token);
    }

    /**
     * tv_sett_pass has no case below, because getMyWallet calls setOnClickListener on it, which
     * replaces the listener bound here.
     */
    @OnClick({R.id.save_id, R.id.about_bsb, R.id.chong_zhi,R.id.left_back_id, R.id.tv_sett_pass})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.left_back_id:
                finish();
                break;
            case R.id.save_id://账单明细

                ActivityUtil.startActivity(this, BillingDetailsActivity.class);
                break;
            case R.id.about_bsb://关于暖币
                Bundle bundle = new Bundle();
                bundle.putString("type", "1013");
                bundle.putString("url", "http://www.clinic.example/web/static/nuanbgz.html");
                ActivityUtil.startActivity(this, StaticPageActivity.class, "params", bundle);
                break;
            case R.id.chong_zhi://充值
                ActivityUtil.startActivity(this, RechargeActivity.class);
                break;


        }
    }

    @Override
    public void getMyWallet(MyWalletEntity myWalletEntity) {
        String status = myWalletEntity.getStatus();
        paypassword = myWalletEntity.getData() == null ? null : myWalletEntity.getData().getIfsetPayment();
        // Missing data or a missing flag maps to "", which matches no case, so the label and
        // listener keep their previous state.
        switch (paypassword == null ? "" : paypassword) {
            case "1":
                tvSettPass.setText("修改暖币支付密码");
                tvSettPass.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtil.startActivity(MyWalletActivity.this,ValidateOldPwdActivity.class);
                    }
                });
                break;
            case "0":
                tvSettPass.setText("设置暖币支付密码");
                tvSettPass.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtil.startActivity(MyWalletActivity.this,PayPsdViewActivity.class);
                    }
                });
                break;
        }
        // The flag is handled before this check, so the button is updated even when status "0"
        // leads to exiting the app.
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "0":
                    ExitAppUtil.exitApp(this);
                    break;
                case "5":
                    // Statuses "5" and "9" both show the server's msg through CustomToast, passing
                    // the status along.
                    CustomToast.showMsgToast(this, status, myWalletEntity.getMsg());
                    break;
                case "9":
                    CustomToast.showMsgToast(this, status, myWalletEntity.getMsg());
                    break;
                case "6":
                    // Only status "6" updates the balance; an empty virtualnums shows "0个", and
                    // "12" shows "12个".
                    if (TextUtils.isEmpty(myWalletEntity.getData().getVirtualnums())) {
                        bsbNumTv.setText("0个");
                    } else {
                        bsbNumTv.setText(myWalletEntity.getData().getVirtualnums() + "个");
                    }
                    break;
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call in initView.
        mPresent.detach();
    }
}
