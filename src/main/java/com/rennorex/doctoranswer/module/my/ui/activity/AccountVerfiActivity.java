/*
 * Asks for the login password and checks it through the presenter before opening
 * ForgetPswActivity. The presenter is built with this view and attached in initView, where the
 * stored token is also read; that token is later sent along with the typed password. Each text
 * change decides whether the verify button is enabled and whether the show-password and clear
 * controls are visible, while the checkbox switches masking on and off. The presenter answers
 * through verifyPwd, which passes the returned sign on to ForgetPswActivity, and through
 * showResetPass, which can log out and restart at WelcomeActivity.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.CheckLoginEntity;
import com.rennorex.doctoranswer.bean.ExitAppEntity;
import com.rennorex.doctoranswer.bean.ResetPassEntity;
import com.rennorex.doctoranswer.module.user.presenter.ResetPassPresenter;
import com.rennorex.doctoranswer.module.user.ui.activity.WelcomeActivity;
import com.rennorex.doctoranswer.module.user.view.ResetPassView;
import com.rennorex.doctoranswer.utils.ActivityUtil;
import com.rennorex.doctoranswer.utils.EditUtil;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.HWEditText;
import com.rennorex.doctoranswer.widget.dialoglibrary.DialogUIUtils;
import com.rennorex.doctoranswer.widget.dialoglibrary.bean.BuildBean;

public class AccountVerfiActivity extends BaseActivity<ResetPassView, ResetPassPresenter<ResetPassView>> implements ResetPassView {

    @BindView(R.id.et_reg2_config_pass)
    HWEditText etReg2ConfigPass;
    @BindView(R.id.config_pwd_clear)
    LinearLayout configPwdClear;
    @BindView(R.id.config_pwd_state_ll_id)
    LinearLayout configPwdStateLlId;
    @BindView(R.id.reset_pass_config_cb)
    CheckBox resetPassConfigCb;
    @BindView(R.id.save_id)
    TextView saveId;
    /**
     * Cached once in initView and sent with every verification request from the save button.
     */
    private String token;

    @Override
    protected ResetPassPresenter<ResetPassView> createPresent() {
        return new ResetPassPresenter(AccountVerfiActivity.this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_account_verfic;
    }

    @Override
    protected void initView() {
        super.initView();
        mPresent.attachView(this);
        showLeftTv();
        setLeftTv("账户验证");
        showRightTv();
        setRightTv("验证");
        // Stays disabled until verifySecondPassWord sees at least six characters.
        saveId.setEnabled(false);
        etReg2ConfigPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        EditUtil.setHintSize(etReg2ConfigPass, "请输入登录密码",15);
        // Falls back to an empty string when no token has been stored.
        token = (String) SharedPreferenceUtil.get(this, "token", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void addListener() {
        super.addListener();
        //输入类
        etReg2ConfigPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s holds the whole new text, so its length is the current total length, not the
                // length of the inserted part.
                verifySecondPassWord(s.length());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                etReg2ConfigPass.setTextColor(Color.parseColor("#6a6a7c"));
            }
        });
        //显示密码&&隐藏
        resetPassConfigCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    // Switching the transformation method changes only how the text is shown, not
                    // the stored text.
                    etReg2ConfigPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    Editable userPassEditable = etReg2ConfigPass.getText();
                    // Puts the caret back at the end so the user keeps typing after the last
                    // character.
                    Selection.setSelection(userPassEditable, userPassEditable.length());

                } else {
                    etReg2ConfigPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    Editable userPassEditable = etReg2ConfigPass.getText();
                    Selection.setSelection(userPassEditable, userPassEditable.length());

                }
            }
        });
    }

    //验证密码的格式以及设置按钮状态
    private void verifySecondPassWord(int length) {

        // Both the reported length and the field's own length must reach six. For example, 5
        // characters leaves the button disabled and 6 enables it.
        if (length >= 6 && etReg2ConfigPass.length() >= 6) {
            saveId.setEnabled(true);

        } else {
            saveId.setEnabled(false);
        }
        // The show-password control hides with INVISIBLE at length 0, so it keeps its space in the
        // layout.
        if (length >= 1) {
            configPwdStateLlId.setVisibility(View.VISIBLE);

        } else {
            configPwdStateLlId.setVisibility(View.INVISIBLE);
        }
        // The clear control appears only from two characters, and with GONE it frees its space.
        // For example, at 1 character the toggle shows but the clear control does not.
        if (length >= 2) {
            configPwdClear.setVisibility(View.VISIBLE);

        } else {
            configPwdClear.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.left_back_id, R.id.config_pwd_clear, R.id.save_id})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_back_id:
                finish();

                break;
            case R.id.save_id:
                //验证登录密码是否正确
                String userVerifyPass = etReg2ConfigPass.getText().toString();
                // The raw, untrimmed text goes out with the cached token. The reply comes back
                // through verifyPwd.
                mPresent.verifyPwd(1002, token, userVerifyPass);
                break;
            case R.id.config_pwd_clear:
                // Emptying the field fires the text watcher, which disables the button and hides
                // both controls.
                etReg2ConfigPass.setText("");
                break;
        }
    }

    @Override
    public void showResetPass(ResetPassEntity resetPassEntity) {
        // An empty or null status does nothing. Status 6 starts the delayed logout, 9 and 5 show
        // the server message, 0 exits the app, and any other value is ignored.
        String status = resetPassEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6": {
                    View dialogView = View.inflate(this, R.layout.dialogui_reset_pass_success, null);
                    final BuildBean buildBean = DialogUIUtils.showCustomLoading(this, dialogView, Gravity.CENTER, false, false);
                    buildBean.show();
                    // 提示显示一秒后注销登录并回到欢迎页
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1000);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        DialogUIUtils.dismiss(buildBean);
                                        // Reads the token from preferences again, here with "0" as
                                        // the fallback, instead of using the cached field.
                                        String token = (String) SharedPreferenceUtil.get(AccountVerfiActivity.this, "token", "0");
                                        mPresent.unregisterLogin(1002, token);
                                        // The logout request is sent before the activities are
                                        // closed and WelcomeActivity is opened.
                                        ActivityUtil.finishAllActivity();
                                        ActivityUtil.startActivity(AccountVerfiActivity.this, WelcomeActivity.class);
                                    }
                                });
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    break;
                }
                case "9":
                    CustomToast.showMsgToast(this, status, resetPassEntity.getMsg());
                    break;
                case "0":
                    // Status 0 hands control to ExitAppUtil instead of showing a message.
                    ExitAppUtil.exitApp(this);
                    break;
                case "5":
                    CustomToast.showMsgToast(this, status, resetPassEntity.getMsg());
                    break;
            }
        }
    }

    @Override
    public void verifyPwd(CheckLoginEntity resetPassEntity) {
        String status = resetPassEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6":
                    // The response data is read only for status 6, and its sign is passed to
                    // ForgetPswActivity under the key "sign".
                    ActivityUtil.startActivity(this, ForgetPswActivity.class, "sign", resetPassEntity.getData().getSign());
                    // Finishing here removes this screen from the back stack, so going back from
                    // the next screen skips it.
                    finish();
                    break;
                case "9":
                    // Any status other than 6 or 9 is ignored, and the user stays on this screen.
                    CustomToast.showMsgToast(this, status, resetPassEntity.getMsg());
                    break;
            }
        }
    }

    @Override
    public void unregisterLogin(ExitAppEntity exitAppEntity) {

    }
}
