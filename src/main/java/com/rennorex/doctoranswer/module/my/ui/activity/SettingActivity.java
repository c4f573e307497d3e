/*
 * Settings screen that turns taps on its rows into screen launches, a confirm dialog or presenter
 * requests, and handles the two presenter results through the ExitAppView callbacks. initView
 * reads the saved token from shared preferences, the phone number from the launching intent and
 * the installed version name. Later clicks use these three fields: the phone number goes to the
 * password-verify screen, the version name to the version check and the token to the logout
 * request. createPresent supplies the presenter held in mPresent, which is attached in initView
 * and detached in onDestroy.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.AppVersionEntity;
import com.rennorex.doctoranswer.bean.ExitAppEntity;
import com.rennorex.doctoranswer.module.my.presenter.ExipAppPresenter;
import com.rennorex.doctoranswer.module.my.view.ExitAppView;
import com.rennorex.doctoranswer.utils.ActivityUtil;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CustomToast;

/**
 * 设置：修改登录密码（先验证登录密码）、隐私协议、软件许可协议、检查版本、退出登录
 */
public class SettingActivity extends BaseActivity<ExitAppView, ExipAppPresenter<ExitAppView>> implements ExitAppView {

    @BindView(R.id.setting_change_pass_rl)
    RelativeLayout settingChangePassRl;
    @BindView(R.id.setting_privacy_rl)
    RelativeLayout settingPrivacyRl;
    @BindView(R.id.setting_licence_rl)
    RelativeLayout settingLicenceRl;
    @BindView(R.id.setting_version_rl)
    RelativeLayout settingVersionRl;
    @BindView(R.id.setting_version_tv)
    TextView settingVersionTv;
    @BindView(R.id.setting_exit_but)
    Button settingExitBut;

    /**
     * Read with default "0" when no token is saved, and sent unchanged with the logout request.
     */
    private String token;
    /**
     * Null when the launching intent carries no "cellphone" extra, and passed on as is to the
     * password-verify screen.
     */
    private String cellphone;
    /**
     * Empty when the package lookup fails, so the label then shows only "V".
     */
    private String versionName;

    @Override
    protected ExipAppPresenter<ExitAppView> createPresent() {
        return new ExipAppPresenter<>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        // Attached before any row can be tapped, and undone by detach in onDestroy.
        mPresent.attachView(this);
        showLeftTv();
        setLeftTv(getString(R.string.setting_title));
        token = (String) SharedPreferenceUtil.get(this, "token", "0");
        cellphone = getIntent().getStringExtra("cellphone");
        versionName = getVersionName();
        settingVersionTv.setText("V" + versionName);
    }

    /**
     * One ButterKnife handler for the back button and all five rows. Each case only finishes,
     * starts a screen, opens a dialog or calls the presenter, so nothing is returned to the
     * caller.
     */
    @OnClick({R.id.left_back_id, R.id.setting_change_pass_rl, R.id.setting_privacy_rl, R.id.setting_licence_rl,
            R.id.setting_version_rl, R.id.setting_exit_but})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_back_id:
                finish();
                break;
            case R.id.setting_change_pass_rl:
                //修改登录密码：先验证原登录密码，再设置新密码
                Bundle bundle = new Bundle();
                // The flag 1 and the phone number go into a nested Bundle stored under key
                // "bundle", so the target screen must read it with getBundleExtra("bundle") and
                // not from top-level extras.
                bundle.putInt("setPass", 1);
                bundle.putString("cellphone", cellphone);
                ActivityUtil.startActivity(this, VerifyPasswordActivity.class, "bundle", bundle);
                break;
            case R.id.setting_privacy_rl:
                //隐私协议
                Bundle privacy = new Bundle();
                // The privacy and licence rows open the same static-page screen with a Bundle
                // under "params" that holds a type code and a page address; only those two values
                // differ between the rows.
                privacy.putString("type", "1006");
                privacy.putString("url", "http://app.example/web/static/intimity.html");
                ActivityUtil.startActivity(this, StaticPageActivity.class, "params", privacy);
                break;
            case R.id.setting_licence_rl:
                //软件许可及使用协议
                Bundle licence = new Bundle();
                licence.putString("type", "1007");
                licence.putString("url", "http://app.example/web/static/softwareLicensing.html");
                ActivityUtil.startActivity(this, StaticPageActivity.class, "params", licence);
                break;
            case R.id.setting_version_rl:
                //检查版本
                if (inspectNet()) {
                    mPresent.getAppVersion(1002, 1, versionName);
                }
                break;
            case R.id.setting_exit_but:
                //退出登录
                new AlertDialog.Builder(this)
                        .setMessage(getString(R.string.setting_exit_confirm))
                        .setNegativeButton(getString(R.string.setting_cancel), null)
                        .setPositiveButton(getString(R.string.setting_confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPresent.unregisterLogin(1002, token);
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * Dispatches on the result's status string. "6" and "0" both call ExitAppUtil.exitApp, "9" and
     * "5" show the returned message in a toast, and a null or empty status or any other value does
     * nothing.
     */
    @Override
    public void unregisterLogin(ExitAppEntity exitAppEntity) {
        String status = exitAppEntity.getStatus();
        if (TextUtils.isEmpty(status)) {
            return;
        }
        switch (status) {
            case "6":
                //清除token，回到欢迎页
                ExitAppUtil.exitApp(this);
                break;
            case "9":
                CustomToast.showMsgToast(this, status, exitAppEntity.getMsg());
                break;
            case "5":
                CustomToast.showMsgToast(this, status, exitAppEntity.getMsg());
                break;
            case "0":
                ExitAppUtil.exitApp(this);
                break;
        }
    }

    /**
     * Uses the same status dispatch as unregisterLogin, except that "6" shows a toast and falls
     * back to the latest-version string resource when the message is empty; "0" still calls
     * ExitAppUtil.exitApp.
     */
    @Override
    public void getAppVersion(AppVersionEntity appVersionEntity) {
        String status = appVersionEntity.getStatus();
        if (TextUtils.isEmpty(status)) {
            return;
        }
        switch (status) {
            case "6":
                String msg = appVersionEntity.getMsg();
                CustomToast.showMsgToast(this, status, TextUtils.isEmpty(msg) ? getString(R.string.setting_latest_version) : msg);
                break;
            case "9":
                CustomToast.showMsgToast(this, status, appVersionEntity.getMsg());
                break;
            case "5":
                CustomToast.showMsgToast(this, status, appVersionEntity.getMsg());
                break;
            case "0":
                ExitAppUtil.exitApp(this);
                break;
        }
    }

    /**
     * Looks up this app's own package. On NameNotFoundException it returns the empty string, so
     * initView does not crash.
     */
    private String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detach();
    }
}
