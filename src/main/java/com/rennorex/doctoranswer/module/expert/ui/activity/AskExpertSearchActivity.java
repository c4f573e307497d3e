/*
 * Shows a paged list of experts for the department name passed in the intent extra "depart_name".
 * initView sets up the list and adapter and reads that extra, and initData requests page 1 through
 * ExpertSearchPresenter. The presenter answers through expertSearch and passes back the flag it
 * was given. Pull-to-refresh is off; reaching the end of the list fires the load-more listener,
 * which requests the next page of 10 and appends it.
 */
package com.rennorex.doctoranswer.module.expert.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.ExpertSearchEntity;
import com.rennorex.doctoranswer.module.expert.ui.adapter.ExpertSearchAdapter;
import com.rennorex.doctoranswer.module.home.iview.IExpertSearchView;
import com.rennorex.doctoranswer.module.home.presenter.ExpertSearchPresenter;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.footer.CustomFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.List;

public class AskExpertSearchActivity extends BaseActivity<IExpertSearchView, ExpertSearchPresenter<IExpertSearchView>> implements IExpertSearchView {


    @BindView(R.id.left_back_id)
    RelativeLayout leftBackId;
    @BindView(R.id.rv_expert_search)
    RecyclerView rvExpertSearch;

    private String token;
    ExpertSearchAdapter askExpertSearchAdapter;

    /**
     * Read from the intent in initView and sent with every search request, so it must be set
     * before initData sends its request.
     */
    private String depart_name;

    /**
     * Last page requested. It starts at 1 and goes up by one on each load-more event.
     */
    private int page = 1;

    /**
     * refresh and loadmore are the flags sent with requests. expertSearch compares refreshFlag
     * against them to decide between replacing the rows and appending to them.
     */
    private int refresh = 1;

    private int loadmore = 2;
    @BindView(R.id.custom_footer)
    CustomFooter customFooter;
    @BindView(R.id.smart_refresh_layout_id)
    SmartRefreshLayout smartRefreshLayoutId;
    @BindView(R.id.left_title_id)
    TextView leftTitleId;

    @Override
    protected ExpertSearchPresenter<IExpertSearchView> createPresent() {
        return new ExpertSearchPresenter<IExpertSearchView>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_ask_expert_search;
    }

    @Override
    protected void initData() {
        super.initData();

        token = (String) SharedPreferenceUtil.get(this, "token", "0");

        // Requests page 1 with a page size of 10 and the refresh flag, so the response replaces
        // the adapter contents.
        mPresent.getExpertSearch(1002, token, depart_name, page, 10, 1);

    }

    @Override
    protected void initView() {
        super.initView();
        // Only load-more is enabled, so the refresh branch in expertSearch runs just for this
        // first request.
        smartRefreshLayoutId.setEnableRefresh(false);

        leftTitleId.setVisibility(View.VISIBLE);
        leftTitleId.setText("专家列表");

        depart_name = getIntent().getStringExtra("depart_name");

        rvExpertSearch.setLayoutManager(new LinearLayoutManager(this));

        askExpertSearchAdapter = new ExpertSearchAdapter(this);

        rvExpertSearch.setAdapter(askExpertSearchAdapter);

    }

    @Override
    public void expertSearch(ExpertSearchEntity expertSearchEntity, int refreshFlag) {

        String status = expertSearchEntity.getStatus();

        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6":

                    List<ExpertSearchEntity.DataBean.VideoListBean> videoList = expertSearchEntity.getData().getVideoList();

                    if (refreshFlag == refresh) {

                        // A non-empty first page replaces the rows and re-arms load-more. An empty
                        // page leaves the adapter as it was.
                        if (videoList == null || videoList.size() > 0) {
                            askExpertSearchAdapter.refreshData(videoList);

                            smartRefreshLayoutId.setLoadmoreFinished(false);

                        }


                    } else if (refreshFlag == loadmore) {

                        if (videoList != null) {
                            askExpertSearchAdapter.addData(videoList);
                        }

                        // finishLoadmore ends the footer's loading state whether or not rows
                        // arrived. An empty or null page then marks the list finished, so no
                        // further load-more events fire.
                        smartRefreshLayoutId.finishLoadmore();

                        if (videoList == null || videoList.size() == 0) {
                            smartRefreshLayoutId.setLoadmoreFinished(true);


                        }

                    }
                    break;
                // Any other status shows the server message and ends a pending load-more, so the
                // footer does not keep spinning.
                default:
                    CustomToast.showMsgToast(this, status, expertSearchEntity.getMsg());
                    smartRefreshLayoutId.finishLoadmore();
                    break;
            }

        } else {
            // An empty status still shows a toast, but finishLoadmore is not called on this path.
            CustomToast.showMsgToast(this, status, expertSearchEntity.getMsg());
        }

    }

    @Override
    protected void addListener() {

        customFooter.setOnLoadingMore(new CustomFooter.LoadingMore() {
            @Override
            public void onLoadingMore() {
                // Switches the footer's progress image to the loading drawable when loading more
                // begins.
                customFooter.setProgressResource(R.drawable.d_loading_more);
            }
        });

        smartRefreshLayoutId.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page goes up before the call, so the first time the list end is reached it asks
                // for page 2, and the next time for page 3.
                page++;
                mPresent.getExpertSearch(1002, token, depart_name, page, 10, loadmore);
            }
        });


    }


    @OnClick(R.id.left_back_id)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick back handler to this activity.
        ButterKnife.bind(this);
    }
}
