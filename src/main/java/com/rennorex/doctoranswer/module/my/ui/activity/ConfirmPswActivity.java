/*
 * Runs a two-step entry of a new payment password and submits it together with a verification sign
 * received from the previous screen. The first full entry becomes the comparison value in
 * PayPsdInputView. Pressing the button then clears the field and asks for a second entry, which
 * the widget checks against the first and reports through onEqual or onDifference. The presenter
 * receives the password only when the button is pressed while it reads "确定". Its reply in
 * forgetPayPsw either closes the screen or disables the button.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.PayPassWordEntity;
import com.rennorex.doctoranswer.module.my.presenter.ForgetPayPswPresenter;
import com.rennorex.doctoranswer.module.my.view.ForgetPayPswView;
import com.rennorex.doctoranswer.utils.ActivityUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.PayPsdInputView;

/*
* 再次设置密码界面
* */
public class ConfirmPswActivity extends BaseActivity<ForgetPayPswView,ForgetPayPswPresenter<ForgetPayPswView>> implements ForgetPayPswView {

    /*
    输入控件
    */
    @BindView(R.id.password)
    PayPsdInputView password;
    /*
    提示文字
    */
    @BindView(R.id.setpsw_hint)
    TextView setpswHint;
    /*
    下一步确定按钮
    */
    @BindView(R.id.next_setting_psw)
    Button nextSettingPsw;
    /**
     * 两次输入的密码
     */
    private String passwordString;
    /**
     * 身份验证过程随机数
     */
    private String sign;
    /**
     * 用户令牌值
     */
    private String token;
    /**
     * 用户重置安全设置
     */
    private String type="2";

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_confirm_psw;
    }

    @Override
    protected void initView() {
        super.initView();
        mPresent.attachView(this);
        showLeftTv();
        setLeftTv("暖币支付密码修改");
        // The sign comes from the launching intent and is passed unchanged in the final request;
        // it is null if the launcher supplied none.
        sign = getIntent().getStringExtra("sign");
        // Token defaults to "0" when none is stored.
        token = (String) SharedPreferenceUtil.get(this, "token", "0");
      password.setComparePassword(new PayPsdInputView.onPasswordListener() {
          /**
           * 两次密码输入不一致
           * @param oldPsd
           * @param newPsd
           */
          @Override
          public void onDifference(String oldPsd, String newPsd) {
              //清空当前密码的输入
              password.setComparePassword("");
              oldPsd.replace(oldPsd, "");
              newPsd.replace(newPsd, "");
              // A mismatch resets the screen to the first step: the button is disabled and
              // labelled "下一步", the hint is restored and the input is cleared, so the user must
              // enter both passwords again.
              nextSettingPsw.setEnabled(false);
              CustomToast.showMsgToast(ConfirmPswActivity.this, "9", "两次密码输入不一致，请重新输入！");
              password.cleanPsd();
              nextSettingPsw.setText("下一步");
              setpswHint.setText("请设置新的支付密码");
              nextSettingPsw.setBackgroundResource(R.drawable.drawable_chong_zhi_lock_but_bg);
          }
           /**
     *接口,两次密码输入一致时
     */
            @Override
            public void onEqual(String psd) {
                // Clears the stored first entry, enables the button and keeps the confirmed
                // password in passwordString, which the submit click sends.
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

            /**
             *接口,密码输入完成时
             */
            @Override
            public void inputFinished(String inputPsd) {
                // After the first full entry, the typed password becomes the value the next entry
                // is compared against, and the button is enabled so the user can move to the
                // second step.
                password.setComparePassword(inputPsd);
                nextSettingPsw.setEnabled(true);
                nextSettingPsw.setBackgroundResource(R.drawable.drawable_chong_zhi_but_bg);
            }
        });
    }

    /**
     * 创建p
     */
    @Override
    protected ForgetPayPswPresenter<ForgetPayPswView> createPresent() {
        return new ForgetPayPswPresenter<>(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detach();
    }

    @OnClick({R.id.left_back_id,R.id.forget_psw,R.id.next_setting_psw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_back_id:
                finish();
                break;
            case R.id.forget_psw:
                // Sends the user to identity verification and closes this screen.
                ActivityUtil.startActivity(ConfirmPswActivity.this, AccountVerfiActivity.class);
                finish();
                break;
            case R.id.next_setting_psw:
                // The label tells the two steps apart: on the first press it reads "下一步" and only
                // the lines below run; on the second it reads "确定" and the request is sent first.
                if (nextSettingPsw.getText().equals("确定")) {
                    mPresent.forgetPaypsw(1002, token, passwordString, type, sign);
                }
                // These lines run on every press, so after a submit the field is also cleared and
                // the label stays "确定".
                setpswHint.setText("请再次输入");
                nextSettingPsw.setText("确定");
                password.cleanPsd();
                break;
        }
    }

    @Override
    public void forgetPayPsw(PayPassWordEntity  payPassWordEntity) {

        // Status "6" shows the message and closes the screen; "9" shows it and disables the button
        // until a new entry enables it again; other or empty statuses are ignored.
        String status = payPassWordEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6":
                    //设置成功
                    CustomToast.showMsgToast(this, status,  payPassWordEntity.getMsg());
                    ConfirmPswActivity.this.finish();
                    break;

                case "9":
                    CustomToast.showMsgToast(this,  status, payPassWordEntity.getMsg());
                    nextSettingPsw.setEnabled(false);
                    break;

            }
        }
    }
}
