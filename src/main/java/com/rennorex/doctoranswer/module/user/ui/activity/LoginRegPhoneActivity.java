/*
 * Collects a phone number and a five-character SMS code, either to bind a phone (type 0, plain or
 * after a Wechat, QQ or SinaWeibo sign-in) or to recover a password (type 1). Text watchers on
 * both inputs decide when the get-code link and the confirm button become usable. Clicks send
 * requests through LoginPresenter. Its LoginView callbacks then open the reset-password, password,
 * code-entry or main screen, or show a toast and send focus back to an input. The launch bundle
 * sets type, loginPlatform, partercode and oauthsk, and these pick both the request that is sent
 * and how each response is handled.
 */
package com.rennorex.doctoranswer.module.user.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.rennorex.doctoranswer.utils.MD5Util;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.utils.StatusBarUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.MyCountTimer;
import com.rennorex.doctoranswer.widget.dialoglibrary.DialogUIUtils;
import com.rennorex.doctoranswer.widget.dialoglibrary.bean.BuildBean;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * @ClassName: LoginRegPhoneActivity.java
 * @Description: 类描述 输入手机号码界面
 */
public class LoginRegPhoneActivity extends BaseActivity<LoginView, LoginPresenter<LoginView>> implements LoginView {

    @BindView(R.id.login_back_id)
    LinearLayout loginBackId;
    @BindView(R.id.et_login_input_phone)
    EditText etLoginInputPhone;
    @BindView(R.id.tv_tv_yzm_getyzm)
    TextView tvTvYzmGetyzm;
    /**
     * Each input has two underline views and only one is shown at a time; the focus listeners in
     * addListener swap them.
     */
    @BindView(R.id.input_phone_line_focus_id)
    View inputPhoneLineFocusId;
    @BindView(R.id.input_phone_line_normal_id)
    View inputPhoneLineNormalId;
    @BindView(R.id.et_login_input_yzn)
    EditText etLoginInputYzn;
    @BindView(R.id.input_yzm_line_normal_id)
    View inputYzmLineNormalId;
    @BindView(R.id.input_yzm_line_focus_id)
    View inputYzmLineFocusId;
    /**
     * Placeholder button shown while the code is incomplete; it has no click binding, so only
     * loginButUnlockId can submit.
     */
    @BindView(R.id.login_but_lock_id)
    Button loginButLockId;
    @BindView(R.id.login_but_unlock_id)
    Button loginButUnlockId;
    @BindView(R.id.tv_login_title)
    TextView tvLoginTitle;
    @BindView(R.id.rl_reg_login)
    RelativeLayout rlRegLogin;
    @BindView(R.id.tv_reg_title)
    TextView tvRegTitle;
    /**
     * Rebuilt in every onResume around the get-code TextView. Whether a countdown is running is
     * read from the static MyCountTimer.isStart, not from this instance.
     */
    private MyCountTimer countTimer;
    /**
     * Loading dialog, created only by the rl_reg_login click; the presenter callbacks dismiss it
     * when a response arrives.
     */
    private BuildBean buildBean;
    private String loginPlatform;
    /**
     * Not used in requests here; only passed on to LoginRegYzmActivity.
     */
    private String partercode;
    /**
     * An empty string selects the normal phone flow; any other value is the third-party session
     * key sent with oauth requests.
     */
    private String oauthsk;
    /**
     * 0 binds a phone and 1 recovers a password; the click handler and getPhoneNameOccupy both
     * branch on it.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_login_reg_phone;
    }

    @Override
    protected void initView() {
        // Lets presenter responses reach this activity's LoginView methods; onDestroy undoes it
        // with detach.
        mPresent.attachView(this);
        StatusBarUtil.darkMode(this, false);
    }

    @Override
    protected void initData() {
        // The launching Intent must carry a "bun" bundle. A missing "type" reads as 0, and a
        // missing string reads as null rather than "".
        Bundle bundle = getIntent().getBundleExtra("bun");
        type = bundle.getInt("type");
        loginPlatform = bundle.getString("loginPlatform");
        partercode = bundle.getString("partercode");
        oauthsk = bundle.getString("oauthsk");
        // Any other type value leaves the layout's default texts and visibility unchanged.
        if (type == 1) {
            rlRegLogin.setVisibility(View.INVISIBLE);
            tvLoginTitle.setText("输入手机号以便于找回密码");
            tvRegTitle.setText("忘记密码");
        } else if (type == 0) {
            rlRegLogin.setVisibility(View.VISIBLE);
            tvLoginTitle.setText("欢迎来到健康最暖");
            tvRegTitle.setText("绑定手机");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new timer is made on each resume, so returning to the screen rebinds the countdown to
        // the current TextView.
        countTimer = new MyCountTimer(tvTvYzmGetyzm);
    }

    @Override
    protected void addListener() {
        etLoginInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the full text after the change, so its length is the current digit count
                // passed to verifyTel.
                verifyTel(s.length());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Restores the normal color after phoneEtGetFocus turned the number red to flag an
                // error.
                etLoginInputPhone.setTextColor(Color.parseColor("#f8f8ff"));
            }
        });

        etLoginInputPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    // showSoftInput is inherited from BaseActivity.
                    showSoftInput(view);
                    inputPhoneLineNormalId.setVisibility(View.GONE);
                    inputPhoneLineFocusId.setVisibility(View.VISIBLE);
                    if (etLoginInputPhone.getText().toString().length() >= 2) {
                    }
                    // Clearing the code makes its watcher call verifyYzm(0), which locks the
                    // confirm button. A code typed for one number therefore can't be submitted
                    // after the user returns to edit the number.
                    etLoginInputYzn.setText("");
                } else {
                    inputPhoneLineNormalId.setVisibility(View.VISIBLE);
                    inputPhoneLineFocusId.setVisibility(View.GONE);
                }
            }
        });

        etLoginInputYzn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                verifyYzm(s.length());

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Undoes the red color set by checkSms when the server rejected the code.
                etLoginInputYzn.setTextColor(Color.parseColor("#f8f8ff"));
            }
        });

        etLoginInputYzn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    inputYzmLineNormalId.setVisibility(View.GONE);
                    inputYzmLineFocusId.setVisibility(View.VISIBLE);
                } else {
                    inputYzmLineNormalId.setVisibility(View.VISIBLE);
                    inputYzmLineFocusId.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The argument only rules out empty text; the real test reads the field length directly. For
     * example, 4 or 6 characters keep the lock button, and exactly 5 shows the unlock button.
     */
    private void verifyYzm(int length) {
        if (length < 1 || etLoginInputYzn.length() != 5) {
            loginButLockId.setVisibility(View.VISIBLE);
            loginButUnlockId.setVisibility(View.INVISIBLE);
            return;
        }
        loginButLockId.setVisibility(View.INVISIBLE);
        loginButUnlockId.setVisibility(View.VISIBLE);
        // Needed because checkSms status "9" disables the unlock button; typing a fresh
        // five-character code enables it again.
        loginButUnlockId.setEnabled(true);
    }

    /**
     * Only exactly 11 characters enable the get-code link. With 10 or 12 it stays dimmed and can't
     * be clicked, so no code request goes out for a number of the wrong length.
     */
    private void verifyTel(int length) {
        if (length != 11) {
            tvTvYzmGetyzm.setTextColor(getResources().getColor(R.color.color_80f));
            tvTvYzmGetyzm.setEnabled(false);
            return;
        }
        tvTvYzmGetyzm.setTextColor(getResources().getColor(R.color.color_f8));
        tvTvYzmGetyzm.setEnabled(true);
    }


    @Override
    protected LoginPresenter<LoginView> createPresent() {
        return new LoginPresenter<>(this);
    }


    /**
     * One handler for the back arrow, the confirm button, the switch-to-login row and the get-code
     * link, told apart by view id.
     */
    @OnClick({R.id.login_back_id, R.id.login_but_unlock_id, R.id.rl_reg_login,R.id.tv_tv_yzm_getyzm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_back_id:
                finish();
                break;
            case R.id.rl_reg_login:
                // The dialog is shown and the activity then finishes, so buildBean belongs to a
                // screen that is closing.
                buildBean = DialogUIUtils.showLoading(this, "验证中", true, false, false, true);
                buildBean.show();
                startActivity(LoginForPhoneActivity.class);
                finish();
                break;
            case R.id.login_but_unlock_id:
                String phone = etLoginInputPhone.getText().toString();
                String inputYzm = etLoginInputYzn.getText().toString();
                // An empty code is rejected here, before any request; with the lock button in
                // place this path is normally reached only with five characters.
                if (inputYzm.length() == 0) {
                    CustomToast.showMsgToast(this, "9", "请输入验证码");
                    return;
                }
                // The comparison uses the literal "", so a null oauthsk goes to the third-party
                // branch and then switches on loginPlatform.
                if ("".equals(oauthsk)) {
                    //走正常逻辑
                    mPresent.checkSms(1002, phone, inputYzm, 2);
                } else {
                    //走三方登录逻辑
                    switch (loginPlatform) {
                        // Platform names map to short codes: Wechat to wx, QQ to qq, SinaWeibo to
                        // wb. Any other name sends nothing.
                        case "Wechat":
                            mPresent.oauthCheckSms(phone, inputYzm, "1", oauthsk, "wx", 1002);
                            break;
                        case "QQ":
                            mPresent.oauthCheckSms(phone, inputYzm, "1", oauthsk, "qq", 1002);
                            break;
                        case "SinaWeibo":
                            mPresent.oauthCheckSms(phone, inputYzm, "1", oauthsk, "wb", 1002);
                            break;
                        default:
                            break;
                    }
                }
                break;
            case R.id.tv_tv_yzm_getyzm:
                //防止连点
                if (!MyCountTimer.isStart) {
                    // Starts the countdown only when none is running; the request below is sent
                    // either way.
                    countTimer.start();
                    tvTvYzmGetyzm.setTextColor(getResources().getColor(R.color.color_f8));
                }
                // The signature is the MD5 of the number followed by the MD5 digest of "1". For
                // "13800000000" it hashes that number with the digest of "1" appended. The same
                // form is used in every branch below.
                String username = etLoginInputPhone.getText().toString();
                // Only the bind flow checks oauthsk; the recovery flow (type 1) always uses
                // sendSmsForget.
                if (type == 0) {
                    if ("".equals(oauthsk)) {
                        //走正常逻辑
                        mPresent.sendSmsForget(1002, 1, username, MD5Util.MD5(username + MD5Util.MD5(String.valueOf(1))));
                    } else {
                        //走三方登录逻辑
                        switch (loginPlatform) {
                            case "Wechat":
                                mPresent.oauthSendSms(oauthsk, "wx", username, "1", MD5Util.MD5(username + MD5Util.MD5(String.valueOf(1))), 1002);
                                break;
                            case "QQ":
                                mPresent.oauthSendSms(oauthsk, "qq", username, "1", MD5Util.MD5(username + MD5Util.MD5(String.valueOf(1))), 1002);
                                break;
                            case "SinaWeibo":
                                mPresent.oauthSendSms(oauthsk, "wb", username, "1", MD5Util.MD5(username + MD5Util.MD5(String.valueOf(1))), 1002);
                                break;
                            default:
                                break;
                        }
                    }
                } else if (type == 1) {
                    mPresent.sendSmsForget(1002, 1, username, MD5Util.MD5(username + MD5Util.MD5(String.valueOf(1))));
                }
                break;
            default:
        }
    }

    @Override
    public void showLogin(LoginBeanEntity loginEntity) {

    }

    /**
     * Result of a phone-occupancy check; an empty or missing status is ignored. Statuses "1" and
     * "2" lead to opposite outcomes by type: "1" means error for binding and go-ahead for
     * recovery, and "2" the reverse.
     */
    @Override
    public void getPhoneNameOccupy(PhoneNameOccupyEntity phoneNameOccupyEntity) {
        String status = phoneNameOccupyEntity.getStatus();
        if (TextUtils.isEmpty(status)) {
            return;
        }
        switch (status) {
            case "1":
                if (type == 0) {
                    // Waits 500 ms on a worker thread, then runs the UI work through
                    // runOnUiThread, because views may only be touched on the main thread. The
                    // loading dialog stays up for that half second.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(500);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        DialogUIUtils.dismiss(buildBean);
                                        CustomToast.showMsgToast(LoginRegPhoneActivity.this, "9", phoneNameOccupyEntity.getMsg());
                                        // Red text plus focus on the number tells the user which
                                        // field to change.
                                        phoneEtGetFocus();
                                    }
                                });
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                        }
                    }).start();
                } else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(500);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        DialogUIUtils.dismiss(buildBean);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("type", type);
                                        bundle.putString("phone", etLoginInputPhone.getText().toString());
                                        bundle.putString("loginPlatform", loginPlatform);
                                        bundle.putString("partercode", partercode);
                                        // The bundle keeps the "bun" key and type field that this
                                        // activity itself reads, so the code screen receives the
                                        // same context, though oauthsk is not included.
                                        ActivityUtil.startActivity(LoginRegPhoneActivity.this, LoginRegYzmActivity.class, "bun", bundle);
                                    }
                                });
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                        }
                    }).start();
                }

                break;
            case "2":
                if (type == 0) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(500);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        DialogUIUtils.dismiss(buildBean);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("type", type);
                                        bundle.putString("phone", etLoginInputPhone.getText().toString());
                                        bundle.putString("loginPlatform", loginPlatform);
                                        bundle.putString("partercode", partercode);
                                        ActivityUtil.startActivity(LoginRegPhoneActivity.this, LoginRegYzmActivity.class, "bun", bundle);
                                    }
                                });
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                } else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(500);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        DialogUIUtils.dismiss(buildBean);
                                        CustomToast.showMsgToast(LoginRegPhoneActivity.this, "9", phoneNameOccupyEntity.getMsg());
                                        phoneEtGetFocus();
                                        DialogUIUtils.dismiss(buildBean);

                                    }
                                });
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
                break;
            // Unlike statuses 1 and 2, this opens the password screen at once with no delay,
            // passing the phone as a plain "phone" extra.
            case "4"://4该手机号已经注册，直接输入密码即可
                DialogUIUtils.dismiss(buildBean);
                ActivityUtil.startActivity(this, LoginRegPassActivity.class, "phone", etLoginInputPhone.getText().toString());
                break;
            case "5":
                // No break follows, so status "5" also runs the "9" case below.
                CustomToast.showMsgToast(this, "9", phoneNameOccupyEntity.getMsg());
                DialogUIUtils.dismiss(buildBean);
            case "9":
                CustomToast.showMsgToast(this, "9", phoneNameOccupyEntity.getMsg());
                DialogUIUtils.dismiss(buildBean);
                break;
            default:
                break;
        }
    }

    /**
     * Both branches show the same toast; the status string is passed as the toast's type argument,
     * so "6" and other codes may be styled differently.
     */
    @Override
    public void sendSms(SendSmsEntity sendSmsEntity) {
        String status = sendSmsEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            if (status.equals("6")) {
                //发送短信成功
                CustomToast.showMsgToast(this, status, sendSmsEntity.getMsg());
            } else {
                CustomToast.showMsgToast(this,status,sendSmsEntity.getMsg());
            }
        }


    }

    /**
     * Result of the normal-flow code check. The phone is read from the input at response time, so
     * edits made while the request was pending are what get forwarded.
     */
    @Override
    public void checkSms(UserRegisterEntity registerEntity) {
        String status = registerEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            String phone = etLoginInputPhone.getText().toString();
            switch (status) {
                case "6":
                    // The next screen is started before finishAllActivity, so the reset screen is
                    // already on its way when the stack is cleared.
                    ActivityUtil.startActivity(this, ResetPassActivity.class, "phone", phone);
                    ActivityUtil.finishAllActivity();
                    break;
                case "4":
                    Intent intent = new Intent(this, LoginRegPassActivity.class);
                    intent.putExtra("phone", phone);
                    startActivity(intent);
                    break;
                case "9"://填写的验证码错误
                    CustomToast.showMsgToast(this,status,registerEntity.getMsg());
                    // Red text marks the rejected code until the next edit, when the watcher's
                    // afterTextChanged resets the color.
                    etLoginInputYzn.setTextColor(Color.parseColor("#E07861"));
                    etLoginInputYzn.setFocusable(true);  //可获取焦点
                    etLoginInputYzn.setFocusableInTouchMode(true); //可点击
                    etLoginInputYzn.requestFocus();  //聚焦
                    etLoginInputYzn.setVisibility(View.VISIBLE);
                    // Stays disabled until verifyYzm sees a valid code again.
                    loginButUnlockId.setEnabled(false);
                    break;
                case "0":
                    CustomToast.showMsgToast(this,status,registerEntity.getMsg());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void checkOtherLogin(UserOtherLoginEntity otherLoginEntity) {

    }

    @Override
    public void oauthSendsms(ResultBaseEntity resultBaseEntity) {
        String status = resultBaseEntity.getStatus();
        if(!TextUtils.isEmpty(status)){
            CustomToast.showMsgToast(this,status,resultBaseEntity.getMsg());
        }
    }

    /**
     * Result of the third-party code check. Status "6" logs in and stores the session, "9" only
     * reports, and every other status is ignored.
     */
    @Override
    public void oauthCheckSms(LoginBeanEntity loginEntity) {
        String status = loginEntity.getStatus();
        if(!TextUtils.isEmpty(status)){
            switch (status){
                case "6":
                    String token = loginEntity.getData().getToken();
                    String nickname = loginEntity.getData().getTbUser().getNickname();
                    LoginBeanEntity.DataBean.ImInfoBean im_info = loginEntity.getData().getIm_info();
                    // The IM account id and token build the LoginInfo for the NetEase IM login.
                    String accid = im_info.getAccid();
                    String im_token = im_info.getToken();
                    LoginInfo loginInfo = new LoginInfo(accid, im_token);
                    // Runs when the async IM login finishes; the session data below has already
                    // been saved by then.
                    RequestCallback<LoginInfo> callback =
                            new RequestCallback<LoginInfo>() {
                                @Override
                                public void onSuccess(LoginInfo param) {

                                    // IM credentials are stored only after the IM login succeeds.
                                    SharedPreferenceUtil.put(LoginRegPhoneActivity.this, "im_accid", accid);
                                    SharedPreferenceUtil.put(LoginRegPhoneActivity.this, "im_token", im_token);

                                    L.e("--------IM账号：----" + accid);

                                    //voip 账户
                                    AVChatKit.setAccount(accid);
                                    AVChatKit.setContext(getApplicationContext());
                                    startActivity(MainActivity.class);
                                    // The main screen starts before the stack is cleared, as in
                                    // checkSms.
                                    ActivityUtil.finishAllActivity();
                                    DialogUIUtils.dismiss(buildBean);
                                }

                                @Override
                                public void onFailed(int code) {
                                    // On IM failure the user stays here, but the token, user id
                                    // and cached entity from this response are already stored.
                                    CustomToast.showMsgToast(LoginRegPhoneActivity.this, "9", "登录失败，请重新登录");
                                }

                                @Override
                                public void onException(Throwable exception) {
                                    CustomToast.showMsgToast(LoginRegPhoneActivity.this, "9", "登录失败，请重新登录");
                                }
                            };
                    // Async: setCallback only registers the callback, so the lines after it run
                    // before the login result is known.
                    NIMClient.getService(AuthService.class).login(loginInfo)
                            .setCallback(callback);
                    L.e("--Main--", "-----token received-----");
                    //保存登录信息
                    FileLocalCache.setSerializableData(this, loginEntity, "LoginEntity");
                    //保存token
                    SharedPreferenceUtil.put(this, "super", loginEntity.getData().getTbUser().getIs_super());
                    // All four values come from the same response and are written whether or not
                    // the IM login later succeeds.
                    SharedPreferenceUtil.put(this, "userid", loginEntity.getData().getTbUser().getId());
                    SharedPreferenceUtil.put(this, "token", token);
                    SharedPreferenceUtil.put(this, "nickname", nickname);
                    break;
                case "9":
                    break;
                default:
                    // Unknown statuses return early and skip the focus, dismiss and toast tail
                    // below.
                    return;
            }
            // Shared tail for "6" and "9", run on the main path right after the switch and not
            // waiting for the IM callback.
            phoneEtGetFocus();
            DialogUIUtils.dismiss(buildBean);
            CustomToast.showMsgToast(this,status,loginEntity.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before teardown, so late responses find no view.
        mPresent.detach();
        super.onDestroy();
    }

    /**
     * Marks the phone number as the field to fix and moves focus there; the phone watcher's
     * afterTextChanged restores the color on the next edit.
     */
    private void phoneEtGetFocus() {
        etLoginInputPhone.setTextColor(Color.parseColor("#E07861"));
        etLoginInputPhone.setFocusable(true);  //可获取焦点
        etLoginInputPhone.setFocusableInTouchMode(true); //可点击
        etLoginInputPhone.requestFocus();  //聚焦
    }
}
