/*
 * Runs the second step of registration: the phone number arrives as an intent extra, and a
 * suggested nickname is fetched each time the screen resumes. The user then sets a nickname,
 * password and confirmation, and registration finishes by logging into the NIM IM service. Every
 * keystroke runs checkAll, which swaps which of the two buttons is visible, and only
 * regPassUnlockId gets a click listener here. When the password or confirmation field gains focus,
 * the field before it is validated. The presenter replies asynchronously through the IReg2View
 * callbacks, which recolor fields, move focus or navigate.
 */
package com.rennorex.doctoranswer.module.user.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.doctoranswer.MainActivity;
import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.LoginBeanEntity;
import com.rennorex.doctoranswer.bean.NickNameEntity;
import com.rennorex.doctoranswer.bean.PhoneNameOccupyEntity;
import com.rennorex.doctoranswer.module.user.presenter.Reg2Presenter;
import com.rennorex.doctoranswer.module.user.view.IReg2View;
import com.rennorex.doctoranswer.utils.ActivityUtil;
import com.rennorex.doctoranswer.utils.MobileNOUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.utils.TextUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.dialoglibrary.DialogUIUtils;
import com.rennorex.doctoranswer.widget.dialoglibrary.bean.BuildBean;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * 注册2
 */

public class LoginRegPassActivity extends BaseActivity<IReg2View, Reg2Presenter<IReg2View>> implements IReg2View {
    @BindView(R.id.reg_pass_back_id)
    LinearLayout regPassBackId;
    @BindView(R.id.rl_reg_pass_login)
    RelativeLayout rlRegPassLogin;
    @BindView(R.id.tv_reg_pass_title)
    TextView tvRegPassTitle;
    @BindView(R.id.tv_reg_pass_hint)
    TextView tvRegPassHint;
    @BindView(R.id.et_reg_pass_nickname)
    EditText etRegPassNickname;
    @BindView(R.id.et_reg_pass_pass)
    EditText etRegPassPass;
    @BindView(R.id.et_reg_pass_confirm_pass)
    EditText etRegPassConfirmPass;
    /**
     * Shown when input is incomplete or invalid; regPassUnlockId below is shown otherwise, and
     * every visibility change in this class flips both together.
     */
    @BindView(R.id.reg_pass_lock_id)
    Button regPassLockId;
    @BindView(R.id.reg_pass_unlock_id)
    Button regPassUnlockId;
    /**
     * Phone number from the "phone" extra, null if the extra is absent; it is passed unchanged to
     * each presenter request that takes it.
     */
    String phone;
    /**
     * Loading dialog created in register and dismissed when registMsg receives the reply.
     */
    private BuildBean buildBean;

    @Override
    protected Reg2Presenter<IReg2View> createPresent() {
        return new Reg2Presenter<>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_login_reg_pass;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so coming back to this screen fetches again
        // and a "6" reply in getNickname overwrites whatever nickname was typed.
        mPresent.getNickname(1002);
    }

    @Override
    protected void addListener() {
        regPassBackId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlRegPassLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the phone login screen without finishing this one, so pressing back
                // returns here.
                LoginRegPassActivity.this.startActivity(LoginForPhoneActivity.class);
            }
        });

        //昵称输入框焦点改变监听
        etRegPassNickname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus matters: the title and hint are swapped to describe the field
                // now being edited.
                if (hasFocus) {
                    tvRegPassTitle.setText("昵称设置");
                    tvRegPassHint.setText("给自己取个好名字");
                }
            }
        });
        etRegPassNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Setting text from code, as getNickname does, also lands here, so a fetched
                // nickname re-evaluates the buttons too.
                checkAll();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //密码输入框焦点改变监听
        etRegPassPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tvRegPassTitle.setText("密码设置");
                    tvRegPassHint.setText("密码须6-15位，字母与数字组合");
                    // Leaving the nickname for the password field validates the nickname, which
                    // sends presenter requests whose replies come back in setRegin and
                    // getPhoneNameOccupy.
                    checkNickname();
                }
            }
        });
        etRegPassPass.addTextChangedListener(new TextWatcher() {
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

        //确认密码框焦点改变监听
        etRegPassConfirmPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tvRegPassTitle.setText("密码确认");
                    tvRegPassHint.setText("请再次输入，确认您的密码");
                    // Focusing the confirmation runs checkPass, and an invalid password pulls
                    // focus back to the password field, whose own focus listener then checks the
                    // nickname again.
                    checkPass();
                }
            }
        });
        etRegPassConfirmPass.addTextChangedListener(new TextWatcher() {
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

        //完成按钮监听
        regPassUnlockId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
    }

    //注册
    private void register() {
        // This only sends requests and shows local errors. The password comparison below runs at
        // once, without waiting for the occupancy reply.
        checkNickname();
        String userPass = etRegPassPass.getText().toString();
        String userVerifyPass = etRegPassConfirmPass.getText().toString();
        // Exact, case-sensitive comparison with no trimming, so "abc123" and "abc123 " count as
        // different.
        if (!userVerifyPass.equals(userPass)) {
            etRegPassConfirmPass.setFocusable(true);
            etRegPassConfirmPass.setFocusableInTouchMode(true);
            etRegPassConfirmPass.requestFocus();//获取焦点 光标出现
            // Both password fields switch to visible text so the user can compare them. The hidden
            // transformation is not restored anywhere in this class.
            etRegPassConfirmPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
            Editable userNameEditable = etRegPassConfirmPass.getText();
            Selection.setSelection(userNameEditable, userNameEditable.length());//获取光标
            etRegPassConfirmPass.setTextColor(Color.parseColor("#E07861"));

            etRegPassPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
            etRegPassPass.setTextColor(Color.parseColor("#E07861"));

            CustomToast.showMsgToast(this, "9", "二次密码输入不一致，重新输入");
            // The lock button stays up until the next edit runs checkAll again.
            regPassLockId.setVisibility(View.VISIBLE);
            regPassUnlockId.setVisibility(View.INVISIBLE);
        } else {
            String userName = etRegPassNickname.getText().toString();
            buildBean = DialogUIUtils.showLoading(this, "手机号验证", true, false, false, true);
            buildBean.show();
            // The nickname is sent untrimmed here, while checkNickname trims it for setReginName.
            mPresent.regist(1002, phone, userName, userPass);
        }
    }

    @Override
    public void registMsg(LoginBeanEntity loginEntity) {
        // The dialog is dismissed first, so it closes for any reply, including an empty status or
        // one not handled below.
        DialogUIUtils.dismiss(buildBean);
        String registStatus = loginEntity.getStatus();
        if (!TextUtils.isEmpty(registStatus)) {
            switch (registStatus) {
                case "6":
                    // On "6" the chain expects data and its IM info to be present.
                    final String token = loginEntity.getData().getToken();
                    final String accid = loginEntity.getData().getIm_info().getAccid();
                    final String im_token = loginEntity.getData().getIm_info().getToken();

                    // Logs into NIM with the IM account and IM token from the reply. The separate
                    // app token is kept for the preferences.
                    LoginInfo loginInfo = new LoginInfo(accid, im_token);
                    RequestCallback<LoginInfo> callback =
                            new RequestCallback<LoginInfo>() {
                                @Override
                                public void onSuccess(LoginInfo param) {
                                    // Preferences are written only after the IM login succeeds, so
                                    // a failed login stores none of these keys.
                                    SharedPreferenceUtil.put(LoginRegPassActivity.this, "im_accid", accid);
                                    SharedPreferenceUtil.put(LoginRegPassActivity.this, "im_token", im_token);
                                    SharedPreferenceUtil.put(LoginRegPassActivity.this, "super", loginEntity.getData().getTbUser().getIs_super());
                                    SharedPreferenceUtil.put(LoginRegPassActivity.this, "userid", loginEntity.getData().getTbUser().getId());
                                    SharedPreferenceUtil.put(LoginRegPassActivity.this, "token", token);
                                    AVChatKit.setAccount(accid);
                                    AVChatKit.setContext(getApplicationContext());

                                    // MainActivity is started before finishAllActivity is called.
                                    startActivity(MainActivity.class);
                                    ActivityUtil.finishAllActivity();
                                }

                                @Override
                                public void onFailed(int code) {
                                    // The failure code is not shown; onException below shows the
                                    // same message.
                                    CustomToast.showMsgToast(LoginRegPassActivity.this, "9", "登录失败，请重新登录");
                                }

                                @Override
                                public void onException(Throwable exception) {
                                    CustomToast.showMsgToast(LoginRegPassActivity.this, "9", "登录失败，请重新登录");
                                }
                            };
                    // Asynchronous: this returns at once, and exactly one of the callback methods
                    // above reports the outcome later.
                    NIMClient.getService(AuthService.class).login(loginInfo).setCallback(callback);
                    break;
                case "9":
                    CustomToast.showMsgToast(this, registStatus, loginEntity.getMsg());
                    break;
                case "0":
                    // A "0" status opens WelcomeActivity instead of logging in; other status
                    // values fall through and do nothing.
                    startActivity(WelcomeActivity.class);
                    ActivityUtil.finishAllActivity();
                    break;
            }
        }
    }

    @Override
    public void getPhoneNameOccupy(PhoneNameOccupyEntity nameOccupyEntity) {
        String occupyStatus = nameOccupyEntity.getStatus();
        if (!TextUtils.isEmpty(occupyStatus)) {
            switch (occupyStatus) {
                case "1":
                    CustomToast.showMsgToast(this, occupyStatus, nameOccupyEntity.getMsg());
                    etRegPassNickname.setTextColor(Color.parseColor("#E07861"));
                    etRegPassNickname.setFocusable(true);
                    etRegPassNickname.setFocusableInTouchMode(true);
                    etRegPassNickname.requestFocus();//获取焦点 光标出现
                    regPassLockId.setVisibility(View.VISIBLE);
                    regPassUnlockId.setVisibility(View.INVISIBLE);
                    break;
                case "2":
                    etRegPassNickname.setTextColor(Color.parseColor("#f8f8ff"));
                    break;
            }
        }
    }

    @Override
    public void getNickname(NickNameEntity nameEntity) {
        String status = nameEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            if (status.equals("6")) {
                // Only a "6" status fills the field; any other non-empty status shows the server
                // message instead.
                etRegPassNickname.setText(nameEntity.getData());
            } else {
                CustomToast.showMsgToast(this, status, nameEntity.getMsg());
            }
        }
    }

    @Override
    public void setRegin(LoginBeanEntity loginBeanEntity) {
        String status = loginBeanEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            if (!status.equals("6")) {
                CustomToast.showMsgToast(this, status, loginBeanEntity.getMsg());
            }
        }
    }

    //密码验证
    private void checkPass() {
        // MobileNOUtil.isPass alone decides validity; the 6–15 letters-and-digits rule appears
        // here only as hint text.
        String setPass = etRegPassPass.getText().toString();
        if (!MobileNOUtil.isPass(setPass)) {
            etRegPassPass.setFocusable(true);
            etRegPassPass.setFocusableInTouchMode(true);
            etRegPassPass.requestFocus();//获取焦点 光标出现
            etRegPassPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
            Editable userNameEditable = etRegPassPass.getText();
            // The caret goes to the end of the password so typing continues after the existing
            // text.
            Selection.setSelection(userNameEditable, userNameEditable.length());//获取光标
            CustomToast.showMsgToast(this, "9", "密码须6-15位，字母与数字组合");
            etRegPassPass.setTextColor(Color.parseColor("#E07861"));
            regPassLockId.setVisibility(View.VISIBLE);
            regPassUnlockId.setVisibility(View.INVISIBLE);
        } else {
            // A valid password only restores the text color; it does not unlock the button, which
            // checkAll handles.
            etRegPassPass.setTextColor(Color.parseColor("#f8f8ff"));
        }
    }

    //昵称
    private void checkNickname() {
        String nickname = etRegPassNickname.getText().toString();
        // Sent on every call, even when the nickname is empty, using the trimmed text.
        mPresent.setReginName(1002, phone, etRegPassNickname.getText().toString().trim());
        // Empty-nickname path: toast, recolor, refocus and lock. No occupancy request is sent.
        if (TextUtil.stringIsNull(nickname)) {
            CustomToast.showMsgToast(this, "9", "昵称至少一位");
            etRegPassNickname.setTextColor(Color.parseColor("#E07861"));
            etRegPassNickname.setFocusable(true);
            etRegPassNickname.setFocusableInTouchMode(true);
            etRegPassNickname.requestFocus();//获取焦点 光标出现
            regPassLockId.setVisibility(View.VISIBLE);
            regPassUnlockId.setVisibility(View.INVISIBLE);
        } else {
            // The occupancy check uses the untrimmed text, so "Amy " and "Amy" are checked as
            // different names.
            mPresent.getPhoneNameOccupy(1002, 2, nickname);
        }
    }

    //判断输入是否全部符合条件
    private void checkAll() {
        // Checks lengths only: "a", "abc123" and "abc124" unlock the button even though the
        // passwords differ, since matching and format are checked later by register and checkPass.
        String nickname = etRegPassNickname.getText().toString();
        String userPass = etRegPassPass.getText().toString();
        String userSecondPass = etRegPassConfirmPass.getText().toString();
        // Both password fields need at least 6 characters; 5 characters in either keeps the lock
        // button shown.
        if (nickname.length() >= 1 && userPass.length() >= 6 && userSecondPass.length() >= 6) {
            regPassLockId.setVisibility(View.INVISIBLE);
            regPassUnlockId.setVisibility(View.VISIBLE);
        } else {
            regPassLockId.setVisibility(View.VISIBLE);
            regPassUnlockId.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the base class teardown runs.
        mPresent.detach();
        super.onDestroy();
    }
}
