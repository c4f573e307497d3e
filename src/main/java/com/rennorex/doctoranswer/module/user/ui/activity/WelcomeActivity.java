/*
 * Entry screen that offers third-party sign-in through ShareSDK for WeChat, Sina Weibo and QQ,
 * plus buttons that open registration, phone login and the agreement page. A platform button
 * clears any stored authorization, makes this activity the listener and requests the user's info.
 * onComplete saves the platform user id, name and avatar in fields and posts a message to the
 * handler, which maps the platform name to a code and calls the presenter's otherLogin. The
 * presenter answers through otherLogin, whose status string chooses between showing a message,
 * opening phone registration with the platform data, opening password login, or saving the token
 * and moving to the main screen. plafformName is set in the handler just before the presenter
 * call, so it is ready when the status "3" branch reads it.
 */
package com.rennorex.doctoranswer.module.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.rennorex.doctoranswer.bean.OtherLoginEntity;
import com.rennorex.doctoranswer.module.my.ui.activity.StaticPageActivity;
import com.rennorex.doctoranswer.module.user.presenter.OtherLoginPresenter;
import com.rennorex.doctoranswer.module.user.view.OtherLoginView;
import com.rennorex.doctoranswer.utils.ActivityUtil;
import com.rennorex.doctoranswer.utils.L;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CustomToast;

import java.util.HashMap;

public class WelcomeActivity extends BaseActivity<OtherLoginView, OtherLoginPresenter<OtherLoginView>> implements OtherLoginView, PlatformActionListener {
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.btn_login_reg)
    Button btnLoginReg;
    @BindView(R.id.btn_login_login)
    Button btnLoginLogin;
    @BindView(R.id.rl_login_loginmode)
    RelativeLayout rlLoginLoginmode;
    @BindView(R.id.tv_login_kjdl)
    TextView tvLoginKjdl;
    @BindView(R.id.tv_login_xieyi)
    TextView tvLoginXieyi;
    /**
     * Name of the platform that last completed authorization, copied from the message in
     * handleMessage; the status "3" branch of otherLogin passes it on as loginPlatform.
     */
    private String plafformName;
    /**
     * These three fields are written in onComplete just before the message is posted, and read
     * later by handleMessage and otherLogin.
     */
    private String platformUserId;//第三方的UserId
    private String platformUserName;//第三方的用户名
    private String platformUserHead;//第三方的用户头像
    /**
     * 初始化持有一个Handler对象
     */
    private static final int MSG_AUTH_COMPLETE = 1;
    private static final int MSG_AUTH_CANCEL = 2;
    private static final int MSG_AUTH_ERROR = 3;
    /**
     * A Handler built with no Looper argument binds to the Looper of the thread running this field
     * initializer, the one creating the activity, so the toast and presenter call in handleMessage
     * run there, whichever thread delivered the ShareSDK callback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_AUTH_COMPLETE://完成
                    CustomToast.showMsgToast(WelcomeActivity.this, "6", "授权成功");
                    // msg.obj holds the platform.getName() value set in onComplete; the name picks
                    // the second argument to otherLogin, e.g. "QQ" gives 2, and an unmatched name
                    // makes no call at all.
                    plafformName = (String) msg.obj;
                    switch (plafformName) {
                        case "Wechat":
                            L.e(platformUserId);
                            L.e(platformUserName);
                            L.e(platformUserHead);
                            mPresent.otherLogin(1002, 1, platformUserId, platformUserName, platformUserHead);
                            break;
                        case "QQ":
                            mPresent.otherLogin(1002, 2, platformUserId, platformUserName, platformUserHead);
                            break;
                        case "SinaWeibo":
                            mPresent.otherLogin(1002, 3, platformUserId, platformUserName, platformUserHead);
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * One handler for all six clickable views: the three platform buttons share loginValidate, and
     * the others open screens, passing a Bundle where needed.
     */
    @OnClick({R.id.btn_login_weixin, R.id.btn_login_weibo, R.id.btn_login_qq, R.id.btn_login_reg, R.id.btn_login_login, R.id.tv_login_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login_weixin:
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                loginValidate(wechat);
                break;
            case R.id.btn_login_weibo:
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                loginValidate(weibo);
                break;
            case R.id.btn_login_qq:
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                loginValidate(qq);
                break;
            case R.id.btn_login_reg:
                // Plain registration sends type 0 with empty loginPlatform and partercode under
                // the key "bun", the same keys the status "3" branch of otherLogin fills with
                // platform data.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);//注册
                bundle.putString("loginPlatform", "");
                bundle.putString("partercode", "");
                ActivityUtil.startActivity(WelcomeActivity.this, LoginReginActiviy.class, "bun", bundle);
                break;
            case R.id.btn_login_login:
                startActivity(LoginForPhoneActivity.class);//快捷登陆
                break;
            case R.id.tv_login_xieyi:
                // The agreement page receives type "1001" and a page url, wrapped under the key
                // "params".
                Bundle bundle_xy = new Bundle();
                bundle_xy.putString("type", "1001");
                bundle_xy.putString("url", "http://doctor-app.example/web/static/registerRule.html");
                ActivityUtil.startActivity(WelcomeActivity.this, StaticPageActivity.class, "params", bundle_xy);
                break;
        }
    }

    /**
     * 检测登陆的第三方接口
     */
    private void loginValidate(Platform plat) {
        // A null platform does nothing, so no callback follows.
        if (plat != null) {
            // Removing a still-valid account forces a fresh authorization on every tap instead of
            // reusing the stored one.
            if (plat.isAuthValid()) {
                plat.removeAccount(true);
            }
            plat.SSOSetting(false);
            // The listener must be set before showUser, or the result callbacks would not reach
            // this activity.
            plat.setPlatformActionListener(this); //去授权
            // The request ends in onComplete, onError or onCancel with action ACTION_USER_INFOR,
            // the only action those callbacks react to.
            plat.showUser(null);//授权并获取用户信息
        }
    }

    //第三方授权回调
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Other action codes are ignored; the id, name and avatar are read from platform.getDb()
        // and stored before sendMessage so that handleMessage sees them.
        if (i == Platform.ACTION_USER_INFOR) {
            Message msg = new Message();
            msg.what = MSG_AUTH_COMPLETE;
            msg.obj = platform.getName();
            platformUserId = platform.getDb().getUserId();//用户Id
            platformUserName = platform.getDb().getUserName();//用户名称
            platformUserHead = platform.getDb().getUserIcon();//用户头像
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Error and cancel are posted as bare message codes carrying no platform name.
        if (i == Platform.ACTION_USER_INFOR) {
            handler.sendEmptyMessage(MSG_AUTH_ERROR);
        }
    }

    @Override
    public void onCancel(Platform platform, int i) {
        if (i == Platform.ACTION_USER_INFOR) {
            handler.sendEmptyMessage(MSG_AUTH_CANCEL);
        }
    }

    @Override
    protected OtherLoginPresenter<OtherLoginView> createPresent() {
        // The presenter is built with this activity as its OtherLoginView, so the login result
        // comes back through otherLogin below.
        return new OtherLoginPresenter<>(WelcomeActivity.this);
    }

    @Override
    public void otherLogin(OtherLoginEntity otherLoginEntity) {
        // A null or empty status, or any code outside the five cases, leaves the screen unchanged;
        // "9" and "5" both toast the returned message with the same first argument "9".
        String status = otherLoginEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "9":
                    CustomToast.showMsgToast(WelcomeActivity.this, "9", otherLoginEntity.getMsg());
                    break;
                case "3"://跳转到登陆页
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);//其他登陆的注册
                    bundle.putString("loginPlatform", plafformName);
                    bundle.putString("partercode", platformUserId);
                    bundle.putString("oauthsk", platformUserId);
                    ActivityUtil.startActivity(this, LoginRegPhoneActivity.class, "bun", bundle);
                    break;
                case "4"://密码登陆界面
                    // The stored phone defaults to null when none was saved, and is passed on as
                    // the "phone" extra either way.
                    String userPhone = (String) SharedPreferenceUtil.get(WelcomeActivity.this, "phone", null);
                    Intent intent = new Intent(WelcomeActivity.this, LoginRegPassActivity.class);
                    intent.putExtra("phone", userPhone);
                    startActivity(intent);
                    break;
                case "5":
                    CustomToast.showMsgToast(WelcomeActivity.this, "9", otherLoginEntity.getMsg());
                    break;
                case "6":
                    // The token is stored before MainActivity starts, and finish() removes this
                    // screen so Back does not return to it.
                    SharedPreferenceUtil.put(WelcomeActivity.this, "token", otherLoginEntity.getData().getToken());
                    ActivityUtil.startActivity(WelcomeActivity.this, MainActivity.class);
                    finish();
                    break;
            }
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from another screen, so the no-network toast
        // repeats whenever inspectNet() reports false.
        if (!inspectNet()) {
            CustomToast.showMsgToast(WelcomeActivity.this, "9", "当前网络不可用，请检查您的网络设置");
        }
    }
}
