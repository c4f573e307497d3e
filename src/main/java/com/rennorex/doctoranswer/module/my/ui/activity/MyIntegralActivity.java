/*
 * Shows the user's points: a header with avatar, nickname and total, and a paged list of point
 * records. initView attaches the view to the presenter, reads the stored token and sets up the
 * list. initData then asks for the user info and the first page, and the results come back through
 * showUserInfo and getPointInfo. Pull-to-refresh and load-more share the page counter and pass a
 * refresh or loadMore flag that returns with the response. That lets one handler tell which
 * spinner to stop and whether to replace or append rows.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.PointInfoEntity;
import com.rennorex.doctoranswer.bean.UserInfoEntity;
import com.rennorex.doctoranswer.module.my.presenter.IntegralPresenter;
import com.rennorex.doctoranswer.module.my.ui.adapter.IntegralDetailAdapter;
import com.rennorex.doctoranswer.module.my.view.IntegralView;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.PullDownRefreshUtil;
import com.rennorex.doctoranswer.utils.SetDefaultHeaderUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CircleImageView;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.footer.CustomFooter;
import com.rennorex.doctoranswer.widget.header.CustomHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 我的积分：头像、昵称、积分总数，积分明细（me/pointInfo，分页）
 */
public class MyIntegralActivity extends BaseActivity<IntegralView, IntegralPresenter<IntegralView>> implements IntegralView {

    @BindView(R.id.integral_head_iv)
    CircleImageView integralHeadIv;
    @BindView(R.id.integral_nickname_tv)
    TextView integralNicknameTv;
    @BindView(R.id.integral_total_tv)
    TextView integralTotalTv;
    @BindView(R.id.custom_header)
    CustomHeader customHeader;
    @BindView(R.id.recycle_view_id)
    RecyclerView recycleViewId;
    @BindView(R.id.custom_footer)
    CustomFooter customFooter;
    @BindView(R.id.smart_refresh_layout_id)
    SmartRefreshLayout smartRefreshLayoutId;
    @BindView(R.id.integral_no_data_tv)
    TextView integralNoDataTv;

    private IntegralDetailAdapter integralDetailAdapter;
    private String token;
    /**
     * 1-based page number: reset to 1 on refresh, raised before each load-more request and lowered
     * again by finishRefreshOrLoad when that request fails, so the next attempt asks for the same
     * page.
     */
    int page = 1;
    /**
     * Page size sent with every request; a returned page shorter than this marks the end of the
     * list.
     */
    int rows = 10;
    /**
     * refresh and loadMore are the flag values passed through pointInfo and compared in
     * getPointInfo and finishRefreshOrLoad.
     */
    int refresh = 1;
    int loadMore = 2;

    @Override
    protected IntegralPresenter<IntegralView> createPresent() {
        return new IntegralPresenter<>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_integral;
    }

    @Override
    protected void initView() {
        super.initView();
        // Attached here, before initData sends the first requests.
        mPresent.attachView(this);
        showLeftTv();
        setLeftTv(getString(R.string.my_integral_title));
        // Falls back to "0" when no token is stored; the same token goes into every request below.
        token = (String) SharedPreferenceUtil.get(this, "token", "0");
        //头像
        Bundle headInfo = getIntent().getBundleExtra("headInfo");
        // The avatar passed by the caller is shown at once, and showUserInfo replaces it when the
        // server answers with status 6. Without the bundle, the avatar stays as laid out until
        // then.
        if (headInfo != null) {
            SetDefaultHeaderUtil.setMyDefaultHeader(this, headInfo.getString("headUrl"), headInfo.getString("sexStr"), integralHeadIv);
        }
        recycleViewId.setLayoutManager(new LinearLayoutManager(this));
        integralDetailAdapter = new IntegralDetailAdapter();
        recycleViewId.setAdapter(integralDetailAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // User info fills the nickname and avatar, and point info fills the total and the list;
        // each answer has its own callback.
        mPresent.userInfo(1002, token);
        mPresent.pointInfo(1002, token, page, rows, refresh);
    }

    @Override
    protected void addListener() {
        super.addListener();
        // Header and footer only swap their progress images during the gesture; the data requests
        // are started by the SmartRefreshLayout listeners below.
        customHeader.setOnPullDown(new CustomHeader.PullDown() {
            @Override
            public void pullDownRefresh(int offset) {
                PullDownRefreshUtil.getPullDownRefreshOffset(customHeader, offset, MyIntegralActivity.this);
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
                // Refresh always starts over at page 1.
                page = 1;
                mPresent.pointInfo(1002, token, page, rows, refresh);
            }
        });
        smartRefreshLayoutId.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request; a failed answer rolls it back through
                // finishRefreshOrLoad.
                page += 1;
                mPresent.pointInfo(1002, token, page, rows, loadMore);
            }
        });
    }

    @Override
    public void showUserInfo(UserInfoEntity entity) {
        String status = entity.getStatus();
        // A response without a status changes nothing; statuses other than 6, 9, 5 and 0 are
        // ignored as well.
        if (TextUtils.isEmpty(status)) {
            return;
        }
        switch (status) {
            case "6":
                UserInfoEntity.DataBean.TbUserBean tbUser = entity.getData().getTbUser();
                integralNicknameTv.setText(tbUser.getNickname());
                SetDefaultHeaderUtil.setMyDefaultHeader(this, tbUser.getHeadportrait(), tbUser.getSex(), integralHeadIv);
                break;
            case "9":
                // Statuses 9 and 5 both show the server message in a toast tagged with the status;
                // 0 calls ExitAppUtil.exitApp.
                CustomToast.showMsgToast(this, status, entity.getMsg());
                break;
            case "5":
                CustomToast.showMsgToast(this, status, entity.getMsg());
                break;
            case "0":
                ExitAppUtil.exitApp(this);
                break;
        }
    }

    @Override
    public void getPointInfo(PointInfoEntity entity, int refreshFlag) {
        String status = entity.getStatus();
        // Every branch except status 0 stops the spinner the flag refers to, so the layout does
        // not stay in a loading state.
        if (TextUtils.isEmpty(status)) {
            finishRefreshOrLoad(refreshFlag);
            return;
        }
        switch (status) {
            case "6":
                PointInfoEntity.DataBean data = entity.getData();
                List<PointInfoEntity.DataBean.PointdataBean.RowsBean> rowsBeanList = null;
                if (data != null) {
                    // The total is set only when non-empty, so a blank value keeps what was shown
                    // before.
                    if (!TextUtils.isEmpty(data.getIntegral())) {
                        integralTotalTv.setText(data.getIntegral());
                    }
                    if (data.getPointdata() != null) {
                        rowsBeanList = data.getPointdata().getRows();
                    }
                }
                // Example with rows 10: a refresh returning 10 records replaces the list and
                // re-enables load more. Loading page 2 then returns 4, which are appended, and
                // since 4 < 10 load more is turned off. An empty page would instead show a toast
                // and turn it off.
                if (rowsBeanList != null && rowsBeanList.size() > 0) {
                    if (refreshFlag == refresh) {
                        integralNoDataTv.setVisibility(View.GONE);
                        integralDetailAdapter.refreshData(rowsBeanList);
                        smartRefreshLayoutId.finishRefresh();
                        // Re-enables load more after an earlier end of list; the size check just
                        // below may turn it off again at once.
                        smartRefreshLayoutId.setLoadmoreFinished(false);
                    } else {
                        integralDetailAdapter.addData(rowsBeanList);
                        smartRefreshLayoutId.finishLoadmore();
                    }
                    if (rowsBeanList.size() < rows) {
                        smartRefreshLayoutId.setLoadmoreFinished(true);
                    }
                } else {
                    // On an empty first page only the no-data text changes; the adapter receives
                    // no data.
                    if (refreshFlag == refresh) {
                        integralNoDataTv.setVisibility(View.VISIBLE);
                        smartRefreshLayoutId.finishRefresh();
                    } else {
                        // An empty next page ends paging; page is not lowered here, unlike in
                        // finishRefreshOrLoad.
                        CustomToast.showMsgToast(this, "9", "暂无更多数据");
                        smartRefreshLayoutId.finishLoadmore();
                        smartRefreshLayoutId.setLoadmoreFinished(true);
                    }
                }
                break;
            case "9":
                finishRefreshOrLoad(refreshFlag);
                CustomToast.showMsgToast(this, status, entity.getMsg());
                break;
            case "5":
                finishRefreshOrLoad(refreshFlag);
                CustomToast.showMsgToast(this, status, entity.getMsg());
                break;
            case "0":
                ExitAppUtil.exitApp(this);
                break;
            default:
                // Unknown statuses only stop the spinner, rolling page back when the request was a
                // load more.
                finishRefreshOrLoad(refreshFlag);
                break;
        }
    }

    /**
     * Stops the spinner for the flag; on load more it also undoes the page increment. For example,
     * a failed request for page 3 leaves page at 2, so the next pull asks for 3 again.
     */
    private void finishRefreshOrLoad(int refreshFlag) {
        if (refreshFlag == refresh) {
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
