/*
 * Shows the notice page for customised video inside an embedded web view and lets the user either
 * go on to the expert answer form or choose to skip the notice next time. The web view is created
 * in initView and follows the activity's pause, resume and destroy calls. Skipping sends the saved
 * login token to the presenter and records a local flag at once; the server's answer comes back
 * through ignoreXieyi as a status string that picks a toast or an app exit.
 */
package com.rennorex.doctoranswer.module.answer.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.answer.iview.IgnorexieyiView;
import com.rennorex.doctoranswer.module.answer.presenter.IgnoreXieyiPresenter;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.just.library.AgentWeb;

/**
 * 定制视频须知
 */
public class CustomizationVideoH5Activity extends BaseActivity<IgnorexieyiView,IgnoreXieyiPresenter<IgnorexieyiView>>implements IgnorexieyiView {


    @BindView(R.id.boot_view)
    LinearLayout bootView;
    /**
     * Created in initView; the lifecycle methods check it for null, so they are safe if setup did
     * not finish.
     */
    private AgentWeb mAgentWeb;
    private String token;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_customization_video_h5;
    }


    @Override
    protected void initView() {
        mPresent.attachView(this);
        showLeftTv();
        setLeftTv("定制视频·须知");
        showRightTv();
        setRightTv("下次忽略");

        // Falls back to the string "0" when no token has been saved.
        token = (String) SharedPreferenceUtil.get(this, "token", "0");

        // The -1 width and height fill the parent layout with the web page.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(bootView, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setIndicatorColor(R.color.color_5f)
                .createAgentWeb()
                .ready()
                .go("http://www.app-host.example/bsmy-manager-web/page/xiacihulue");
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity's own pause and resumed after the activity's
        // resume.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
    }

    @Override
    protected IgnoreXieyiPresenter<IgnorexieyiView> createPresent() {
        return new IgnoreXieyiPresenter<IgnorexieyiView>(this);
    }

    @Override
    protected void onDestroy() {
        // Web view teardown runs before the activity is destroyed.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Gives the web view first use of keys such as back, so in-page history is walked before
        // the activity handles the key.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @OnClick({R.id.left_back_id, R.id.ding_zhi_but,R.id.save_id})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_back_id:
                finish();
                break;

            case R.id.ding_zhi_but:
                startActivity(new Intent(this,ExpertAnswerActivity.class));
                break;

            case R.id.save_id:
                // The local flag is written right after the request is sent, without waiting for
                // its result, so it is set even if the request fails.
                mPresent.ignoreXieyi(1002,token);
                SharedPreferenceUtil.put(this,"shipinxuzhi",1+"");

                break;

        }
    }

    @Override
    public void ignoreXieyi(ResultBaseEntity resultBaseEntity){

        String status = resultBaseEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            // Status "6" shows a fixed success message, "9" and "5" show the server's message, "0"
            // exits the app; any other status is ignored with no feedback.
            switch (status) {
                case "6":
                    CustomToast.showMsgToast(this, status, "忽略成功");

                    break;
                case "9":
                    CustomToast.showMsgToast(this, status, resultBaseEntity.getMsg());
                    break;
                case "0":
                    ExitAppUtil.exitApp(this);
                    break;
                case "5":
                    CustomToast.showMsgToast(this, status, resultBaseEntity.getMsg());
                    break;
            }
        }


    }
}
