/*
 * Shows the user's subscribed subjects in a pull-to-refresh list. onResume and the
 * SmartRefreshLayout listeners call the presenter with the constant 1002, the stored token and a
 * mode flag (refresh or loadMore). The answer comes back through getMySubject, which branches on
 * the response status. It fills the adapter, toggles the empty view and closes whichever animation
 * that mode started. The token is read once in initView, and the presenter is attached there and
 * detached in onDestroy.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.MySubjectEntity;
import com.rennorex.doctoranswer.module.my.presenter.MySubjectPresenter;
import com.rennorex.doctoranswer.module.my.ui.adapter.MySubjectAdapter;
import com.rennorex.doctoranswer.module.my.view.MySubjectView;
import com.rennorex.doctoranswer.utils.ActivityUtil;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.PullDownRefreshUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.footer.CustomFooter;
import com.rennorex.doctoranswer.widget.header.CustomHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的专题：用户已订阅的专题（Subscription&a=user_subscription），点击打开专题详情
 */
public class MySubjectActivity extends BaseActivity<MySubjectView, MySubjectPresenter<MySubjectView>> implements MySubjectView {

    @BindView(R.id.recycle_view_id)
    RecyclerView recycleViewId;
    @BindView(R.id.custom_footer)
    CustomFooter customFooter;
    @BindView(R.id.smart_refresh_layout_id)
    SmartRefreshLayout smartRefreshLayoutId;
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

    private MySubjectAdapter mySubjectAdapter;
    /**
     * Read from SharedPreferences once in initView, defaulting to "0" when nothing is stored; sent
     * with every request.
     */
    private String token;
    /**
     * Mode flags passed to the presenter and echoed back as type in getMySubject, so the callback
     * knows which animation to end; the two values must stay distinct.
     */
    int refresh = 1;
    int loadMore = 2;

    @Override
    protected MySubjectPresenter<MySubjectView> createPresent() {
        return new MySubjectPresenter<>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_subject;
    }

    @Override
    protected void initView() {
        super.initView();
        mPresent.attachView(this);
        showLeftTv();
        setLeftTv(getString(R.string.my_subject_title));
        token = (String) SharedPreferenceUtil.get(this, "token", "0");
        //垂直列表布局
        recycleViewId.setLayoutManager(new LinearLayoutManager(this));
        mySubjectAdapter = new MySubjectAdapter(this);
        recycleViewId.setAdapter(mySubjectAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The offline banner is re-checked on every resume. The list is fetched again each time
        // the screen returns, for example after coming back from BuySubjectActivity.
        networkTopLl.setVisibility(isNetConnected() ? View.GONE : View.VISIBLE);
        //请求数据
        mPresent.getMySubject(1002, token, refresh);
    }

    @Override
    protected void addListener() {
        super.addListener();
        // The header is looked up by id rather than bound and may be missing, so its pull and
        // refreshing hooks are set only when it is found.
        final CustomHeader customHeader = (CustomHeader) findViewById(R.id.custom_header);
        if (customHeader != null) {
            customHeader.setOnPullDown(new CustomHeader.PullDown() {
                @Override
                public void pullDownRefresh(int offset) {
                    PullDownRefreshUtil.getPullDownRefreshOffset(customHeader, offset, MySubjectActivity.this);
                }
            });
            customHeader.setOnRefreshing(new CustomHeader.Refreshing() {
                @Override
                public void onRefreshing() {
                    customHeader.setProgressResource(R.drawable.d_refreshing);
                }
            });
        }
        customFooter.setOnLoadingMore(new CustomFooter.LoadingMore() {
            @Override
            public void onLoadingMore() {
                //加载更多回调
                customFooter.setProgressResource(R.drawable.d_loading_more);
            }
        });
        // Pull-down and pull-up send the same request; only the mode flag differs, and
        // getMySubject uses it to decide whether more can be loaded afterwards.
        smartRefreshLayoutId.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresent.getMySubject(1002, token, refresh);
            }
        });
        smartRefreshLayoutId.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPresent.getMySubject(1002, token, loadMore);
            }
        });
    }

    /**
     * Status "6" takes the data branch, and "9" and "5" end the animation and toast the server
     * message. "0" exits through ExitAppUtil without ending the animation. Any other status, or an
     * empty one, only ends the animation.
     */
    @Override
    public void getMySubject(MySubjectEntity entity, int type) {
        String status = entity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6":
                    List<MySubjectEntity.DataBean> list = entity.getData();
                    // A null data list is treated as empty, so the adapter and the empty view
                    // still update.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    //接口一次返回全部已订阅专题，刷新和加载更多都用整份列表替换，避免重复
                    mySubjectAdapter.refreshData(list);
                    showNoData(list.isEmpty());
                    // A refresh re-enables load-more, and a load-more marks it finished. For
                    // example, a pull-down followed by a pull-up leaves load-more finished until
                    // the next pull-down or resume.
                    if (type == refresh) {
                        smartRefreshLayoutId.finishRefresh();
                        smartRefreshLayoutId.setLoadmoreFinished(false);
                    } else if (type == loadMore) {
                        smartRefreshLayoutId.finishLoadmore();
                        //已经全部加载
                        smartRefreshLayoutId.setLoadmoreFinished(true);
                    }
                    break;
                case "9":
                    finishRefreshOrLoad(type);
                    CustomToast.showMsgToast(this, status, entity.getMsg());
                    break;
                case "5":
                    finishRefreshOrLoad(type);
                    CustomToast.showMsgToast(this, status, entity.getMsg());
                    break;
                case "0":
                    //重新登录
                    ExitAppUtil.exitApp(this);
                    break;
                default:
                    finishRefreshOrLoad(type);
                    break;
            }
        } else {
            finishRefreshOrLoad(type);
        }
    }

    @OnClick({R.id.left_back_id, R.id.get_more_subject_but})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_back_id:
                finish();
                break;
            case R.id.get_more_subject_but:
                //获取更多专题
                ActivityUtil.startActivity(this, BuySubjectActivity.class);
                break;
        }
    }

    /**
     * Ends only the animation that matches the mode; a type equal to neither flag ends nothing.
     */
    private void finishRefreshOrLoad(int type) {
        if (type == refresh) {
            smartRefreshLayoutId.finishRefresh();
        } else if (type == loadMore) {
            smartRefreshLayoutId.finishLoadmore();
        }
    }

    /**
     * The empty-state view is looked up on each call and skipped if the layout does not have it.
     */
    private void showNoData(boolean empty) {
        View noData = findViewById(R.id.my_subject_no_data_tv);
        if (noData != null) {
            noData.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Reports connected only when an active network exists and is connected; a missing
     * ConnectivityManager counts as offline.
     */
    private boolean isNetConnected() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initView.
        mPresent.detach();
    }
}
