/*
 * Walks the user through typing a payment password twice and submits it with the stored login
 * token and an intent-supplied sign. The first finished entry in the PayPsdInputView becomes the
 * comparison value and enables the button. Pressing the button moves the screen into the confirm
 * stage and clears the field. On the second entry the listener reports equal or different: a match
 * keeps the password for submission, and a mismatch resets the screen to the first stage. Pressing
 * the button while it shows the confirm label sends the request through the presenter, whose
 * result comes back in forgetPayPsw.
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
import com.rennorex.doctoranswer.bean.PayPassWordEntity;
import com.rennorex.doctoranswer.module.my.presenter.ForgetPayPswPresenter;
import com.rennorex.doctoranswer.module.my.view.ForgetPayPswView;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.PayPsdInputView;

public class ForgetPswActivity extends BaseActivity<ForgetPayPswView, ForgetPayPswPresenter<ForgetPayPswView>> implements ForgetPayPswView {
    @BindView(R.id.left_back_id)
    RelativeLayout leftBackId;
    @BindView(R.id.setpsw_hint)
    TextView setpswHint;
    @BindView(R.id.password)
    PayPsdInputView password;
    @BindView(R.id.next_setting_psw)
    Button nextSettingPsw;
    /**
     * Login token read from shared preferences in initView, defaulting to an empty string when
     * none is stored.
     */
    private String token;
    private String sign;
    /**
     * Sent unchanged as the type argument of the submit request.
     */
    private String type ="3" ;


    @Override
    protected ForgetPayPswPresenter<ForgetPayPswView> createPresent() {
        return new ForgetPayPswPresenter<>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_forget_psw;
    }

    @Override
    protected void initView() {
        super.initView();
        mPresent.attachView(this);
        showLeftTv();
        setLeftTv("暖币支付密码设置");
        token = (String) SharedPreferenceUtil.get(this,"token","");
        sign = getIntent().getStringExtra("sign");
        password.setComparePassword(new PayPsdInputView.onPasswordListener() {
            @Override
            public void onDifference(String oldPsd, String newPsd) {
                password.setComparePassword("");
                oldPsd.replace(oldPsd, "");
                newPsd.replace(newPsd, "");
                  nextSettingPsw.setEnabled(false);
                CustomToast.showMsgToast(ForgetPswActivity.this,"9","两次密码输入不一致，请重新输入！");
                password.cleanPsd();
                nextSettingPsw.setText("下一步");
                setpswHint.setText("请输入6位数密码");
                nextSettingPsw.setBackgroundResource(R.drawable.drawable_chong_zhi_lock_but_bg);


            }
            // Match on the confirm entry: the comparison value is cleared so later input is not
            // compared again, and the entered password is captured into passwordString for the
            // submit click. The listener passed to getPasswordString does nothing.
            @Override
            public void onEqual(String psd) {
                password.setComparePassword("");
                nextSettingPsw.setBackgroundResource(R.drawable.drawable_chong_zhi_but_bg);
                nextSettingPsw.setEnabled(true);
                passwordString =  password.getPasswordString(new PayPsdInputView.onPasswordListener() {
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
            // A finished entry is stored as the value the next entry is compared against, and the
            // button is enabled so the user can move on.
            @Override
            public void inputFinished(String inputPsd) {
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

    /**
     * Handles the submit result by status: "6" closes the screen, "9" shows the server message in
     * a toast, and an empty or any other status is ignored.
     */
    @Override
    public void forgetPayPsw(PayPassWordEntity payPasswordEntity) {
        String status = payPasswordEntity.getStatus();
        if (!TextUtils.isEmpty(status)){
            switch (status){
                case "6":
                    finish();
                    break;
                case "9":
                    CustomToast.showMsgToast(this,status,payPasswordEntity.getMsg());
                    break;
            }
        }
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
                // The button label doubles as the stage flag, so only a press in the confirm stage
                // submits and the first press just switches stages. Request code 1002 is sent with
                // the token, the captured password, type and sign.
                if (nextSettingPsw.getText().equals("确定")) {
                    mPresent.forgetPaypsw(1002, token,passwordString,type,sign);
                }
                // Runs on every press, including right after a submit, so the field is always
                // cleared and the screen is left in the confirm stage.
                setpswHint.setText("请再次输入");
                nextSettingPsw.setText("确定");
                password.cleanPsd();

                break;
        }
    }

    /**
     * Assigned only in onEqual.
     */
    private String passwordString;

}
