/*
 * Shows a web page inside this screen. On setup it reads the stored user id and loads a page into
 * an AgentWeb view placed in bootView, with that id added as a query parameter. Pause, resume and
 * destroy are passed on to the web view. The hardware back key first steps back through web
 * history; the header back button closes the screen at once.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.just.library.AgentWeb;

public class WramthVipActivity extends BaseActivity {

    @BindView(R.id.left_back_id)
    RelativeLayout leftBackId;
    @BindView(R.id.left_title_id)
    TextView leftTitleId;
    @BindView(R.id.boot_view)
    LinearLayout bootView;
    private AgentWeb mAgentWeb;

    @Override
    protected IBasePresenter createPresent() {
        // No presenter is needed, since all content comes from the web page.
        return null;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_warmth_vip;
    }

    @Override
    protected void initView() {
        super.initView();
        leftTitleId.setVisibility(View.VISIBLE);
        leftTitleId.setText("暖意会员");
        // Falls back to an empty string when no id is stored, so the page then loads with an empty
        // userid parameter.
        String userid = (String) SharedPreferenceUtil.get(this, "userid", "");
        // Integer.valueOf parses the id, so a stored "0042" is sent as 42, and a non-numeric id
        // throws NumberFormatException.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(bootView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setIndicatorColor(R.color.color_5f)
                .createAgentWeb()
                .ready()
                .go("http://www.health-portal.example/bsmy-manager-web/h/nuanyi?userid=" + (userid.isEmpty() ? "" : Integer.valueOf(userid)));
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
    protected void initData() {
        super.initData();

    }

    @OnClick(R.id.left_back_id)
    public void onViewClicked() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // back() is true when the web view moved back in its history, so the key is consumed.
            // Otherwise the default handling closes the activity.
            if (mAgentWeb.back()) {
                return true;
            }//返回键回退。

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            // Clears the web cache before the web view is destroyed.
            mAgentWeb.clearWebCache();
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity.
        ButterKnife.bind(this);
    }
}
