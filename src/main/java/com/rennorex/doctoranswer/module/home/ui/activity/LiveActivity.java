/*
 * Shows a live page in an AgentWeb view placed inside bootView. It loads the "jumpurl" intent
 * extra, or a fixed default page when that extra is missing or empty. The activity's pause, resume
 * and destroy events are forwarded to AgentWeb's lifecycle, and the web cache is cleared on
 * destroy. AgentWeb gets the first chance at each key press. The screen uses no presenter.
 */
package com.rennorex.doctoranswer.module.home.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.just.library.AgentWeb;

public class LiveActivity extends BaseActivity {
    @BindView(R.id.boot_view)
    LinearLayout bootView;
    /**
     * Built in initView; the lifecycle methods check it for null before use.
     */
    private AgentWeb mAgentWeb;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_static_page;
    }

    @Override
    protected void initView() {
        showLeftTv();
        setLeftTv("直播界面");
        //开启直播的的URL
        String jumpurl = getIntent().getStringExtra("jumpurl");
        String userId = (String) SharedPreferenceUtil.get(this, "userid", "553");
        // TextUtils.isEmpty treats both a missing extra (null) and an empty string as "no URL", so
        // either falls back to the default page.
        if (TextUtils.isEmpty(jumpurl)) {
            mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(bootView, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams
                    .useDefaultIndicator()// 使用默认进度条
                    .setIndicatorColor(R.color.color_5f)
                    .createAgentWeb()
                    .ready()
                    .go("http://live.example/web/live/getLive.html");
        } else {
            mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(bootView, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams
                    .useDefaultIndicator()// 使用默认进度条
                    .setIndicatorColor(R.color.color_5f)
                    .createAgentWeb()
                    .ready()
                    .go(jumpurl);
        }

    }

    @OnClick({R.id.left_back_id})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onPause() {
        if (mAgentWeb != null) {
            // The web view is paused before the activity's own onPause runs.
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
            // The cache is cleared before AgentWeb's destroy, while the web view still exists.
            mAgentWeb.clearWebCache();
            mAgentWeb.getWebLifeCycle().onDestroy();
        }

        super.onDestroy();
    }

    @Override
    protected IBasePresenter createPresent() {
        // The page needs no presenter, so none is created.
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // When AgentWeb consumes the key, returning true stops the activity's default handling,
        // such as finishing on Back.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
