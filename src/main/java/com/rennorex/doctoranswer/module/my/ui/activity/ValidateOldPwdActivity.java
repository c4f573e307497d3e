/*
 * Asks the user to re-enter the current payment password before changing it. The password input
 * reports a completed entry through inputFinished, which stores the typed string. Tapping the next
 * button sends that string with the stored token to the presenter, which answers through
 * verifyPwd. A status of "6" moves on to the confirm screen with the returned sign, and "9" shows
 * the message and clears the input.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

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
import com.rennorex.doctoranswer.module.my.presenter.VtlidatePwdPresenter;
import com.rennorex.doctoranswer.module.my.view.VtlidateView;
import com.rennorex.doctoranswer.utils.ActivityUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.PayPsdInputView;

public class ValidateOldPwdActivity extends BaseActivity<VtlidateView, VtlidatePwdPresenter<VtlidateView>> implements VtlidateView {

    @BindView(R.id.left_back_id)
    RelativeLayout leftBackId;
    @BindView(R.id.forget_psw)
    TextView forgetPsw;
    @BindView(R.id.password)
    PayPsdInputView password;
    @BindView(R.id.next_setting_psw)
    Button nextSettingPsw;
    @BindView(R.id.setpsw_hint)
    TextView setpswHint;
    @BindView(R.id.btn_answer_msg)
    Button btnAnswerMsg;

    private String token;
    /**
     * Sent unchanged with every verification request.
     */
    private String type = "1";

    /**
     * Null until the input view calls inputFinished; the next button is enabled from the start, so
     * a tap before that sends null to the presenter.
     */
    private String passwordString;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_validate_view;
    }

    @Override
    protected void initView() {

        // Paired with detach in onDestroy.
        mPresent.attachView(this);

        showLeftTv();
        setLeftTv("暖币支付密码修改");

        nextSettingPsw.setEnabled(true);

        // Falls back to "0" when no token is stored.
        token = (String) SharedPreferenceUtil.get(this, "token", "0");

        password.setComparePassword(new PayPsdInputView.onPasswordListener() {
            @Override
            public void onDifference(String oldPsd, String newPsd) {

                //两次输入不一致，清空输入框
                password.cleanPsd();
            }

            @Override
            public void onEqual(String psd) {
                nextSettingPsw.setBackgroundResource(R.drawable.drawable_chong_zhi_but_bg);
            }

            @Override
            public void inputFinished(String inputPsd) {
                //输入完成
                password.setComparePassword("");
                nextSettingPsw.setBackgroundResource(R.drawable.drawable_chong_zhi_but_bg);
                // Only the returned string is used; the listener passed here has empty callbacks.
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
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected VtlidatePwdPresenter<VtlidateView> createPresent() {
        return new VtlidatePwdPresenter<VtlidateView>(this);
    }


    @OnClick({ R.id.left_back_id, R.id.forget_psw, R.id.next_setting_psw })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_back_id:
                //----------回退--------------
                finish();
                break;
            case R.id.forget_psw:
                //----------忘记密码-----------
                //跳转到获取验证码界面
                ActivityUtil.startActivity(this, AccountVerfiActivity.class);
                finish();
                break;
            case R.id.next_setting_psw:
                // Request code 1002 and type "1" are passed as fixed values; the answer arrives in
                // verifyPwd.
                mPresent.verifyPwd(1002, token, passwordString, type);

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detach();
    }


    @Override
    public void verifyPwd(CheckLoginEntity payPassWordEntity) {
        String status = payPassWordEntity.getStatus();
        // An empty or null status is ignored, as is any status other than "6" and "9".
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6":
                    //验证密码成功，跳转确认密码界面
                    ActivityUtil.startActivity(ValidateOldPwdActivity.this, ConfirmPswActivity.class, "sign", payPassWordEntity.getData().getSign());
                    finish();
                    break;
                case "9":
                    //密码错误
                    CustomToast.showMsgToast(this, status, payPassWordEntity.getMsg());
                    // Clears the boxes so the next attempt starts empty.
                    password.cleanPsd();
                    break;
            }
        }

    }
}
