/*
 * Shows a web page in an embedded AgentWeb view inside the layout's boot_view container, under a
 * header title picked from a type code passed in the launching intent. initView reads the intent's
 * "params" bundle, maps the type to a title, sets the title and then builds the web view and loads
 * the given url. The pause, resume and destroy callbacks forward to the web view's lifecycle.
 * showStaticPage, the view callback, reacts to a status string. The hardware back key steps back
 * through web history before the default back handling.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.StaticPageEntity;
import com.rennorex.doctoranswer.module.my.presenter.StaticPagePresenter;
import com.rennorex.doctoranswer.module.my.view.StaticPageView;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.just.library.AgentWeb;

public class StaticPageActivity extends BaseActivity<StaticPageView, StaticPagePresenter<StaticPageView>> implements StaticPageView {


    @BindView(R.id.boot_view)
    LinearLayout bootView;
    private String leftTitle;
    private AgentWeb mAgentWeb;

    private String staticType;
    private String staticFlag;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_static_page;
    }

    @Override
    protected StaticPagePresenter createPresent() {
        return new StaticPagePresenter<>(this);
    }

    @Override
    protected void initView() {
        showLeftTv();
        // The intent must carry a "params" bundle holding "type" and "url"; without the bundle,
        // bun is null and the next line throws.
        Bundle bun = getIntent().getBundleExtra("params");
        staticType = bun.getString("type");
        String url = bun.getString("url");

        // Each listed code sets its own title and copies the code into staticFlag, so "1004" gives
        // the points-rules title and flag "1004". A code not listed leaves both fields null. A
        // null type makes the string switch throw a NullPointerException.
        switch (staticType) {
            case "1001":
                leftTitle = "用户注册协议";
                staticFlag = "1001";
                break;
            case "1002":
                leftTitle = "会员须知";
                staticFlag = "1002";
                break;
            case "1003":
                leftTitle = "客服中心";
                staticFlag = "1003";
                break;
            case "1004":
                leftTitle = "积分规则";
                staticFlag = "1004";
                break;
            case "1005":
                leftTitle = "积分用途";
                staticFlag = "1005";
                break;
            case "1006":
                leftTitle = "隐私协议";
                staticFlag = "1006";
                break;
            case "1007":
                leftTitle = "软件许可及使用协议";
                staticFlag = "1007";
                break;
            case "1008":
                leftTitle = "关于最暖";
                staticFlag = "1008";
                break;
            case "1009":
                leftTitle = "提问须知";
                staticFlag = "1009";
                break;
            case "1010":
                leftTitle = "分享赢会员";
                staticFlag = "1010";
                break;
            case "1014":
                leftTitle = "服务详情";
                staticFlag = "1014";
                break;
            case "1015":
                leftTitle = "服务详情";
                staticFlag = "1015";
                break;
            case "1013":
                leftTitle = "关于暖币";
                staticFlag = "1013";
                break;

        }
        // The title is set before the web view is built, so the header shows even while the page
        // is loading.
        setLeftTv(leftTitle);
        // Fills bootView with the web view, adds the default progress indicator in color_5f and
        // starts loading url.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(bootView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setIndicatorColor(R.color.color_5f)
                .createAgentWeb()
                .ready()
                .go(url);


    }

    @Override
    protected void onPause() {
        // mAgentWeb is assigned only in initView, so this guard skips forwarding if the web view
        // was never built.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {


        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }

        super.onDestroy();
    }


    @Override
    public void showStaticPage(StaticPageEntity staticPageEntity) {
        // A null or empty status does nothing. "9" and "5" show the entity's message in a toast,
        // "0" marks a user who is not logged in and exits the app, and "6" or any other value is
        // ignored.
        String status = staticPageEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "9":
                    CustomToast.showMsgToast(this, status, staticPageEntity.getMsg());
                    break;
                case "0":
                    //用户未登录
                    ExitAppUtil.exitApp(this);

                    break;
                case "5":
                    CustomToast.showMsgToast(this, status, staticPageEntity.getMsg());
                    break;
                case "6":

                    break;
            }
        }


    }


    /**
     * The header back button closes the page at once, without stepping back through web history.
     */
    @OnClick(R.id.left_back_id)
    public void onViewClicked() {
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // back() returns true when the web view went to a previous page, which consumes the
            // key. Otherwise the default handling closes the activity.
            if (mAgentWeb.back()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
