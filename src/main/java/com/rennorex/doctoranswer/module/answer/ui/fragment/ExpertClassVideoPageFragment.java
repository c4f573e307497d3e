/*
 * Lists expert class video items for one body part id in a paged, pull-to-refresh RecyclerView,
 * and opens VideoDetailsActivity for a tapped item. onResume and the header refresh fetch page 1,
 * while the footer load-more fetches the next page. The presenter returns each page to
 * getExpertClassPageVideoData along with the flag the request carried, which decides whether rows
 * replace or extend the adapter's list. DOWN and UP are also read by AnswerPageFragment to set its
 * own flags.
 */
package com.rennorex.doctoranswer.module.answer.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseFragment;
import com.rennorex.doctoranswer.bean.ExpertClassPageVideoEntity;
import com.rennorex.doctoranswer.module.answer.iview.ExpertClassPageVideoView;
import com.rennorex.doctoranswer.module.answer.presenter.ExpertClassPageVideoPresenter;
import com.rennorex.doctoranswer.module.answer.ui.adapter.ExpertClassPageVideoAdapter;
import com.rennorex.doctoranswer.module.home.ui.activity.VideoDetailsActivity;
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

public class ExpertClassVideoPageFragment extends BaseFragment<ExpertClassPageVideoView, ExpertClassPageVideoPresenter<ExpertClassPageVideoView>>
        implements ExpertClassPageVideoView, ExpertClassPageVideoAdapter.IItemOnClick, ExpertClassPageVideoAdapter.IItemOnLongClick {
    @BindView(R.id.custom_header)
    CustomHeader customHeader;
    @BindView(R.id.recycle_view_id)
    RecyclerView recycleViewId;
    @BindView(R.id.custom_footer)
    CustomFooter customFooter;
    @BindView(R.id.smart_refresh_layout_id)
    SmartRefreshLayout smartRefreshLayoutId;

    /**
     * Created in initAllMembersView; it holds the rows and calls back into this fragment on tap
     * and long press.
     */
    ExpertClassPageVideoAdapter adapter;
    /**
     * Next page to request: reset to 1 by onResume and refresh, and raised before each load-more,
     * so the second load-more after a refresh requests page 3.
     */
    int page = 1;
    String token;
    /**
     * Sent with every request and compared in the response callback to tell a first-page load from
     * a following page.
     */
    int refresh = DOWN;
    int loadMore = UP;

    private String bodypartid;

    /**
     * bodypartid travels as a string argument but must parse as an int, because each request
     * converts it with Integer.valueOf, which throws on null or non-numeric text.
     */
    public static ExpertClassVideoPageFragment newInstance(String bodypartid) {
        ExpertClassVideoPageFragment fragment = new ExpertClassVideoPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bodypartid", bodypartid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * DOWN marks a first-page load and UP a following page.
     */
    public static final int DOWN = 1;
    public static final int UP = 2;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_answer_page;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        recycleViewId.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new ExpertClassPageVideoAdapter(mActivity);
        recycleViewId.setAdapter(adapter);
        adapter.setiItemOnClick(this);
        adapter.setiItemOnLongClick(this);
        // Falls back to "0" when no token is stored.
        token = (String) SharedPreferenceUtil.get(mActivity, "token", "0");
        bodypartid = getArguments().getString("bodypartid");
    }

    /**
     * Runs on every resume, including a return from the detail screen, and reloads only the first
     * 10 rows, dropping pages added by load-more.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        // Uses the literal 1, which equals page right after the reset above.
        mPresent.getExpertClassVideoPageVideo(1002, token, 1, 10, Integer.valueOf(bodypartid), "", refresh);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected ExpertClassPageVideoPresenter<ExpertClassPageVideoView> createPresent() {
        return new ExpertClassPageVideoPresenter(this);
    }

    @Override
    protected void addListener() {
        customHeader.setOnPullDown(new CustomHeader.PullDown() {
            @Override
            public void pullDownRefresh(int offset) {
                PullDownRefreshUtil.getPullDownRefreshOffset(customHeader, offset, mActivity);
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
                // Resets the counter so that the next load-more continues from page 2.
                page = 1;
                mPresent.getExpertClassVideoPageVideo(1002, token, page, 10, Integer.valueOf(bodypartid), "", refresh);
            }
        });
        smartRefreshLayoutId.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request, so the number sent is the page wanted, not the
                // last one received.
                page++;
                mPresent.getExpertClassVideoPageVideo(1002, token, page, 10, Integer.valueOf(bodypartid), "", loadMore);
            }
        });

        recycleViewId.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Redraws all items whenever scrolling starts, settles or changes state.
                adapter.notifyDataSetChanged();
            }


        });
    }

    /**
     * Stops the indicator that matches the flag before the status is read, so even an empty or
     * null status ends the spinner; with status "6" the matching finish call is made again below.
     */
    @Override
    public void getExpertClassPageVideoData(ExpertClassPageVideoEntity expertClassPageVideoEntity, int refreshFlag) {
        String status = expertClassPageVideoEntity.getStatus();
        if (refreshFlag == refresh) {
            smartRefreshLayoutId.finishRefresh();
        } else if (refreshFlag == loadMore) {
            smartRefreshLayoutId.finishLoadmore();
        }
        if (TextUtils.isEmpty(status)) {
            return;
        }
        switch (status) {
            case "6":
                List<ExpertClassPageVideoEntity.DataBean.ExpertClassBean.RowsBean> rowsBeanList = expertClassPageVideoEntity.getData().getExpertClass().getRows();
                // A refresh replaces the rows and enables load-more again. A load-more appends the
                // rows, and an empty page disables further load-more until the next refresh. Null
                // rows leave the list as it is.
                if (rowsBeanList != null && rowsBeanList.size() >= 0) {
                    if (refreshFlag == refresh) {
                        adapter.refreshData(rowsBeanList);
                        smartRefreshLayoutId.finishRefresh();
                        smartRefreshLayoutId.setLoadmoreFinished(false);
                    } else if (refreshFlag == loadMore) {
                        adapter.addData(rowsBeanList);
                        smartRefreshLayoutId.finishLoadmore();
                        if (rowsBeanList.size() == 0) {
                            smartRefreshLayoutId.setLoadmoreFinished(true);
                        }
                    }
                }
                break;
            // "0" exits the app, and "9" and "5" show the response message; any other status
            // changes nothing beyond the indicator stopped above.
            case "0":
                ExitAppUtil.exitApp(mActivity);
                break;
            case "9":
                CustomToast.showMsgToast(mActivity, status, expertClassPageVideoEntity.getMsg());
                break;
            case "5":
                CustomToast.showMsgToast(mActivity, status, expertClassPageVideoEntity.getMsg());
                break;
        }
    }

    /**
     * Fades out the item's shade and text overlays, then starts VideoDetailsActivity with the row
     * id as the "videoid" extra and the new-task flag.
     */
    @Override
    public void itemOnClick(ExpertClassPageVideoEntity.DataBean.ExpertClassBean.RowsBean rowsBean, View v, int position) {
        setBgAlphaAnimation(v.findViewById(R.id.shade_view_id), 1);
        setTextAlphaAnimation(v.findViewById(R.id.title_rl_id), 1);
        setTextAlphaAnimation(v.findViewById(R.id.bottom_ll_id), 1);
        Intent intent = new Intent(mActivity, VideoDetailsActivity.class);
        intent.putExtra("videoid", rowsBean.getId());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Plays the same fade-out as a tap without opening anything.
     */
    @Override
    public void itemOnLongClick(ExpertClassPageVideoEntity.DataBean.ExpertClassBean.RowsBean rowsBean, View v, int position) {
        setBgAlphaAnimation(v.findViewById(R.id.shade_view_id), 1);
        setTextAlphaAnimation(v.findViewById(R.id.title_rl_id), 1);
        setTextAlphaAnimation(v.findViewById(R.id.bottom_ll_id), 1);
    }

    /**
     * Type 1 animates alpha from 0.5 to 0, and other values from 0 to 0.5, over 1000 ms,
     * decelerating; fillAfter holds the final alpha afterwards.
     */
    public void setBgAlphaAnimation(View view, int type) {
        Animation mShowAction;
        if (type == 1) {
            mShowAction = new AlphaAnimation(0.5f, 0.0f);
        } else {
            mShowAction = new AlphaAnimation(0.0f, 0.5f);
        }
        mShowAction.setInterpolator(new DecelerateInterpolator());
        mShowAction.setDuration(1000);
        mShowAction.setFillAfter(true);
        view.startAnimation(mShowAction);
    }

    /**
     * Same timing and fill as setBgAlphaAnimation, but the range is 1.0 to 0 for type 1 and 0 to
     * 1.0 otherwise.
     */
    public void setTextAlphaAnimation(View view, int type) {
        Animation mShowAction;
        if (type == 1) {
            mShowAction = new AlphaAnimation(1.0f, 0.0f);
        } else {
            mShowAction = new AlphaAnimation(0.0f, 1.0f);
        }
        mShowAction.setInterpolator(new DecelerateInterpolator());
        mShowAction.setDuration(1000);
        mShowAction.setFillAfter(true);
        view.startAnimation(mShowAction);
    }

    /**
     * Calls detach on the presenter from createPresent once the base class has finished its own
     * teardown of the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresent.detach();
    }
}
