/*
 * Runs the phone-and-password login screen and the WeChat, QQ and Weibo third-party login entry
 * points. Text watchers on the phone and password fields decide which of two login buttons is
 * visible, and focus listeners swap the underline views and send the user back to the phone field
 * when it is not 11 characters long. A login tap shows a loading dialog kept in buildBean and asks
 * the presenter to verify the credentials; the presenter answers through showLogin,
 * getPhoneNameOccupy or checkOtherLogin, which branch on a status string. For third-party login,
 * ShareSDK reports back through onComplete, the handler passes the platform user id to the
 * presenter, and checkOtherLogin either logs in or opens the binding screen. A successful login
 * stores the session in SharedPreferences and a serialized cache, starts the NIM login in the
 * background, opens MainActivity and finishes every activity.
 */
package com.rennorex.doctoranswer.module.user.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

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
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;

public class LoginForPhoneActivity extends BaseActivity<LoginView, LoginPresenter<LoginView>> implements LoginView, PlatformActionListener {


    /**
     * Each input has two underline views, a normal one and a focus one; the focus listeners in
     * addListener keep exactly one of each pair visible.
     */
    @BindView(R.id.input_phone_line_normal_id)
    View inputPhoneLineNormalId;
    @BindView(R.id.input_phone_line_focus_id)
    View inputPhoneLineFocusId;
    @BindView(R.id.et_login_input_phone)
    EditText etLoginInputPhone;
    @BindView(R.id.input_password_line_normal_id)
    View inputPasswordLineNormalId;
    @BindView(R.id.input_password_line_focus_id)
    View inputPasswordLineFocusId;
    @BindView(R.id.et_login_input_password)
    EditText etLoginInputPassword;
    @BindView(R.id.login_back_id)
    LinearLayout loginBackId;
    @BindView(R.id.login_but_lock_id)
    Button loginButLockId;
    @BindView(R.id.login_but_unlock_id)
    Button loginButUnlockId;
    @BindView(R.id.img_login_qq)
    ImageView imgLoginQq;
    @BindView(R.id.img_login_wechat)
    ImageView imgLoginWechat;
    @BindView(R.id.img_login_weibo)
    ImageView imgLoginWeibo;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_login_phone;
    }

    @Override
    protected void initView() {
        // Registers this activity as the presenter's view so the presenter can call back
        // showLogin, getPhoneNameOccupy and checkOtherLogin.
        mPresent.attachView(this);
        StatusBarUtil.darkMode(LoginForPhoneActivity.this, false);

    }

    @Override
    protected void addListener() {
        etLoginInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // In onTextChanged, s already holds the edited text, so its length is the new
                // length; typing the 11th digit passes 11 and can unlock the button if the
                // password already has 8 or more characters.
                verifyTel(s.length());
            }

            @Override
            public void afterTextChanged(Editable edt) {
                // Resets the text colour on every edit, which undoes the highlight that
                // phoneEtGetFocus applies, so the highlight lasts only until the user types again.
                etLoginInputPhone.setTextColor(Color.parseColor("#f8f8ff"));
            }
        });
        etLoginInputPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showSoftInput(v);
                    inputPhoneLineNormalId.setVisibility(View.GONE);
                    inputPhoneLineFocusId.setVisibility(View.VISIBLE);
                    // Clearing the password whenever the phone field gains focus runs the password
                    // watcher with length 0, so verifyPass shows the lock button again and the
                    // user must re-enter the password after changing the phone number.
                    etLoginInputPassword.setText("");
                } else {
                    inputPhoneLineNormalId.setVisibility(View.VISIBLE);
                    inputPhoneLineFocusId.setVisibility(View.GONE);
                }
            }
        });

        etLoginInputPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                verifyPass(s.length());
            }

            @Override
            public void afterTextChanged(Editable edt) {
                etLoginInputPassword.setTextColor(Color.parseColor("#f8f8ff"));
            }
        });

        // Validates the phone number at the moment the user moves to the password field, not on
        // submit.
        etLoginInputPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showSoftInput(v);
                    inputPasswordLineFocusId.setVisibility(View.VISIBLE);
                    inputPasswordLineNormalId.setVisibility(View.GONE);
                    String iPhoneNumber = etLoginInputPhone.getText().toString();
                    // An empty or non-11-character phone shows a prompt and calls phoneEtGetFocus,
                    // which takes focus back; that fires the phone focus listener, which also
                    // clears the password.
                    if (TextUtils.isEmpty(iPhoneNumber)) {
                        CustomToast.showMsgToast(LoginForPhoneActivity.this, "9", "请输入11位手机号");
                        phoneEtGetFocus();
                    } else if (iPhoneNumber.length() != 11) {
                        CustomToast.showMsgToast(LoginForPhoneActivity.this, "9", "请输入11位手机号");
                        phoneEtGetFocus();
                    }

                } else {
                    inputPasswordLineNormalId.setVisibility(View.VISIBLE);
                    inputPasswordLineFocusId.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Enables login only when the password has at least 8 characters and the phone field has
     * exactly 11. For example, a phone of 11 characters with a password of 7 keeps the lock button
     * visible, and the 8th character swaps in the unlock button. Because the phone length must
     * equal 11, a 12-character phone stays locked.
     */
    private void verifyPass(int length) {
        String iPhone = etLoginInputPhone.getText().toString();
        if (length >= 8 && (iPhone.length() == 11)) {
            loginButLockId.setVisibility(View.INVISIBLE);
            loginButUnlockId.setVisibility(View.VISIBLE);
        } else {
            loginButLockId.setVisibility(View.VISIBLE);
            loginButUnlockId.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Mirrors verifyPass from the phone side, so the button state is correct whichever field the
     * user edits last; both methods must keep the same thresholds or the button will flicker
     * between states.
     */
    private void verifyTel(int length) {
        String password = etLoginInputPassword.getText().toString();
        if (length == 11 && password.length() >= 8) {
            loginButLockId.setVisibility(View.INVISIBLE);
            loginButUnlockId.setVisibility(View.VISIBLE);
        } else {
            loginButLockId.setVisibility(View.VISIBLE);
            loginButUnlockId.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected LoginPresenter<LoginView> createPresent() {
        return new LoginPresenter<>(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Dispatches every tappable control on the screen; platform stays null except in the three
     * third-party branches.
     */
    @OnClick({R.id.login_back_id, R.id.login_but_unlock_id, R.id.tv_login_wjmm, R.id.img_login_wechat, R.id.img_login_qq, R.id.rl_login_zc, R.id.img_login_weibo})
    public void onViewClicked(View view) {
        Platform platform = null;
        switch (view.getId()) {
            case R.id.login_back_id:
                finish();
                break;
            case R.id.login_but_unlock_id:
                final String userName = etLoginInputPhone.getText().toString();
                final String pass = etLoginInputPassword.getText().toString();
                // The dialog is kept in buildBean so the asynchronous presenter callbacks can
                // dismiss it later.
                buildBean = DialogUIUtils.showLoading(this, "请稍等", true, false, false, true);
                buildBean.show();
                // The result comes back through showLogin, not here.
                mPresent.verifyLogin(1002, userName, pass);
                break;
            case R.id.tv_login_wjmm:
                Bundle bundle = new Bundle();
                // Forgot-password opens LoginRegPhoneActivity with type 1 and empty platform
                // fields; the binding path in checkOtherLogin opens the same screen with type 0
                // and real oauth values.
                bundle.putInt("type", 1);
                bundle.putString("loginPlatform", "");
                bundle.putString("partercode", "");
                bundle.putString("oauthsk", "");
                ActivityUtil.startActivity(LoginForPhoneActivity.this, LoginRegPhoneActivity.class, "bun", bundle);
                break;

            case R.id.img_login_wechat:
                platform = ShareSDK.getPlatform(Wechat.NAME);
                loginValidate(platform);
                break;
            case R.id.img_login_qq:
                platform = ShareSDK.getPlatform(QQ.NAME);
                loginValidate(platform);
                break;
            case R.id.img_login_weibo:
                platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                loginValidate(platform);
                break;
            case R.id.rl_login_zc:
                Bundle bundle_zc = new Bundle();
                // Registration goes to a different activity, with type 0 and no oauthsk key in the
                // bundle.
                bundle_zc.putInt("type", 0);
                bundle_zc.putString("loginPlatform", "");
                bundle_zc.putString("partercode", "");
                ActivityUtil.startActivity(LoginForPhoneActivity.this, LoginReginActiviy.class, "bun", bundle_zc);
                break;
        }
    }

    /**
     * Starts a third-party authorization. A null platform from ShareSDK.getPlatform ends the
     * method quietly.
     */
    private void loginValidate(Platform platform) {
        if (platform == null) {
            return;
        }
        if (platform.isAuthValid()) {
            // Removing an already valid authorization forces the platform to authorize again
            // instead of reusing the cached account.
            platform.removeAccount(true);
        }
        platform.SSOSetting(false);
        //设置监听
        platform.setPlatformActionListener(this);
        // The listener must be set before showUser, which requests the user's profile; the answer
        // comes back through onComplete, onError or onCancel with ACTION_USER_INFOR.
        platform.showUser(null);
    }


    /**
     * Handles the presenter's response to verifyLogin.
     */
    @Override
    public void showLogin(final LoginBeanEntity loginEntity) {
        //6   登录成功
        String loginStatus = loginEntity.getStatus();
        // A null or empty status matches no branch, so the loading dialog stays open.
        if (!TextUtils.isEmpty(loginStatus)) {
            switch (loginStatus) {
                case "6":
                    final String token = loginEntity.getData().getToken();
                    final String nickname = loginEntity.getData().getTbUser().getNickname();
                    final String accid = loginEntity.getData().getIm_info().getAccid();
                    final String imToken = loginEntity.getData().getIm_info().getToken();
                    SharedPreferenceUtil.put(LoginForPhoneActivity.this, "super", loginEntity.getData().getTbUser().getIs_super());
                    SharedPreferenceUtil.put(LoginForPhoneActivity.this, "userid", loginEntity.getData().getTbUser().getId());

                    // The IM login runs asynchronously and the code does not wait for it; the
                    // screen moves on to MainActivity immediately below.
                    LoginInfo loginInfo = new LoginInfo(accid, imToken);
                    RequestCallback<LoginInfo> callback =
                            new RequestCallback<LoginInfo>() {
                                // The IM account and token are saved, and AVChatKit is set up,
                                // only when the NIM login succeeds.
                                @Override
                                public void onSuccess(LoginInfo param) {
                                    SharedPreferenceUtil.put(LoginForPhoneActivity.this, "im_accid", accid);
                                    SharedPreferenceUtil.put(LoginForPhoneActivity.this, "im_token", imToken);
                                    AVChatKit.setAccount(accid);
                                    AVChatKit.setContext(getApplicationContext());
                                }

                                // IM login failures and exceptions are ignored, so the user
                                // reaches the main screen even without a working IM session.
                                @Override
                                public void onFailed(int code) {

                                }

                                @Override
                                public void onException(Throwable exception) {

                                }
                            };

                    AbortableFuture<LoginInfo> loginRequest = NIMClient.getService(AuthService.class).login(loginInfo);
                    loginRequest.setCallback(callback);
                    L.e("---nickname:" + nickname);
                    // The whole entity is cached under the key "LoginEntity", alongside the
                    // separate token and nickname preferences, for other screens to read.
                    FileLocalCache.setSerializableData(LoginForPhoneActivity.this, loginEntity, "LoginEntity");
                    SharedPreferenceUtil.put(LoginForPhoneActivity.this, "token", token);
                    SharedPreferenceUtil.put(LoginForPhoneActivity.this, "nickname", nickname);
                    startActivity(MainActivity.class);
                    // Finishing all activities clears the back stack, so Back from MainActivity
                    // does not return to the login screens.
                    ActivityUtil.finishAllActivity();
                    break;
                case "5":
                    DialogUIUtils.dismiss(buildBean);
                    CustomToast.showMsgToast(LoginForPhoneActivity.this, "9", loginEntity.getMsg());
                    break;
                // Status "9" also highlights the phone field and returns focus to it, unlike "5",
                // and passes the status itself to the toast.
                case "9":
                    phoneEtGetFocus();
                    DialogUIUtils.dismiss(buildBean);
                    CustomToast.showMsgToast(LoginForPhoneActivity.this, loginStatus, loginEntity.getMsg());
                    break;
                default:
                    DialogUIUtils.dismiss(buildBean);
                    break;
            }
        }
    }

    /**
     * Handles the presenter's phone-availability result; this screen does not start that check
     * itself.
     */
    @Override
    public void getPhoneNameOccupy(final PhoneNameOccupyEntity phoneNameOccupyEntity) {
        String status = phoneNameOccupyEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "1"://进入密码登录界面
                    // Statuses "1", "2" and "6" wait 500 ms on a new thread so the loading dialog
                    // stays visible briefly; sleeping off the UI thread keeps the screen
                    // responsive.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(500);
                                // The view and dialog work is posted back to the UI thread because
                                // views may only be touched there.
                                LoginForPhoneActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        DialogUIUtils.dismiss(buildBean);
                                        ActivityUtil.startActivity(LoginForPhoneActivity.this, LoginForPassActivity.class, "phone", etLoginInputPhone.getText().toString());
                                    }
                                });
                            } catch (InterruptedException e) {
                                // If the thread is interrupted, only the stack trace is printed;
                                // the dialog is not dismissed and no screen opens.
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    break;
                case "2":
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(500);
                                LoginForPhoneActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        DialogUIUtils.dismiss(buildBean);
                                        CustomToast.showMsgToast(LoginForPhoneActivity.this, "9", phoneNameOccupyEntity.getMsg());
                                        phoneEtGetFocus();
                                    }
                                });
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    break;
                // Status "4" opens LoginRegPassActivity at once, with no delay, passing the
                // current phone text under "phone".
                case "4":
                    DialogUIUtils.dismiss(buildBean);
                    ActivityUtil.startActivity(LoginForPhoneActivity.this, LoginRegPassActivity.class, "phone", etLoginInputPhone.getText().toString());
                    break;
                case "5":
                    DialogUIUtils.dismiss(buildBean);
                    CustomToast.showMsgToast(LoginForPhoneActivity.this, "9", phoneNameOccupyEntity.getMsg());
                    break;
                case "9":
                    DialogUIUtils.dismiss(buildBean);
                    CustomToast.showMsgToast(LoginForPhoneActivity.this, "9", phoneNameOccupyEntity.getMsg());
                    break;
                case "6"://进入密码登录界面
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(500);
                                LoginForPhoneActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        DialogUIUtils.dismiss(buildBean);
                                        ActivityUtil.startActivity(LoginForPhoneActivity.this, LoginForPassActivity.class, "phone", etLoginInputPhone.getText().toString());
                                    }
                                });
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * This screen takes no action on the SMS and oauth-SMS presenter results; they are empty to
     * satisfy LoginView.
     */
    @Override
    public void sendSms(SendSmsEntity sendSmsEntity) {

    }

    @Override
    public void checkSms(UserRegisterEntity registerEntity) {

    }

    /**
     * Handles the presenter's answer to checkUserOtherLogin, which the handler starts after a
     * third-party authorization.
     */
    @Override
    public void checkOtherLogin(UserOtherLoginEntity loginEntity) {
        String status = loginEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6"://第三方方式登录直接登录主界面
                    final String token = loginEntity.getData().getToken();
                    final String nickname = loginEntity.getData().getTbUser().getNickname();
                    final String accid = loginEntity.getData().getIm_info().getAccid();
                    final String im_token = loginEntity.getData().getIm_info().getToken();

                    LoginInfo loginInfo = new LoginInfo(accid, im_token);

                    RequestCallback<LoginInfo> callback =
                            new RequestCallback<LoginInfo>() {
                                @Override
                                public void onSuccess(LoginInfo param) {
                                    SharedPreferenceUtil.put(LoginForPhoneActivity.this, "im_accid", accid);
                                    SharedPreferenceUtil.put(LoginForPhoneActivity.this, "im_token", im_token);
                                    L.e("--------IM账号：----" + accid);
                                    AVChatKit.setAccount(accid);
                                    AVChatKit.setContext(getApplicationContext());
                                }

                                @Override
                                public void onFailed(int code) {
                                }

                                @Override
                                public void onException(Throwable exception) {

                                }
                            };

                    // Same IM login as in showLogin: asynchronous and not awaited, with
                    // preferences written only in onSuccess.
                    AbortableFuture<LoginInfo> loginRequest = NIMClient.getService(AuthService.class).login(loginInfo);
                    loginRequest.setCallback(callback);


                    FileLocalCache.setSerializableData(LoginForPhoneActivity.this, loginEntity, "LoginEntity");
                    SharedPreferenceUtil.put(LoginForPhoneActivity.this, "super", loginEntity.getData().getTbUser().getIs_super());
                    SharedPreferenceUtil.put(LoginForPhoneActivity.this, "userid", loginEntity.getData().getTbUser().getId());
                    SharedPreferenceUtil.put(LoginForPhoneActivity.this, "token", token);
                    SharedPreferenceUtil.put(LoginForPhoneActivity.this, "nickname", nickname);

                    if (loginInfo != null) {
                        startActivity(MainActivity.class);
                        ActivityUtil.finishAllActivity();
                    }
                    break;
                // An unbound third-party account goes to the binding screen with the server's
                // oauthsk and the platform name that the handler stored in plafformName.
                case "0"://第三方方式登录没有绑定，进入绑定页
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    bundle.putString("oauthsk", loginEntity.getData().getOauthsk());
                    bundle.putString("loginPlatform", plafformName);
                    ActivityUtil.startActivity(LoginForPhoneActivity.this, LoginRegPhoneActivity.class, "bun", bundle);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void oauthSendsms(ResultBaseEntity resultBaseEntity) {

    }

    @Override
    public void oauthCheckSms(LoginBeanEntity loginBeanEntity) {

    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy stops the presenter from calling back into a destroyed
        // activity.
        mPresent.detach();
        super.onDestroy();
    }

    /**
     * Marks the phone field as needing correction: recolours the text, makes sure it can take
     * focus, requests focus and shows the lock button.
     */
    private void phoneEtGetFocus() {
        etLoginInputPhone.setTextColor(Color.parseColor("#E07861"));
        etLoginInputPhone.setFocusable(true);
        etLoginInputPhone.setFocusableInTouchMode(true);

        etLoginInputPhone.requestFocus();
        loginButLockId.setVisibility(View.VISIBLE);
    }

    /**
     * Message codes exchanged between the ShareSDK callbacks and the handler. Only
     * MSG_AUTH_COMPLETE is acted on; the other codes fall into the handler's default branch.
     */
    private static final int MSG_AUTH_COMPLETE = 1;
    private static final int MSG_AUTH_ERROR = 3;
    private static final int MSG_AUTH_CANCEL = 2;
    /**
     * Loading dialog shown on the login tap and dismissed by the presenter callbacks.
     */
    private BuildBean buildBean;
    public static final int JUMPREG2ACTIVITY = 1;
    /**
     * ShareSDK platform name from the last successful authorization; the handler sets it and
     * checkOtherLogin reads it for the binding screen.
     */
    private String plafformName;
    /**
     * Profile values copied from the platform database in onComplete, before the message is
     * posted, so they are ready when the handler runs.
     */
    private String platformUserId;
    private String platformUserName;
    private String platformUserHead;
    /**
     * Created on the UI thread while the activity is constructed, so handleMessage runs there and
     * can show toasts and call the presenter whatever thread ShareSDK reports on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_AUTH_COMPLETE:
                    CustomToast.showMsgToast(LoginForPhoneActivity.this, "6", "授权成功");
                    plafformName = (String) msg.obj;
                    // Maps the ShareSDK platform name to the short code the presenter expects, for
                    // example "QQ" to "qq"; a name outside these three makes no presenter call.
                    switch (plafformName) {
                        case "Wechat":
                            L.e("------" + platformUserId);
                            L.e(platformUserName);
                            L.e(platformUserHead);
                            mPresent.checkUserOtherLogin("wx", platformUserId, 1002);
                            break;
                        case "QQ":
                            mPresent.checkUserOtherLogin("qq", platformUserId, 1002);
                            break;
                        case "SinaWeibo":
                            mPresent.checkUserOtherLogin("wb", platformUserId, 1002);
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Only user-info results are forwarded; other actions are logged and dropped.
     */
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        L.e("--------程序走到这里吗？----------" + action);
        if (action == Platform.ACTION_USER_INFOR) {
            Message msg = new Message();
            msg.what = MSG_AUTH_COMPLETE;
            msg.obj = platform.getName();


            // These fields must be filled before handler.sendMessage, because the handler reads
            // platformUserId as soon as it processes the message.
            platformUserId = platform.getDb().getUserId();
            platformUserName = platform.getDb().getUserName();
            platformUserHead = platform.getDb().getUserIcon();
            handler.sendMessage(msg);

        }
    }

    /**
     * Forwards a user-info error to the handler as MSG_AUTH_ERROR, where no branch matches it.
     */
    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        if (action == Platform.ACTION_USER_INFOR) {
            handler.sendEmptyMessage(MSG_AUTH_ERROR);
        }
    }

    /**
     * Forwards a user-info cancellation to the handler as MSG_AUTH_CANCEL, where likewise no
     * branch matches it.
     */
    @Override
    public void onCancel(Platform platform, int action) {
        if (action == Platform.ACTION_USER_INFOR) {
            handler.sendEmptyMessage(MSG_AUTH_CANCEL);
        }
    }
}
