/*
 * Lets the user enter a new password twice and submits it through the presenter. A text watcher on
 * each field sets the visibility of a show/hide toggle row, a clear button, and a lock/unlock
 * button pair. The unlock button is the only one of the pair wired to submit, and it shows only
 * once both fields hold at least 6 characters. On submit the two entries must match before the
 * presenter is called with the stored token. The presenter's answer returns through showResetPass,
 * which either shows a short success dialog and opens the phone login screen, or sends the user
 * back to the confirmation field with a message.
 */
package com.rennorex.doctoranswer.module.user.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.CheckLoginEntity;
import com.rennorex.doctoranswer.bean.ExitAppEntity;
import com.rennorex.doctoranswer.bean.ResetPassEntity;
import com.rennorex.doctoranswer.module.user.presenter.ResetPassPresenter;
import com.rennorex.doctoranswer.module.user.view.ResetPassView;
import com.rennorex.doctoranswer.utils.EditUtil;
import com.rennorex.doctoranswer.utils.MobileNOUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.utils.StatusBarUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.dialoglibrary.DialogUIUtils;
import com.rennorex.doctoranswer.widget.dialoglibrary.bean.BuildBean;

/**
 * Implements ResetPassView, so the presenter reports its result to showResetPass on this same
 * instance.
 */
public class ResetPassWordActivity extends BaseActivity<ResetPassView, ResetPassPresenter<ResetPassView>> implements ResetPassView {

    @BindView(R.id.login_back_id)
    LinearLayout loginBackId;
    @BindView(R.id.rl_reset_pass_toolbar)
    RelativeLayout rlResetPassToolbar;
    @BindView(R.id.et_reset_pass_input_pw)
    EditText etResetPassInputPw;
    @BindView(R.id.reset_pass_clear)
    LinearLayout resetPassClear;
    @BindView(R.id.reset_pass_state_ll_id)
    LinearLayout resetPassStateLlId;
    @BindView(R.id.reset_pass_line_id)
    View resetPassLineId;
    @BindView(R.id.rl_reset_pass_input_pass)
    RelativeLayout rlResetPassInputPass;
    @BindView(R.id.et_reset_pass_config_pass)
    EditText etResetPassConfigPass;
    @BindView(R.id.config_pwd_clear)
    LinearLayout configPwdClear;
    @BindView(R.id.config_pwd_state_ll_id)
    LinearLayout configPwdStateLlId;
    @BindView(R.id.config_pwd_line_id)
    View configPwdLineId;
    @BindView(R.id.rl_reset_pass_config_pass)
    RelativeLayout rlResetPassConfigPass;
    @BindView(R.id.reset_pass_lock_but)
    Button resetPassLockBut;
    @BindView(R.id.reset_pass_unlock_but)
    Button resetPassUnlockBut;
    @BindView(R.id.reset_pass_cb)
    CheckBox resetPassCb;
    @BindView(R.id.reset_pass_config_cb)
    CheckBox resetPassConfigCb;
    /**
     * Phone number from the launching intent's "tel" extra; getStringExtra gives null when the
     * extra is absent.
     */
    private String tel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected ResetPassPresenter createPresent() {
        return new ResetPassPresenter(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_reset_pass_word;
    }

    @Override
    protected void initView() {
        // Pairs with detach in onDestroy, so the presenter only holds this view while the activity
        // is alive.
        mPresent.attachView(this);
        StatusBarUtil.darkMode(this, false);
        EditUtil.setHintSize(etResetPassInputPw, "设置密码", 16);
        EditUtil.setHintSize(etResetPassConfigPass, "确认密码", 16);
        tel = getIntent().getStringExtra("tel");
    }

    @Override
    protected void addListener() {
        etResetPassInputPw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every edit of the first field recomputes its toggle row, its clear button and
                // which button of the lock/unlock pair is visible.
                resetPass(charSequence.length());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after each edit and undoes the highlight color that a failed check sets on
                // this field.
                etResetPassInputPw.setTextColor(Color.parseColor("#f8f8ff"));
            }
        });

        etResetPassInputPw.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // On gaining focus the clear button appears only at 2 or more characters, the same
                // threshold resetPass uses. On losing focus it is hidden and the underline takes
                // its unfocused color.
                if (b) {
                    showSoftInput(view);
                    resetPassLineId.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    String phone = etResetPassInputPw.getText().toString();
                    if (phone.length() >= 2) {
                        resetPassClear.setVisibility(View.VISIBLE);
                    } else {
                        resetPassClear.setVisibility(View.INVISIBLE);
                    }
                } else {
                    resetPassClear.setVisibility(View.INVISIBLE);
                    resetPassLineId.setBackgroundColor(Color.parseColor("#8d8dcc"));
                }
            }
        });

        etResetPassConfigPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Edits to the confirmation field go through verifySecondPassWord rather than
                // resetPass.
                verifySecondPassWord(charSequence.length());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                etResetPassConfigPass.setTextColor(Color.parseColor("#f8f8ff"));
            }
        });


        etResetPassConfigPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    showSoftInput(view);
                    configPwdLineId.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    String phone = etResetPassConfigPass.getText().toString();
                    if (phone.length() >= 2) {
                        configPwdClear.setVisibility(View.VISIBLE);
                    } else {
                        configPwdClear.setVisibility(View.INVISIBLE);
                    }
                    // Moving into the confirmation field checks the first password with
                    // MobileNOUtil.isPass. If the check fails, the code pulls focus back to the
                    // first field, reveals the text with the cursor at the end, shows a message,
                    // highlights the text and swaps to the lock button.
                    String setPass = etResetPassInputPw.getText().toString();
                    if (!MobileNOUtil.isPass(setPass)) {
                        etResetPassInputPw.setFocusable(true);
                        etResetPassInputPw.setFocusableInTouchMode(true);
                        etResetPassInputPw.requestFocus();
                        etResetPassInputPw.setTransformationMethod(HideReturnsTransformationMethod
                                .getInstance());
                        Editable userPassEditable = etResetPassInputPw.getText();
                        // Keeps the cursor at the end of the text after the transformation method
                        // changes.
                        Selection.setSelection(userPassEditable, userPassEditable.length());
                        // If the box was unchecked, this fires resetPassCb's listener, which
                        // applies the same reveal again, so the box and the field stay in step.
                        resetPassCb.setChecked(true);
                        CustomToast.showMsgToast(ResetPassWordActivity.this, "9", "密码设置必须满6位，字母与数字组合");
                        etResetPassInputPw.setTextColor(Color.parseColor("#E07861"));
                        resetPassLockBut.setVisibility(View.VISIBLE);
                        resetPassUnlockBut.setVisibility(View.INVISIBLE);
                    }
                } else {
                    configPwdClear.setVisibility(View.INVISIBLE);
                    configPwdLineId.setBackgroundColor(Color.parseColor("#8d8dcc"));
                }
            }
        });

        // Checked shows the first password as plain text and unchecked masks it. Both branches
        // move the cursor back to the end.
        resetPassCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    etResetPassInputPw.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    Editable userPassEditable = etResetPassInputPw.getText();
                    Selection.setSelection(userPassEditable, userPassEditable.length());
                } else {
                    etResetPassInputPw.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    Editable userPassEditable = etResetPassInputPw.getText();
                    Selection.setSelection(userPassEditable, userPassEditable.length());
                }
            }
        });

        // The same show/hide toggle, applied to the confirmation field.
        resetPassConfigCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    etResetPassConfigPass.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    Editable userPassEditable = etResetPassConfigPass.getText();
                    Selection.setSelection(userPassEditable, userPassEditable.length());
                } else {
                    etResetPassConfigPass.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    Editable userPassEditable = etResetPassConfigPass.getText();
                    Selection.setSelection(userPassEditable, userPassEditable.length());
                }
            }
        });
    }

    /**
     * length is the confirmation field's length, passed in by its watcher. The toggle row shows at
     * 1 or more characters and the clear button at 2 or more.
     */
    private void verifySecondPassWord(int length) {
        if (length >= 1) {
            configPwdStateLlId.setVisibility(View.VISIBLE);
        } else {
            configPwdStateLlId.setVisibility(View.INVISIBLE);
        }
        if (length >= 2) {
            configPwdClear.setVisibility(View.VISIBLE);
        } else {
            configPwdClear.setVisibility(View.INVISIBLE);
        }
        // This text comes from the same field that supplied length, so both checks below measure
        // the confirmation field. For example, typing a 5th character keeps the lock button and a
        // 6th shows the unlock button.
        String userSecondPass = etResetPassConfigPass.getText().toString();
        if (length >= 6) {
            if (userSecondPass.length() >= 6) {
                resetPassLockBut.setVisibility(View.INVISIBLE);
                resetPassUnlockBut.setVisibility(View.VISIBLE);
            } else {
                resetPassLockBut.setVisibility(View.VISIBLE);
                resetPassUnlockBut.setVisibility(View.INVISIBLE);
            }
        } else {
            resetPassLockBut.setVisibility(View.VISIBLE);
            resetPassUnlockBut.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * length is the first field's length, passed in by its watcher. The toggle row and clear
     * button use the same 1 and 2 character thresholds as verifySecondPassWord.
     */
    private void resetPass(int length) {
        if (length >= 1) {
            resetPassStateLlId.setVisibility(View.VISIBLE);
        } else {
            resetPassStateLlId.setVisibility(View.INVISIBLE);
        }
        if (length >= 2) {
            resetPassClear.setVisibility(View.VISIBLE);
        } else {
            resetPassClear.setVisibility(View.INVISIBLE);
        }
        // The unlock button needs at least 6 characters here and at least 6 in the confirmation
        // field. For example, 6 and 5 keeps the lock button, while 6 and 6 shows the unlock
        // button.
        String userSecondPass = etResetPassConfigPass.getText().toString();
        if (length >= 6) {
            if (userSecondPass.length() >= 6) {
                resetPassLockBut.setVisibility(View.INVISIBLE);
                resetPassUnlockBut.setVisibility(View.VISIBLE);
            } else {
                resetPassLockBut.setVisibility(View.VISIBLE);
                resetPassUnlockBut.setVisibility(View.INVISIBLE);
            }
        } else {
            resetPassLockBut.setVisibility(View.VISIBLE);
            resetPassUnlockBut.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * The binding class routes clicks on these six views here. The lock button is not among them,
     * so tapping it does nothing.
     */
    @OnClick({R.id.login_back_id, R.id.reset_pass_clear, R.id.reset_pass_state_ll_id, R.id
            .config_pwd_clear, R.id.config_pwd_state_ll_id, R.id.reset_pass_unlock_but})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_back_id:
                finish();
                break;
            case R.id.reset_pass_clear:
                // Setting empty text fires the watcher with length 0, which hides the toggle row
                // and the clear button and brings back the lock button.
                etResetPassInputPw.setText("");
                break;
            case R.id.reset_pass_state_ll_id:

                break;
            case R.id.config_pwd_clear:
                // Fires verifySecondPassWord with length 0, with the same effect on the
                // confirmation field.
                etResetPassConfigPass.setText("");
                break;
            case R.id.config_pwd_state_ll_id:

                break;
            case R.id.reset_pass_unlock_but:
                String userPass = etResetPassInputPw.getText().toString();
                String userVerifyPass = etResetPassConfigPass.getText().toString();
                // Compares the exact strings. On a mismatch the confirmation field is revealed,
                // focused and highlighted, a message is shown and the lock button returns. The
                // break inside this branch skips the presenter call.
                if (!userVerifyPass.equals(userPass)) {
                    etResetPassConfigPass.setFocusable(true);
                    etResetPassConfigPass.setFocusableInTouchMode(true);
                    etResetPassConfigPass.requestFocus();
                    etResetPassConfigPass.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    Editable userPassEditable = etResetPassConfigPass.getText();
                    Selection.setSelection(userPassEditable, userPassEditable.length());
                    resetPassConfigCb.setChecked(true);
                    CustomToast.showMsgToast(this, "9", "二次密码输入不一致，重新输入");
                    etResetPassConfigPass.setTextColor(Color.parseColor("#E07861"));
                    resetPassLockBut.setVisibility(View.VISIBLE);
                    resetPassUnlockBut.setVisibility(View.INVISIBLE);
                    break;
                }
                // Reached only when both entries are equal. Sends the value stored under the
                // "token" preference together with the new password, and 1002 is passed through
                // unchanged.
                mPresent.resetPass(1002, (String) SharedPreferenceUtil.get(this, "token", ""), userPass);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and releases the link made by attachView in initView.
        mPresent.detach();
    }

    @Override
    public void showResetPass(ResetPassEntity resetPassEntity) {
        String resetPassStatus = resetPassEntity.getStatus();/*6   重置密码成功*/
        // A null or empty status changes nothing. A status other than "6" or "9" also matches no
        // case and leaves the screen as it is.
        if (!TextUtils.isEmpty(resetPassStatus)) {
            switch (resetPassStatus) {
                case "6":
                    View dialogResetSuccessView = View.inflate(this, R.layout
                            .dialogui_reset_pass_success, null);
                    TextView tvNotice = (TextView) dialogResetSuccessView.findViewById(R.id
                            .dialogui_tv_msg);
                    tvNotice.setText("重置密码成功");
                    final BuildBean buildBean = DialogUIUtils.showCustomLoading(this,
                            dialogResetSuccessView, Gravity.CENTER, false, false);
                    buildBean.show();
                    // 成功提示停留一秒后跳转到登录页
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The one-second wait runs on a background thread so the UI thread
                                // stays free to draw the dialog. Dismissing it and navigating go
                                // back through runOnUiThread because views may only be touched
                                // there.
                                Thread.sleep(1000);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        DialogUIUtils.dismiss(buildBean);
                                        startActivity(LoginForPhoneActivity.class);
                                    }
                                });
                            } catch (InterruptedException e) {
                                // If the thread is interrupted during the sleep, the dialog stays
                                // up and no navigation happens.
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    break;
                // Handled the same way as a local mismatch, except that the toast shows the status
                // and message taken from the response.
                case "9":
                    etResetPassConfigPass.setFocusable(true);
                    etResetPassConfigPass.setFocusableInTouchMode(true);
                    etResetPassConfigPass.requestFocus();
                    etResetPassConfigPass.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    Editable userPassEditable = etResetPassConfigPass.getText();
                    Selection.setSelection(userPassEditable, userPassEditable.length());
                    resetPassConfigCb.setChecked(true);
                    CustomToast.showMsgToast(this, resetPassStatus, resetPassEntity.getMsg());
                    etResetPassConfigPass.setTextColor(Color.parseColor("#E07861"));
                    resetPassLockBut.setVisibility(View.VISIBLE);
                    resetPassUnlockBut.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }

    /**
     * Required by ResetPassView; this screen takes no action on it.
     */
    @Override
    public void verifyPwd(CheckLoginEntity resetPassEntity) {

    }

    /**
     * Required by ResetPassView; this screen takes no action on it.
     */
    @Override
    public void unregisterLogin(ExitAppEntity exitAppEntity) {

    }
}
