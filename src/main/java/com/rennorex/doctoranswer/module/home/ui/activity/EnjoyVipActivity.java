/*
 * Shows the user's membership level. The stored token is read in initView, and each onResume asks
 * the presenter for level data. getMyLevel then puts the nickname, level name and badge image into
 * the header and a list of top levels into the RecyclerView. The presenter is attached in initView
 * and detached in onDestroy, and lifecycle calls reach the AgentWeb field only when it is
 * non-null.
 */
package com.rennorex.doctoranswer.module.home.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.MyLevelEntity;
import com.rennorex.doctoranswer.module.my.presenter.MyLevelPresenter;
import com.rennorex.doctoranswer.module.my.ui.adapter.MyEnjoyVipAdapter;
import com.rennorex.doctoranswer.module.my.view.MyLevelView;
import com.rennorex.doctoranswer.utils.GlideApp;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.utils.SpacesItemDecoration;
import com.rennorex.doctoranswer.widget.CircleImageView;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.just.library.AgentWeb;

import java.util.List;

/**
 * 享受VIP服务
 */
public class EnjoyVipActivity extends BaseActivity<MyLevelView, MyLevelPresenter<MyLevelView>> implements MyLevelView {

    @BindView(R.id.network_top_ll)
    LinearLayout networkTopLl;
    @BindView(R.id.left_back_id)
    RelativeLayout leftBackId;
    @BindView(R.id.left_title_id)
    TextView leftTitleId;
    @BindView(R.id.title_id)
    TextView titleId;
    @BindView(R.id.save_id)
    TextView saveId;
    @BindView(R.id.title_search)
    ImageView titleSearch;
    @BindView(R.id.btn_answer_msg)
    Button btnAnswerMsg;
    @BindView(R.id.mem_ser_head_id)
    CircleImageView memSerHeadId;
    @BindView(R.id.no_membership_name)
    TextView noMembershipName;
    @BindView(R.id.no_membership_level_tip)
    TextView noMembershipLevelTip;
    @BindView(R.id.no_membership_rl)
    RelativeLayout noMembershipRl;
    @BindView(R.id.recycle_view_id)
    RecyclerView recycleViewId;
    @BindView(R.id.txt_mylevel)
    TextView txtMylevel;
    private String token;
    private MyEnjoyVipAdapter vipAdapter;
    private AgentWeb mAgentWeb;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_enjoy_vip;
    }

    @Override
    protected void initView() {
        // Pairs with detach in onDestroy, bracketing the requests sent from onResume.
        mPresent.attachView(this);
        showLeftTv();
        setLeftTv("健康会员");
        String userId = (String) SharedPreferenceUtil.get(this, "userid", "");
        // Empty string when nothing is stored; onResume sends this value with every request.
        token = (String) SharedPreferenceUtil.get(this,"token","");
        //设置布局

        recycleViewId.setLayoutManager(new LinearLayoutManager(this));
        // Added once here rather than in onResume, because RecyclerView keeps every decoration
        // added and repeated adds would widen the gaps.
        recycleViewId.addItemDecoration(new SpacesItemDecoration(20));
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

        // Runs on every return to the foreground, so the level data and list are fetched again
        // each time.
        mPresent.getMyLevel(token,1002);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            //页面消失，执行WebView 的销毁流程，清理缓存等。
            mAgentWeb.clearWebCache();
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        mPresent.detach();
        super.onDestroy();
    }

    @Override
    protected MyLevelPresenter<MyLevelView> createPresent() {
        return new MyLevelPresenter<MyLevelView>(this);
    }

    @OnClick(R.id.left_back_id)
    public void onViewClicked() {
        this.finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode,event);
    }

    @Override
    public void getMyLevel(MyLevelEntity levelEntity) {
        String status = levelEntity.getStatus();
        if (TextUtils.isEmpty(status)) {
            return;
        }
        // Only "6" and "9" are handled; other statuses change nothing on screen.
        switch (status) {
            case "6":
                // All four values come from the same level object inside the response data.
                String badge_url = levelEntity.getData().getLevel().getHeadportrait();
                String level_name = levelEntity.getData().getLevel().getLevelname();
                String due_date = levelEntity.getData().getLevel().getDueDate();
                String nickname = levelEntity.getData().getLevel().getNickname();
                noMembershipLevelTip.setText(level_name);
                GlideApp.with(getApplicationContext()).load("http://cdn.example/" + badge_url).into(memSerHeadId);
                noMembershipName.setText(nickname);
                //最高等级
                List<MyLevelEntity.DataBean.TopLevelBean> levelBeanList = levelEntity.getData().getTopLevel();
                // A null or empty list skips the adapter, so a list set on an earlier resume stays
                // visible.
                if (levelBeanList!=null&&!(levelBeanList.size() <= 0)) {
                    vipAdapter = new MyEnjoyVipAdapter(this,levelBeanList);
                    recycleViewId.setAdapter(vipAdapter);
                }
                break;
            case "9":
                // Shows the server's message for status "9".
                CustomToast.showMsgToast(this, status, levelEntity.getMsg());
                break;
        }
    }
}
