/*
 * Lets a logged-in user type a new password twice and submit it through ResetPassPresenter
 * together with the token saved in shared preferences. initView sets up the title bar and reads
 * the token, and addListener wires the text watchers, focus listeners and show/hide checkboxes.
 * The two verify methods keep the submit view enabled only while both fields hold at least 6
 * characters. On submit, entries that differ are highlighted and rejected, while matching ones go
 * to resetPass. The presenter answers through showResetPass, which on status "6" shows a dialog
 * for one second, sends unregisterLogin, finishes the activities and opens WelcomeActivity.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.graphics.Color;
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
import android.widget.ImageView;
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
import com.rennorex.doctoranswer.module.user.ui.activity.WelcomeActivity;
import com.rennorex.doctoranswer.module.user.view.ResetPassView;
import com.rennorex.doctoranswer.utils.ActivityUtil;
import com.rennorex.doctoranswer.utils.EditUtil;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.MobileNOUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.dialoglibrary.DialogUIUtils;
import com.rennorex.doctoranswer.widget.dialoglibrary.bean.BuildBean;

/**
 * 设置修改密码界面
 *
 */
public class SettingPassActivity extends BaseActivity<ResetPassView, ResetPassPresenter<ResetPassView>> implements ResetPassView {

    @BindView(R.id.left_back_id)
    RelativeLayout leftBackId;
    @BindView(R.id.left_title_id)
    TextView leftTitleId;
    @BindView(R.id.title_id)
    TextView titleId;
    @BindView(R.id.save_id)
    TextView saveId;
    @BindView(R.id.title_search)
    ImageView titleSearch;
    @BindView(R.id.btn_answer_msg)
    Button btnAnswerMsg;
    @BindView(R.id.et_reg2_input_pw)
    EditText etReg2InputPw;
    @BindView(R.id.reg2_pwd_clear)
    LinearLayout reg2PwdClear;
    @BindView(R.id.reset_pass_cb)
    CheckBox resetPassCb;
    @BindView(R.id.reset_pass_state_ll_id)
    LinearLayout resetPassStateLlId;
    @BindView(R.id.et_reg2_config_pass)
    EditText etReg2ConfigPass;
    @BindView(R.id.config_pwd_clear)
    LinearLayout configPwdClear;
    @BindView(R.id.reset_pass_config_cb)
    CheckBox resetPassConfigCb;
    @BindView(R.id.config_pwd_state_ll_id)
    LinearLayout configPwdStateLlId;

    /**
     * Read once in initView with "" as the default and sent with the reset request; the success
     * path reads its own copy with "0" as the default.
     */
    private String token;

    @Override
    protected ResetPassPresenter<ResetPassView> createPresent() {
        // The presenter gets this activity as its view, so its results come back through
        // showResetPass and the other callbacks below.
        return new ResetPassPresenter<>(this);
    }

    @Override
    protected void initView() {
        showLeftTv();
        setLeftTv("新密码");

        showRightTv();
        // The right-hand text label acts as the submit control, the saveId view handled in
        // onViewClicked.
        setRightTv("提交");
        //字体大小
        EditUtil.setHintSize(etReg2InputPw, "请输入新密码", 15);
        EditUtil.setHintSize(etReg2ConfigPass, "确认密码", 15);
        // If no token is stored, an empty string is sent with the request.
        token = (String) SharedPreferenceUtil.get(this, "token", "");
        // Submit starts disabled and is only re-enabled by verifyPassWord or verifySecondPassWord,
        // once both fields reach 6 characters.
        saveId.setEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void addListener() {

        // Every edit of the first field re-runs the length checks that drive the icons and the
        // submit state.
        etReg2InputPw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the text after the change, so typing the sixth character passes 6.
                verifyPassWord(s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit resets the text to the normal color, which undoes the error color set
                // when the entry was rejected.
                etReg2InputPw.setTextColor(Color.parseColor("#6a6a7c"));
            }
        });

        // The clear button shows only while this field has focus and holds at least 2 characters;
        // INVISIBLE keeps its space in the layout.
        etReg2InputPw.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showSoftInput(v);
                    if (etReg2InputPw.getText().toString().length() >= 2) {
                        reg2PwdClear.setVisibility(View.VISIBLE);
                    } else {
                        reg2PwdClear.setVisibility(View.INVISIBLE);
                    }
                } else {
                    reg2PwdClear.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Mirrors the first field's watcher for the confirm field, calling verifySecondPassWord
        // instead.
        etReg2ConfigPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                verifySecondPassWord(s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                etReg2ConfigPass.setTextColor(Color.parseColor("#6a6a7c"));
            }
        });

        etReg2ConfigPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showSoftInput(v);

                    if (etReg2ConfigPass.getText().toString().length() >= 2) {
                        configPwdClear.setVisibility(View.VISIBLE);
                    } else {
                        // Here the clear button uses GONE, so unlike the first field it takes no
                        // space when hidden.
                        configPwdClear.setVisibility(View.GONE);
                    }
                    // Focusing the confirm field checks the first password with
                    // MobileNOUtil.isPass. On failure it sends focus back, shows the text plainly
                    // with the cursor at the end, ticks the matching checkbox, shows a toast with
                    // the expected rule, colors the text as an error and disables submit.
                    String setPass = etReg2InputPw.getText().toString();
                    if (!MobileNOUtil.isPass(setPass)) {
                        etReg2InputPw.setFocusable(true);//首先设置为true才能产生焦点
                        etReg2InputPw.setFocusableInTouchMode(true);//设置为触摸模式为true
                        etReg2InputPw.requestFocus();//请求焦点
                        etReg2InputPw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        Editable userPassEditable = etReg2InputPw.getText();
                        Selection.setSelection(userPassEditable, userPassEditable.length());
                        // Ticking the checkbox keeps it in step with the plain-text display; its
                        // listener applies the same transformation again.
                        resetPassCb.setChecked(true);
                        CustomToast.showMsgToast(SettingPassActivity.this, "9", "密码须满6-15位，数字与字母组合");
                        etReg2InputPw.setTextColor(Color.parseColor("#E07861"));
                        // Submit stays disabled until the next edit in either field re-runs the
                        // length check.
                        saveId.setEnabled(false);
                    }
                } else {
                    configPwdClear.setVisibility(View.GONE);
                }
            }
        });

        //切换密码
        resetPassCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // After the transformation changes, the selection is set to the text length so the
                // cursor stays at the end.
                if (isChecked) {//显示密码
                    etReg2InputPw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    Editable userPassEditable = etReg2InputPw.getText();
                    Selection.setSelection(userPassEditable, userPassEditable.length());
                } else {//隐藏密码
                    etReg2InputPw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    Editable userPassEditable = etReg2InputPw.getText();
                    Selection.setSelection(userPassEditable, userPassEditable.length());
                }
            }
        });

        //切换密码
        resetPassConfigCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same show/hide toggle as above, applied to the confirm field.
                if (isChecked) {//显示密码
                    etReg2ConfigPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    Editable userPassEditable = etReg2ConfigPass.getText();
                    Selection.setSelection(userPassEditable, userPassEditable.length());
                } else {//隐藏密码
                    etReg2ConfigPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    Editable userPassEditable = etReg2ConfigPass.getText();
                    Selection.setSelection(userPassEditable, userPassEditable.length());
                }
            }
        });
    }

    //密码内容是否填写
    private void verifyPassWord(int len) {
        // Length 1 or more shows the show/hide area, and 2 or more shows the clear button.
        if (len >= 1) {
            resetPassStateLlId.setVisibility(View.VISIBLE);
        } else {
            resetPassStateLlId.setVisibility(View.INVISIBLE);
        }

        if (len >= 2) {
            reg2PwdClear.setVisibility(View.VISIBLE);
        } else {
            reg2PwdClear.setVisibility(View.GONE);
        }

        // Reads the other field's current text, so whichever field changed last decides. For
        // example, first field 7 and confirm 5 keeps submit off; when confirm reaches 6,
        // verifySecondPassWord turns it on.
        String userSecondPass = etReg2ConfigPass.getText().toString();
        if (len >= 6 && userSecondPass.length() >= 6) {
            saveId.setEnabled(true);
        } else {
            saveId.setEnabled(false);
        }

    }

    //密码内容是否填写
    private void verifySecondPassWord(int len) {
        // Mirror of verifyPassWord for the confirm field, checking the first field's length
        // instead.
        if (len >= 1) {
            configPwdStateLlId.setVisibility(View.VISIBLE);
        } else {
            configPwdStateLlId.setVisibility(View.INVISIBLE);
        }

        if (len >= 2) {
            configPwdClear.setVisibility(View.VISIBLE);
        } else {
            configPwdClear.setVisibility(View.GONE);
        }

        String inputPass = etReg2InputPw.getText().toString();
        if (len >= 6 && inputPass.length() >= 6) {
            saveId.setEnabled(true);
        } else {
            saveId.setEnabled(false);
        }

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_setting_pass;
    }


    @OnClick({R.id.left_back_id, R.id.save_id, R.id.config_pwd_clear, R.id.reg2_pwd_clear})
    public void onViewClicked(View view) {
        // Routes the four views bound in the annotation by their id.
        switch (view.getId()) {
            case R.id.left_back_id:
                // Leaves without sending anything.
                finish();
                break;
            case R.id.save_id:
                //二次密码是否一致
                String userPass = etReg2InputPw.getText().toString();
                String userVerifyPass = etReg2ConfigPass.getText().toString();

                // The comparison is exact and case-sensitive. On a mismatch the confirm field gets
                // focus and plain-text display with its checkbox ticked, is colored as an error,
                // disables submit, and the method returns without a request.
                if (!userVerifyPass.equals(userPass)) {
                    etReg2ConfigPass.setFocusable(true);//首先设置为true才能产生焦点
                    etReg2ConfigPass.setFocusableInTouchMode(true);//设置为触摸模式为true
                    etReg2ConfigPass.requestFocus();//请求焦点
                    etReg2ConfigPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    Editable userPassEditable = etReg2ConfigPass.getText();
                    Selection.setSelection(userPassEditable, userPassEditable.length());
                    resetPassConfigCb.setChecked(true);
                    CustomToast.showMsgToast(SettingPassActivity.this, "9", "二次密码输入不一致，重新输入");
                    etReg2ConfigPass.setTextColor(Color.parseColor("#E07861"));
                    saveId.setEnabled(false);
                    return;
                }else{
                    //请求接口
                    String cellPhone = getIntent().getStringExtra("cellphone");
                    // Sends code 1002, the stored token and the confirm field's text, which equals
                    // the first field at this point.
                    mPresent.resetPass(1002, token, etReg2ConfigPass.getText().toString());
                }

                break;
            case R.id.config_pwd_clear://密码清空
                // setText fires the watcher with length 0, so verifySecondPassWord hides the state
                // area and the clear button and disables submit.
                etReg2ConfigPass.setText("");
                break;

            case R.id.reg2_pwd_clear:
                // The same reset as above, applied to the first field through verifyPassWord.
                etReg2InputPw.setText("");
                break;
        }
    }

    @Override
    public void showResetPass(ResetPassEntity resetPassEntity) {

        // An empty or null status is ignored. "5" and "9" show the server message, "0" calls
        // ExitAppUtil.exitApp, and any other value does nothing.
        String status = resetPassEntity.getStatus();
        if (TextUtils.isEmpty(status)) {
            return;
        }

        switch (status) {
            //修改成功
            case "6":

                final View dialogView = View.inflate(this, R.layout.dialogui_reset_pass_success, null);
                final BuildBean buildBean = DialogUIUtils.showCustomLoading(this, dialogView, Gravity.CENTER, false, false);
                buildBean.show();
                // A background thread waits one second so the success dialog stays visible, then
                // posts back, because dismissing dialogs and starting activities must run on the
                // UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DialogUIUtils.dismiss(buildBean);

                                    // Logout is requested first, then
                                    // ActivityUtil.finishAllActivity runs and WelcomeActivity is
                                    // started from this activity.
                                    String token = (String) SharedPreferenceUtil.get(SettingPassActivity.this, "token", "0");
                                    mPresent.unregisterLogin(1002, token);
                                    ActivityUtil.finishAllActivity();
                                    ActivityUtil.startActivity(SettingPassActivity.this, WelcomeActivity.class);

                                }
                            });
                        } catch (InterruptedException e) {
                            // An interrupt during the wait skips the dismissal and the logout and
                            // only prints the stack trace.
                            e.printStackTrace();
                        }
                    }
                }).start();

                break;

            case "5":
                CustomToast.showMsgToast(SettingPassActivity.this, status, resetPassEntity.getMsg());
                break;
            case "9":
                CustomToast.showMsgToast(SettingPassActivity.this, status, resetPassEntity.getMsg());
                break;
            //异地登陆
            case "0":
                ExitAppUtil.exitApp(SettingPassActivity.this);
                break;

        }
    }

    @Override
    public void verifyPwd(CheckLoginEntity resetPassEntity) {

    }

    @Override
    public void unregisterLogin(ExitAppEntity exitAppEntity) {
        String status = exitAppEntity.getStatus();

        if (TextUtils.isEmpty(status)) {
            return;
        }

        switch (status) {
            case "6":
                break;
            case "5":
                break;
            //失败
            case "9":
                break;
            //异地登陆
            case "0":
                break;
        }

    }
}
