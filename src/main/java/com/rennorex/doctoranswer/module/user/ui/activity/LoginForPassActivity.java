/*
 * This screen handles the password step of a phone login. It reads the phone number from the
 * "phone" intent extra and shows it in a coloured title. The unlock button appears once the typed
 * password reaches six characters. Tapping it shows a loading dialog and passes the phone and
 * password to the presenter, and showLogin handles the reply. On status "6" the activity logs into
 * the NIM IM service, caches the login entity and user fields in SharedPreferences, and opens
 * MainActivity when the IM login succeeds. The presenter is attached in initView and detached in
 * onDestroy.
 */
package com.rennorex.doctoranswer.module.user.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennorex.doctoranswer.MainActivity;
import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.LoginBeanEntity;
import com.rennorex.doctoranswer.bean.PhoneNameOccupyEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.SendSmsEntity;
import com.rennorex.doctoranswer.bean.UserOtherLoginEntity;
import com.rennorex.doctoranswer.bean.UserRegisterEntity;
import com.rennorex.doctoranswer.module.user.presenter.LoginPresenter;
import com.rennorex.doctoranswer.module.user.view.LoginView;
import com.rennorex.doctoranswer.utils.ActivityUtil;
import com.rennorex.doctoranswer.utils.FileLocalCache;
import com.rennorex.doctoranswer.utils.L;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.utils.StatusBarUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.dialoglibrary.DialogUIUtils;
import com.rennorex.doctoranswer.widget.dialoglibrary.bean.BuildBean;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * Only showLogin acts on a result; the other LoginView callbacks have empty bodies in this screen.
 */
public class LoginForPassActivity extends BaseActivity<LoginView, LoginPresenter<LoginView>> implements LoginView {
    @BindView(R.id.login_back_id)
    LinearLayout loginBackId;
    @BindView(R.id.tv_login_title)
    TextView tvLoginTitle;
    @BindView(R.id.et_login_input_phone)
    EditText etLoginInputPhone;
    @BindView(R.id.login_but_unlock_id)
    Button loginButUnlockId;
    @BindView(R.id.login_but_lock_id)
    Button loginButLockId;
    @BindView(R.id.input_phone_line_focus_id)
    View inputPhoneLineFocusId;
    /**
     * Comes from the intent in initView and is sent with the password; if the extra is absent it
     * is null, and string concatenation puts the text "null" into the title.
     */
    String phone;
    /**
     * Holds the field text as it was at the moment the unlock button was tapped.
     */
    private String pass;

    /**
     * Loading dialog created on each unlock tap; the failure branches of showLogin and of the IM
     * callback dismiss it.
     */
    private BuildBean buildBean;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_login_pass;
    }

    @Override
    protected void initView() {
        // Attach before any request is made so presenter results reach this activity.
        mPresent.attachView(this);
        // 修改状态栏
        StatusBarUtil.darkMode(this, false);
        phone = getIntent().getStringExtra("phone");
        // Html.fromHtml turns the font tags into colour spans, so the phone number stands out in
        // the accent colour between light text.
        String message = "<font color='#f8f8ff'>输入账号</font>" + "<font color='#e07861'>"+ phone +"</font>" + "<font color='#f8f8ff'>的密码</font>";
        tvLoginTitle.setText(Html.fromHtml(message));
    }

    @Override
    protected void addListener() {
        etLoginInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the whole current text, so its length is the full password length, not the
                // size of this edit.
                verifyTel(s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入后恢复默认文字颜色
                etLoginInputPhone.setTextColor(Color.parseColor("#f8f8ff"));
            }
        });
    }

    /**
     * 根据输入长度切换下一步按钮的状态
     * @param length
     */
    private void verifyTel(int length) {
        // The two buttons swap visibility, and only the unlock button has a click handler; for
        // example, five characters show the locked button, and typing a sixth shows the unlock
        // button.
        if (length >= 6) {
            loginButLockId.setVisibility(View.INVISIBLE);
            loginButUnlockId.setVisibility(View.VISIBLE);
        } else {
            loginButLockId.setVisibility(View.VISIBLE);
            loginButUnlockId.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected LoginPresenter<LoginView> createPresent() {
        // Built with this activity; the view itself is attached separately in initView.
        return new LoginPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @OnClick({R.id.login_back_id, R.id.login_but_unlock_id, R.id.login_pass_zhuce, R.id.tv_login_wjmm, R.id.input_phone_line_focus_id})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_back_id:
                // 返回上一页
                finish();
                break;
            case R.id.login_but_unlock_id:
                // 输入密码下一步
                pass = etLoginInputPhone.getText().toString();
                buildBean = DialogUIUtils.showLoading(this, "密码验证", true, false, false, true);
                buildBean.show();
                // The code 1002 is passed through unchanged with the phone and password; the
                // result comes back through showLogin.
                mPresent.verifyLogin(1002, phone, pass);
                break;
            case R.id.login_pass_zhuce:
                // 手机注册
                Bundle bundle = new Bundle();
                // Type 0 opens the shared phone screen for registration with empty platform and
                // partner values, all under the bundle key "bun".
                bundle.putInt("type", 0);
                bundle.putString("loginPlatform", "");
                bundle.putString("partercode", "");
                ActivityUtil.startActivity(this, LoginRegPhoneActivity.class, "bun", bundle);
                break;
            case R.id.tv_login_wjmm:
                // 找回密码
                Bundle bundle2 = new Bundle();
                // Type 1 reuses the same screen for password recovery and also adds an empty
                // "oauthsk" entry.
                bundle2.putInt("type", 1);
                bundle2.putString("loginPlatform", "");
                bundle2.putString("partercode", "");
                bundle2.putString("oauthsk", "");
                ActivityUtil.startActivity(this, LoginRegPhoneActivity.class, "bun", bundle2);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLogin(LoginBeanEntity loginEntity) {
        String status = loginEntity.getStatus();
        // A null or empty status returns without dismissing the loading dialog.
        if (TextUtils.isEmpty(status)) {
            return;
        }
        // Status "6" goes on to the IM login, "5" and "9" dismiss the dialog and show the server
        // message, and any other status is ignored with the dialog left showing.
        switch (status) {
            case "6":
                // 登录成功
                L.e("--------super：-------" + loginEntity.getData().getTbUser().getIs_super());
                // These chained getters assume getData, getTbUser and getIm_info are all non-null
                // on success.
                String token = loginEntity.getData().getToken();
                final String nickname = loginEntity.getData().getTbUser().getNickname();
                LoginBeanEntity.DataBean.ImInfoBean im_info = loginEntity.getData().getIm_info();
                final String accid = im_info.getAccid();
                final String im_token = im_info.getToken();

                /**
                 * IM登录
                 */
                LoginInfo info = new LoginInfo(accid, im_token);
                // The callback runs later, after the IM login finishes; the cache writes below
                // this statement run straight away, whatever the IM outcome.
                RequestCallback<LoginInfo> callback =
                        new RequestCallback<LoginInfo>() {
                            @Override
                            public void onSuccess(LoginInfo param) {
                                // IM credentials are stored and the video kit is set up only when
                                // both values are non-empty, but MainActivity is opened either
                                // way.
                                if (!TextUtils.isEmpty(accid) && !TextUtils.isEmpty(im_token)) {
                                    // 保存自己的IM帐号到SharedPreferences
                                    SharedPreferenceUtil.put(LoginForPassActivity.this, "im_accid", accid);
                                    SharedPreferenceUtil.put(LoginForPassActivity.this, "im_token", im_token);
                                    // 初始化视频界面
                                    AVChatKit.setAccount(accid);
                                    AVChatKit.setContext(getApplicationContext());

                                }
                                // 登录成功跳
                                startActivity(MainActivity.class);
                                // Runs after startActivity, so the login screens are closed once
                                // the main screen has been requested.
                                ActivityUtil.finishAllActivity();
                            }

                            @Override
                            public void onFailed(int code) {
                                // Only the dialog and a toast are handled here; the server login
                                // data written below stays in storage.
                                DialogUIUtils.dismiss(buildBean);
                                CustomToast.showMsgToast(LoginForPassActivity.this, "9", "登录失败");
                            }

                            @Override
                            public void onException(Throwable exception) {
                                DialogUIUtils.dismiss(buildBean);
                                CustomToast.showMsgToast(LoginForPassActivity.this, "9", "登录失败");
                            }
                        };
                NIMClient.getService(AuthService.class).login(info)
                        .setCallback(callback);

                // The whole entity is serialised under the key "LoginEntity", separate from the
                // individual fields put into SharedPreferences next.
                FileLocalCache.setSerializableData(this, loginEntity, "LoginEntity");
                SharedPreferenceUtil.put(this, "super", loginEntity.getData().getTbUser().getIs_super());
                SharedPreferenceUtil.put(this, "userid", loginEntity.getData().getTbUser().getId());
                SharedPreferenceUtil.put(this, "token", token);
                SharedPreferenceUtil.put(this, "nickname", nickname);
                break;
            case "5":
                DialogUIUtils.dismiss(buildBean);
                CustomToast.showMsgToast(this, "9", loginEntity.getMsg());
                break;
            case "9":
                DialogUIUtils.dismiss(buildBean);
                CustomToast.showMsgToast(this, status, loginEntity.getMsg());
                break;
            default:
                break;
        }
    }

    @Override
    public void getPhoneNameOccupy(PhoneNameOccupyEntity phoneNameOccupyEntity) {

    }

    @Override
    public void sendSms(SendSmsEntity sendSmsEntity) {

    }

    @Override
    public void checkSms(UserRegisterEntity registerEntity) {

    }

    @Override
    public void checkOtherLogin(UserOtherLoginEntity otherLoginEntity) {

    }

    @Override
    public void oauthSendsms(ResultBaseEntity resultBaseEntity) {

    }

    @Override
    public void oauthCheckSms(LoginBeanEntity loginBeanEntity) {

    }

    @Override
    protected void onDestroy() {
        // Detach before the superclass teardown so the presenter drops its reference to this
        // activity.
        mPresent.detach();
        super.onDestroy();
    }

    // 文本框获取焦点
    private void phoneEtGetFocus() {
        // HideReturnsTransformationMethod shows the characters as typed instead of masking them.
        etLoginInputPhone.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        etLoginInputPhone.setTextColor(Color.parseColor("#E07861"));
        // 设置EditText文本为可操作状态
        Editable userPassEditable = etLoginInputPhone.getText();
        etLoginInputPhone.setFocusable(true);
        // 将焦点定位到密码栏最后
        Selection.setSelection(userPassEditable, userPassEditable.length());
        /**
         * EditText获取焦点
         */
        etLoginInputPhone.setFocusableInTouchMode(true);
        etLoginInputPhone.requestFocus();
        // Forces the locked button whatever the current length; the next text change calls
        // verifyTel and restores the state that matches the length.
        loginButLockId.setVisibility(View.VISIBLE);
        loginButUnlockId.setVisibility(View.INVISIBLE);
    }
}
