/*
 * Screen where the user types a new password twice and submits it for the phone number passed in
 * by the launching Intent. Text watchers on both fields call checkAll, which swaps a locked button
 * for a clickable unlocked one once both fields are long enough. Moving focus into the confirm
 * field runs checkPass on the first field. Clicking the unlocked button runs resetPass, which
 * either flags a mismatch on the spot or sends the request through the presenter, whose answer
 * comes back in the resetPas callback. Each error path puts the lock button back in place and
 * tints the text.
 */
package com.rennorex.doctoranswer.module.user.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.ResetPassEntity;
import com.rennorex.doctoranswer.module.user.presenter.ResetPasPresenter;
import com.rennorex.doctoranswer.module.user.view.ResetPasView;
import com.rennorex.doctoranswer.utils.L;
import com.rennorex.doctoranswer.utils.MobileNOUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.dialoglibrary.DialogUIUtils;
import com.rennorex.doctoranswer.widget.dialoglibrary.bean.BuildBean;

/**
 * 重置密码页面
 */
public class ResetPassActivity extends BaseActivity<ResetPasView, ResetPasPresenter<ResetPasView>> implements ResetPasView {
    @BindView(R.id.reset_pass_back_id)
    LinearLayout resetPassBackId;
    @BindView(R.id.tv_reset_pass_hint)
    TextView tvResetPassHint;
    @BindView(R.id.et_reset_pass_pass)
    EditText etResetPassPass;
    @BindView(R.id.et_reset_pass_confirm_pass)
    EditText etResetPassConfirmPass;
    @BindView(R.id.reset_pass_lock_id)
    Button resetPassLockId;
    @BindView(R.id.reset_pass_unlock_id)
    Button resetPassUnlockId;
    /**
     * Phone number read from the Intent's "phone" extra in initData; it is null if the extra is
     * absent, and it goes to the presenter unchanged.
     */
    private String phone;

    @Override
    protected ResetPasPresenter<ResetPasView> createPresent() {
        return new ResetPasPresenter<>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_reset_pass;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
    }

    @Override
    protected void addListener() {
        // The back row closes this screen without submitting anything.
        resetPassBackId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etResetPassPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus changes the hint; losing focus leaves the current hint text
                // in place.
                if (hasFocus){
                    tvResetPassHint.setText("密码须8-15位，字母与数字组合");
                }
            }
        });
        etResetPassPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluates the button swap on every edit in either field, so a lock set by
                // checkPass or resetPass is undone as soon as both lengths qualify again.
                checkAll();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etResetPassConfirmPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    tvResetPassHint.setText("请再次输入，确认您的密码");
                    // Entering the confirm field validates the first password; if
                    // MobileNOUtil.isPass rejects it, checkPass pulls focus back to the first
                    // field.
                    checkPass();
                }
            }
        });
        etResetPassConfirmPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkAll();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // No listener is set on the lock button here; only the unlock button starts a submission.
        resetPassUnlockId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPass();
            }
        });
    }

    /**
     * 重置密码
     */
    private void resetPass() {
        String userPass = etResetPassPass.getText().toString();
        String userVerifyPass = etResetPassConfirmPass.getText().toString();
        // Compares the exact strings, so a trailing space counts as a mismatch: "abc12345" against
        // "abc12345 " takes this error branch.
        if (!userVerifyPass.equals(userPass)) {
            etResetPassConfirmPass.setFocusable(true);
            etResetPassConfirmPass.setFocusableInTouchMode(true);
            etResetPassConfirmPass.requestFocus();
            // Shows the characters as plain text so the user can see what differs, then moves the
            // cursor to the end of the text.
            etResetPassConfirmPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            Editable userPassEditable = etResetPassConfirmPass.getText();
            Selection.setSelection(userPassEditable, userPassEditable.length());
            etResetPassConfirmPass.setTextColor(Color.parseColor("#E07861"));

            etResetPassPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etResetPassPass.setTextColor(Color.parseColor("#E07861"));
            CustomToast.showMsgToast(this, "9", "二次密码输入不一致，重新输入");
            // Locks submission until the next edit makes checkAll run again.
            resetPassLockId.setVisibility(View.VISIBLE);
            resetPassUnlockId.setVisibility(View.INVISIBLE);
        } else {
            // Only matching input reaches the presenter; the fixed code 1002 and the stored phone
            // are passed as given, and the reply arrives in resetPas.
            mPresent.resetPas(1002, phone, userVerifyPass);
        }
    }

    /**
     * 检查第一次输入密码是否规范
     */
    private void checkPass() {
        String setPass = etResetPassPass.getText().toString();
        boolean pass = MobileNOUtil.isPass(setPass);
        // On a failed rule, the first field takes focus back, shows its text in plain form and
        // tinted, and submission is locked.
        if (!pass) {
            etResetPassPass.setFocusable(true);
            etResetPassPass.setFocusableInTouchMode(true);
            etResetPassPass.requestFocus();
            etResetPassPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            Editable userPassEditable = etResetPassPass.getText();
            Selection.setSelection(userPassEditable, userPassEditable.length());
            CustomToast.showMsgToast(this, "9", "密码须6-15位，字母与数字组合");
            etResetPassPass.setTextColor(Color.parseColor("#E07861"));
            resetPassLockId.setVisibility(View.VISIBLE);
            resetPassUnlockId.setVisibility(View.INVISIBLE);
        } else {
            // A valid password resets the text colour, which undoes the tint from an earlier
            // failure.
            etResetPassPass.setTextColor(Color.parseColor("#f8f8ff"));
        }
    }

    /**
     * 检测输入框输入状态
     */
    private void checkAll() {
        String userPass = etResetPassPass.getText().toString();
        String userSecondPass = etResetPassConfirmPass.getText().toString();
        // Only length is checked here, not the character mix or equality: "abcdef" and "123456"
        // unlock the button, and resetPass then catches the mismatch.
        if (userPass.length() >= 6 && userSecondPass.length() >= 6) {
            resetPassLockId.setVisibility(View.INVISIBLE);
            resetPassUnlockId.setVisibility(View.VISIBLE);
        } else {
            resetPassLockId.setVisibility(View.VISIBLE);
            resetPassUnlockId.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        mPresent.detach();
        super.onDestroy();
    }

    @Override
    public void resetPas(ResetPassEntity resetPassEntity) {
        // The status string picks the reaction. A null or empty status, or any value other than
        // "6", "2" or "9", does nothing beyond the log line.
        String status = resetPassEntity.getStatus();
        L.e("-------"+resetPassEntity.getMsg());
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6":
                    View resetPassSuccess = View.inflate(this, R.layout.dialogui_reset_pass_success, null);
                    TextView tvReLogin = (TextView) resetPassSuccess.findViewById(R.id.dialogui_tv_msg);
                    tvReLogin.setText("重置密码成功");
                    final BuildBean buildBean = DialogUIUtils.showCustomLoading(this, resetPassSuccess, Gravity.CENTER, false, false);
                    buildBean.show();
                    // A background thread waits one second so the success dialog stays visible. It
                    // then moves back to the UI thread through runOnUiThread, because dismissing
                    // the dialog and starting the login screen are UI operations.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1000);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        DialogUIUtils.dismiss(buildBean);
                                        startActivity(LoginForPhoneActivity.class);
                                    }
                                });
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    break;
                case "2":
                    CustomToast.showMsgToast(this, status, resetPassEntity.getMsg());
                    break;
                case "9":
                    // Same treatment as a local mismatch in resetPass, except that the toast shows
                    // the server's message and the first field is left untouched.
                    etResetPassConfirmPass.setFocusable(true);
                    etResetPassConfirmPass.setFocusableInTouchMode(true);
                    etResetPassConfirmPass.requestFocus();
                    etResetPassConfirmPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    Editable userPassEditable = etResetPassConfirmPass.getText();
                    Selection.setSelection(userPassEditable, userPassEditable.length());

                    CustomToast.showMsgToast(this, status, resetPassEntity.getMsg());

                    etResetPassConfirmPass.setTextColor(Color.parseColor("#E07861"));
                    resetPassLockId.setVisibility(View.VISIBLE);
                    resetPassUnlockId.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }
}
