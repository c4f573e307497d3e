/*
 * Two-step setup of a payment password. The first complete entry becomes the comparison value and
 * enables the button; tapping "下一步" relabels the button "确定" and clears the field for re-entry. A
 * mismatch resets the screen to the first step. A match stores passwordString, and tapping "确定"
 * sends it through the presenter with code 1002 and the token. setPayPsd closes the screen on
 * status "6".
 */
package com.rennorex.doctoranswer.module.home.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.CheckLoginEntity;
import com.rennorex.doctoranswer.bean.PayPassWordEntity;
import com.rennorex.doctoranswer.module.my.presenter.PayPsdPresent;
import com.rennorex.doctoranswer.module.my.view.PayPsdView;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.PayPsdInputView;

public class PayPsdViewActivity extends BaseActivity<PayPsdView, PayPsdPresent<PayPsdView>> implements PayPsdView {

    @BindView(R.id.left_back_id)
    RelativeLayout leftBackId;
    @BindView(R.id.left_title_id)
    TextView leftTitleId;
    @BindView(R.id.password)
    PayPsdInputView password;
    @BindView(R.id.next_setting_psw)
    Button nextSettingPsw;
    @BindView(R.id.setpsw_hint)
    TextView setpswHint;
    /**
     * Password to submit, captured in onEqual; it stays null until the two entries match.
     */
    private String passwordString;
    /**
     * Sent unchanged as the type argument of setPayPassWord.
     */
    private String type = "1";
    private String loginPass, newPass;
    private String token;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_pay_psd_view;
    }

    @Override
    protected void initView() {
        // Attached here and detached in onDestroy, so callbacks reach this view only between those
        // two points.
        mPresent.attachView(this);
        showLeftTv();
        setLeftTv("暖币支付密码设置");
        token = (String) SharedPreferenceUtil.get(this, "token", "0");

        loginPass = (String) SharedPreferenceUtil.get(this, "password", "0");

        password.setComparePassword(new PayPsdInputView.onPasswordListener() {
            @Override
            public void onDifference(String oldPsd, String newPsd) {
                // Clearing the comparison value and restoring the label "下一步" makes the next full
                // entry count as a new first entry again.
                password.setComparePassword("");
                oldPsd.replace(oldPsd, "");
                newPsd.replace(newPsd, "");
                nextSettingPsw.setEnabled(false);
                CustomToast.showMsgToast(PayPsdViewActivity.this, "9", "两次密码输入不一致，请重新输入！");
                password.cleanPsd();
                nextSettingPsw.setText("下一步");
                setpswHint.setText("请输入6位数密码");
                nextSettingPsw.setBackgroundResource(R.drawable.drawable_chong_zhi_lock_but_bg);
            }

            @Override
            public void onEqual(String psd) {
                // On a match the comparison is cleared and the button is re-enabled. The password
                // is then read from the widget with a listener that does nothing.
                password.setComparePassword("");
                nextSettingPsw.setBackgroundResource(R.drawable.drawable_chong_zhi_but_bg);
                nextSettingPsw.setEnabled(true);
                passwordString = password.getPasswordString(new PayPsdInputView.onPasswordListener() {
                    @Override
                    public void onDifference(String oldPsd, String newPsd) {
                    }

                    @Override
                    public void onEqual(String psd) {
                    }

                    @Override
                    public void inputFinished(String inputPsd) {
                    }
                });
            }

            @Override
            public void inputFinished(String inputPsd) {
                // The first complete entry is stored in the widget as the value that the second
                // entry must match.
                password.setComparePassword(inputPsd);
                nextSettingPsw.setEnabled(true);
                nextSettingPsw.setBackgroundResource(R.drawable.drawable_chong_zhi_but_bg);

            }

        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detach();
    }

    @OnClick({R.id.left_back_id, R.id.next_setting_psw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_back_id:
                finish();
                break;
            case R.id.next_setting_psw:
                // The button label tracks the step. The first tap sees "下一步", sends nothing and
                // switches the label to "确定"; the second tap sends the request. The lines after
                // the if run on both taps, so the field is also cleared while the request is in
                // flight.
                if (nextSettingPsw.getText().equals("确定")) {
                    mPresent.setPayPassWord(1002, token, passwordString, type, "");
                }
                setpswHint.setText("请再次输入");
                nextSettingPsw.setText("确定");
                password.cleanPsd();
                break;
        }
    }

    @Override
    protected PayPsdPresent<PayPsdView> createPresent() {
        return new PayPsdPresent<>(this);
    }

    @Override
    public void setPayPsd(PayPassWordEntity payPassWordEntity) {
        String status = payPassWordEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6":
                    CustomToast.showMsgToast(this, status, "暖币支付密码设置成功");
                    finish();
                    break;
                case "9":
                    CustomToast.showMsgToast(this, status, payPassWordEntity.getMsg());
                    nextSettingPsw.setEnabled(false);
                    break;
            }
        }
    }

    @Override
    public void checkLoginPwd(CheckLoginEntity checkLoginEntity) {
        String status = checkLoginEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6":
                    checkLoginEntity.getData().getSign();
                    break;
                case "9":
                    CustomToast.showMsgToast(this, status, checkLoginEntity.getMsg());
                    break;
            }
        }
    }
}
