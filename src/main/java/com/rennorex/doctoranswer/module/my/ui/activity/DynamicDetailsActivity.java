package com.rennorex.doctoranswer.module.my.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.library.AgentWeb;
import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.base.view.BaseActivity;

/**
 * 公告详情：公告的 isjump=1 时打开 jumpurl 网页
 */
public class DynamicDetailsActivity extends BaseActivity {
    @BindView(R.id.boot_view)
    LinearLayout bootView;
    private AgentWeb mAgentWeb;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_static_page;
    }

    @Override
    protected void initView() {
        showLeftTv();
        setLeftTv(getString(R.string.dynamic_details_title));
        String jumpurl = getIntent().getStringExtra("jumpurl");
        if (TextUtils.isEmpty(jumpurl)) {
            return;
        }
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(bootView, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setIndicatorColor(R.color.color_5f)
                .createAgentWeb()
                .ready()
                .go(jumpurl);
    }

    @OnClick({R.id.left_back_id})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onPause() {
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
            mAgentWeb.clearWebCache();
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected IBasePresenter createPresent() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
