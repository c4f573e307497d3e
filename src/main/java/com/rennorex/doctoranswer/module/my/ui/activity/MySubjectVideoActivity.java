/*
 * Lists the videos of one purchased subject page by page and opens a video's detail screen on tap.
 * initView attaches the view to the presenter and reads the stored token and the projectId extra.
 * initData requests page 1, and the answer arrives in getSubjectVideo with the same refresh or
 * loadMore flag that was sent. Refresh and load-more share the page counter, and
 * finishRefreshOrLoad stops the right spinner and undoes a failed page step.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.SubjectVideoEntity;
import com.rennorex.doctoranswer.module.home.ui.activity.VideoDetailsActivity;
import com.rennorex.doctoranswer.module.my.presenter.SubjectVideoPresenter;
import com.rennorex.doctoranswer.module.my.ui.adapter.SubjectVideoAdapter;
import com.rennorex.doctoranswer.module.my.view.SubjectVideoView;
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

import java.util.List;

/**
 * 专题视频：已购专题下的视频列表（Subscription&a=sub_video_list，分页），点击进入视频详情
 */
public class MySubjectVideoActivity extends BaseActivity<SubjectVideoView, SubjectVideoPresenter<SubjectVideoView>> implements SubjectVideoView {

    @BindView(R.id.custom_header)
    CustomHeader customHeader;
    @BindView(R.id.recycle_view_id)
    RecyclerView recycleViewId;
    @BindView(R.id.custom_footer)
    CustomFooter customFooter;
    @BindView(R.id.smart_refresh_layout_id)
    SmartRefreshLayout smartRefreshLayoutId;
    @BindView(R.id.subject_video_no_data_tv)
    TextView subjectVideoNoDataTv;

    private SubjectVideoAdapter subjectVideoAdapter;
    private String token;
    /**
     * Subject id from the intent, 0 when the extra is missing; sent with every page request.
     */
    private int projectId;
    /**
     * 1-based page: reset on refresh, raised before load more and lowered again when that load
     * fails.
     */
    int page = 1;
    /**
     * Page size; a returned page shorter than this ends load more.
     */
    int rows = 10;
    /**
     * refresh and loadMore are the flag values passed through getSubjectVideo to tell which
     * gesture a response answers.
     */
    int refresh = 1;
    int loadMore = 2;

    @Override
    protected SubjectVideoPresenter<SubjectVideoView> createPresent() {
        return new SubjectVideoPresenter<>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_subject_video;
    }

    @Override
    protected void initView() {
        super.initView();
        // Attached before initData issues the first request.
        mPresent.attachView(this);
        showLeftTv();
        setLeftTv(getString(R.string.subject_video_title));
        // The token falls back to "0" when none is stored.
        token = (String) SharedPreferenceUtil.get(this, "token", "0");
        projectId = getIntent().getIntExtra("projectId", 0);
        recycleViewId.setLayoutManager(new LinearLayoutManager(this));
        subjectVideoAdapter = new SubjectVideoAdapter(this);
        recycleViewId.setAdapter(subjectVideoAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresent.getSubjectVideo(1002, token, projectId, page, rows, refresh);
    }

    @Override
    protected void addListener() {
        super.addListener();
        // Tapping a row opens VideoDetailsActivity with the row's v_id as "videoid"; rows with a
        // null or empty v_id do nothing.
        subjectVideoAdapter.setOnItemClick(new SubjectVideoAdapter.onClickL() {
            @Override
            public void itemClick(SubjectVideoEntity.DataBean bean) {
                //视频详情
                if (bean != null && !TextUtils.isEmpty(bean.getV_id())) {
                    ActivityUtil.startActivity(MySubjectVideoActivity.this, VideoDetailsActivity.class, "videoid", bean.getV_id());
                }
            }
        });
        // Header and footer only change their progress images; the requests come from the
        // SmartRefreshLayout listeners below.
        customHeader.setOnPullDown(new CustomHeader.PullDown() {
            @Override
            public void pullDownRefresh(int offset) {
                PullDownRefreshUtil.getPullDownRefreshOffset(customHeader, offset, MySubjectVideoActivity.this);
            }
        });
        customHeader.setOnRefreshing(new CustomHeader.Refreshing() {
            @Override
            public void onRefreshing() {
                customHeader.setProgressResource(R.drawable.d_refreshing);
            }
        });
        customFooter.setOnLoadingMore(new CustomFooter.LoadingMore() {
            @Override
            public void onLoadingMore() {
                customFooter.setProgressResource(R.drawable.d_loading_more);
            }
        });
        smartRefreshLayoutId.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1.
                page = 1;
                mPresent.getSubjectVideo(1002, token, projectId, page, rows, refresh);
            }
        });
        smartRefreshLayoutId.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request so the next page is asked for; a failed answer lowers
                // it again.
                page += 1;
                mPresent.getSubjectVideo(1002, token, projectId, page, rows, loadMore);
            }
        });
    }

    @Override
    public void getSubjectVideo(SubjectVideoEntity entity, int type) {
        String status = entity.getStatus();
        // A missing status still stops the spinner and, for load more, rolls page back.
        if (TextUtils.isEmpty(status)) {
            finishRefreshOrLoad(type);
            return;
        }
        switch (status) {
            case "6":
                List<SubjectVideoEntity.DataBean> list = entity.getData();
                // Example with rows 10: a refresh returning 7 videos replaces the list and hides
                // the no-data text, then 7 < 10 turns load more off. A refresh returning 10 leaves
                // it on for page 2.
                if (list != null && list.size() > 0) {
                    if (type == refresh) {
                        subjectVideoNoDataTv.setVisibility(View.GONE);
                        subjectVideoAdapter.RefreshData(list);
                        smartRefreshLayoutId.finishRefresh();
                        // Turned back on after a previous end of list; the size check below may
                        // switch it off again.
                        smartRefreshLayoutId.setLoadmoreFinished(false);
                    } else {
                        subjectVideoAdapter.addAllData(list);
                        smartRefreshLayoutId.finishLoadmore();
                    }
                    if (list.size() < rows) {
                        smartRefreshLayoutId.setLoadmoreFinished(true);
                    }
                } else {
                    // An empty first page only reveals the no-data text. An empty later page shows
                    // a toast, ends load more and keeps page where it is.
                    if (type == refresh) {
                        subjectVideoNoDataTv.setVisibility(View.VISIBLE);
                        smartRefreshLayoutId.finishRefresh();
                    } else {
                        CustomToast.showMsgToast(this, "9", "暂无更多数据");
                        smartRefreshLayoutId.finishLoadmore();
                        smartRefreshLayoutId.setLoadmoreFinished(true);
                    }
                }
                break;
            case "9":
                finishRefreshOrLoad(type);
                // Statuses 9 and 5 show the server message in a toast after stopping the spinner;
                // 0 calls ExitAppUtil.exitApp and stops nothing.
                CustomToast.showMsgToast(this, status, entity.getMsg());
                break;
            case "5":
                finishRefreshOrLoad(type);
                CustomToast.showMsgToast(this, status, entity.getMsg());
                break;
            case "0":
                ExitAppUtil.exitApp(this);
                break;
            default:
                // Any other status only stops the spinner.
                finishRefreshOrLoad(type);
                break;
        }
    }

    /**
     * Undoes the page step of a failed load more. For example, page 4 failing drops page to 3, so
     * the next pull requests 4 again.
     */
    private void finishRefreshOrLoad(int type) {
        if (type == refresh) {
            smartRefreshLayoutId.finishRefresh();
        } else {
            page -= 1;
            smartRefreshLayoutId.finishLoadmore();
        }
    }

    @OnClick(R.id.left_back_id)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initView.
        mPresent.detach();
    }
}
