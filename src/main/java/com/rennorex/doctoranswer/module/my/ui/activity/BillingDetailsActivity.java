/*
 * Shows wallet billing records as a paged list with pull-to-refresh and load-more. Each request
 * carries page, rows and a type tag, refresh or loadMore, that comes back with the result in
 * getBillingDetails. The handler uses the tag to decide whether to replace or append rows and
 * which spinner to stop. page is the only paging state: pull-down resets it to 1 and load-more
 * increases it before asking. A page shorter than rows marks the end of the data.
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
import com.rennorex.doctoranswer.bean.BillingDetailsEntity;
import com.rennorex.doctoranswer.module.my.presenter.BillingDetailsPresenter;
import com.rennorex.doctoranswer.module.my.ui.adapter.BillingDetailsAdapter;
import com.rennorex.doctoranswer.module.my.view.BillingDetailsView;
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
 * 账单明细：钱包收支记录（Personal&a=get_member_bill，分页）
 */
public class BillingDetailsActivity extends BaseActivity<BillingDetailsView, BillingDetailsPresenter<BillingDetailsView>> implements BillingDetailsView {

    @BindView(R.id.custom_header)
    CustomHeader customHeader;
    @BindView(R.id.recycle_view_id)
    RecyclerView recycleViewId;
    @BindView(R.id.custom_footer)
    CustomFooter customFooter;
    @BindView(R.id.smart_refresh_layout_id)
    SmartRefreshLayout smartRefreshLayoutId;
    @BindView(R.id.billing_no_data_tv)
    TextView billingNoDataTv;

    private BillingDetailsAdapter billingDetailsAdapter;
    private String token;
    /**
     * One-based index of the most recently requested page.
     */
    int page = 1;
    /**
     * Page size, which is also the threshold used to detect the last page.
     */
    int rows = 10;
    /**
     * refresh and loadMore are tags that are passed to the presenter and returned with the result,
     * telling the handler which gesture started the request.
     */
    int refresh = 1;
    int loadMore = 2;

    @Override
    protected BillingDetailsPresenter<BillingDetailsView> createPresent() {
        return new BillingDetailsPresenter<>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_billing_details;
    }

    @Override
    protected void initView() {
        super.initView();
        mPresent.attachView(this);
        showLeftTv();
        setLeftTv(getString(R.string.billing_details_title));
        token = (String) SharedPreferenceUtil.get(this, "token", "0");
        recycleViewId.setLayoutManager(new LinearLayoutManager(this));
        billingDetailsAdapter = new BillingDetailsAdapter();
        recycleViewId.setAdapter(billingDetailsAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load is tagged as a refresh, so an empty first page shows the no-data text.
        mPresent.getBillingDetails(1002, token, page, rows, refresh);
    }

    @Override
    protected void addListener() {
        super.addListener();
        customHeader.setOnPullDown(new CustomHeader.PullDown() {
            @Override
            public void pullDownRefresh(int offset) {
                // The pull distance is handed to PullDownRefreshUtil together with the header.
                PullDownRefreshUtil.getPullDownRefreshOffset(customHeader, offset, BillingDetailsActivity.this);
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
                // Resetting to 1 makes the next load-more request ask for page 2.
                page = 1;
                mPresent.getBillingDetails(1002, token, page, rows, refresh);
            }
        });
        smartRefreshLayoutId.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is increased before the request, so after a refresh on page 1 the first
                // load-more asks for page 2 with rows 10.
                page += 1;
                mPresent.getBillingDetails(1002, token, page, rows, loadMore);
            }
        });
    }

    @Override
    public void getBillingDetails(BillingDetailsEntity entity, int type) {
        String status = entity.getStatus();
        // A reply without a status still stops the spinner for its type, so the layout does not
        // stay busy.
        if (TextUtils.isEmpty(status)) {
            finishRefreshOrLoad(type);
            return;
        }
        switch (status) {
            case "6":
                List<BillingDetailsEntity.DataBean.ListBean> list = null;
                if (entity.getData() != null) {
                    list = entity.getData().getList();
                }
                if (list != null && list.size() > 0) {
                    // On a refresh the rows are replaced and load-more is enabled again; otherwise
                    // an earlier end-of-data mark would block paging through the new data.
                    if (type == refresh) {
                        billingNoDataTv.setVisibility(View.GONE);
                        billingDetailsAdapter.refreshData(list);
                        smartRefreshLayoutId.finishRefresh();
                        smartRefreshLayoutId.setLoadmoreFinished(false);
                    } else {
                        billingDetailsAdapter.addData(list);
                        smartRefreshLayoutId.finishLoadmore();
                    }
                    // A short page is the last one. With rows = 10, a page of 7 rows stops further
                    // load-more, while a page of exactly 10 rows leaves it open, and the next
                    // empty page then closes it in the else branch.
                    if (list.size() < rows) {
                        smartRefreshLayoutId.setLoadmoreFinished(true);
                    }
                } else {
                    if (type == refresh) {
                        // An empty first page shows the no-data text.
                        billingNoDataTv.setVisibility(View.VISIBLE);
                        smartRefreshLayoutId.finishRefresh();
                    } else {
                        // An empty extra page tells the user there is no more data and closes
                        // load-more.
                        CustomToast.showMsgToast(this, "9", "暂无更多数据");
                        smartRefreshLayoutId.finishLoadmore();
                        smartRefreshLayoutId.setLoadmoreFinished(true);
                    }
                }
                break;
            // Statuses "9" and "5" stop the spinner and show the server message, "0" exits through
            // ExitAppUtil, and any other status only stops the spinner.
            case "9":
                finishRefreshOrLoad(type);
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
                finishRefreshOrLoad(type);
                break;
        }
    }

    /**
     * Stops whichever indicator the type tag names; any tag other than refresh counts as
     * load-more.
     */
    private void finishRefreshOrLoad(int type) {
        if (type == refresh) {
            smartRefreshLayoutId.finishRefresh();
        } else {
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
        mPresent.detach();
    }
}
