package com.rennorex.doctoranswer.module.answer.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.library.AgentWeb;
import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.base.view.BaseActivity;

/**
 * 发现页入口打开的网页：Bundle flag{jumpurl, title}
 */
public class FindH5Activity extends BaseActivity {
    @BindView(R.id.boot_view)
    LinearLayout bootView;
    private AgentWeb mAgentWeb;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_static_page;
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getBundleExtra("flag");
        if (bundle == null) {
            bundle = new Bundle();
        }
        showLeftTv();
        setLeftTv(bundle.getString("title", ""));
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(bootView, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setIndicatorColor(R.color.color_5f)
                .createAgentWeb()
                .ready()
                .go(bundle.getString("jumpurl", ""));
    }

    @OnClick({R.id.left_back_id})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    protected IBasePresenter createPresent() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
