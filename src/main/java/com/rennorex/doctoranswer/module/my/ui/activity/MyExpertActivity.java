/*
 * Lists the experts the user follows, a page at a time, in a pull-to-refresh RecyclerView whose
 * rows may hold videos played through GSYVideoPlayer. initData reads the token and requests page
 * 1. The refresh and load-more listeners adjust the shared page counter and send a refresh or
 * loadMore flag, which showMyExpert uses to replace rows, append rows or show an empty-state
 * panel. On a failure status, finishFailedRequest stops the animation and, for load more, rolls
 * the page back. A scroll listener releases the playing video once its row leaves the screen, and
 * the lifecycle overrides pause, resume and release the player along with the activity.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.MyExpertEntity;
import com.rennorex.doctoranswer.module.my.presenter.MyExpertPresenter;
import com.rennorex.doctoranswer.module.my.ui.adapter.AnswerMeExpertAdapter;
import com.rennorex.doctoranswer.module.my.view.MyExpertView;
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
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;

import java.util.List;

public class MyExpertActivity extends BaseActivity<MyExpertView, MyExpertPresenter<MyExpertView>>
        implements MyExpertView {

    @BindView(R.id.left_title_id)
    TextView leftTitleId;
    @BindView(R.id.recycle_view_id)
    RecyclerView recycleViewId;
    @BindView(R.id.custom_footer)
    CustomFooter customFooter;
    @BindView(R.id.smart_refresh_layout_id)
    SmartRefreshLayout smartRefreshLayoutId;
    @BindView(R.id.custom_header)
    CustomHeader customHeader;
    @BindView(R.id.left_back_id)
    RelativeLayout leftBackId;
    @BindView(R.id.no_data_top_iv)
    ImageView noDataTopIv;
    @BindView(R.id.no_data_first_tv)
    TextView noDataFirstTv;
    @BindView(R.id.no_data_second_tv)
    TextView noDataSecondTv;
    @BindView(R.id.no_data_but)
    Button noDataBut;
    @BindView(R.id.no_data_rl)
    RelativeLayout noDataRl;

    private AnswerMeExpertAdapter answerMeExpertAdapter;
    private String token;
    /**
     * The scroll listener releases videos only while this is false.
     */
    boolean mFull = false;
    /**
     * Last page number requested: reset to 1 by a refresh and raised before each load more.
     * finishFailedRequest lowers it again when a load more fails.
     */
    int page = 1;
    int refresh = 1;
    int loadMore = 2;
    private LinearLayoutManager layoutManager;

    @Override
    protected void initData() {
        leftTitleId.setVisibility(View.VISIBLE);
        leftTitleId.setText("我关注的专家");
        //设置LinearLayoutManager
        layoutManager = new LinearLayoutManager(this);
        recycleViewId.setLayoutManager(layoutManager);
        answerMeExpertAdapter = new AnswerMeExpertAdapter(this);
        recycleViewId.setAdapter(answerMeExpertAdapter);
        token = (String) SharedPreferenceUtil.get(MyExpertActivity.this, "token", "0");
        // The third argument is the page; the refresh flag makes the response replace the
        // adapter's rows.
        mPresent.getMyExpert(1002, token, 1, 10, refresh);
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_expert;
    }


    @Override
    protected void addListener() {

        leftBackId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        recycleViewId.addOnScrollListener(new RecyclerView.OnScrollListener() {

            int firstVisibleItem;
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Visible range used below to decide whether the playing row has scrolled away.
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                //不小于0说明有播放
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals("RecyclerViewVideoList")
                            && (position < firstVisibleItem || position > lastVisibleItem)) {

                        //非全屏时才释放
                        if (!mFull) {
                            // Runs only when a video is playing for the "RecyclerViewVideoList"
                            // tag and its position is outside the visible range. For example, with
                            // play position 3 and visible rows 5 to 12, 3 is less than 5, so all
                            // videos are released. The adapter is then redrawn so rows show their
                            // stopped state.
                            GSYVideoPlayer.releaseAllVideos();
                            answerMeExpertAdapter.notifyDataSetChanged();
                        }
                    }
                }

            }
        });


        customHeader.setOnPullDown(new CustomHeader.PullDown() {
            @Override
            public void pullDownRefresh(int offset) {
                PullDownRefreshUtil.getPullDownRefreshOffset(customHeader, offset, MyExpertActivity.this);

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

                // Resetting before the request means a later load more continues from page 2.
                page = 1;
                mPresent.getMyExpert(1002, token, page, 10, refresh);

            }
        });

        smartRefreshLayoutId.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request; if the request fails, finishFailedRequest undoes
                // this.
                page += 1;
                mPresent.getMyExpert(1002, token, page, 10, loadMore);

            }
        });

    }


    @Override
    protected MyExpertPresenter createPresent() {
        return new MyExpertPresenter<MyExpertView>(this);
    }

    @Override
    public void showMyExpert(MyExpertEntity myExpertEntity, int refreshFlag) {
        String status = myExpertEntity.getStatus();
        // An empty status is ignored, so no animation is stopped and no message is shown.
        if(!TextUtils.isEmpty(status)){
            switch (status){
                case "6":
                    List<MyExpertEntity.DataBean.VideoListBean> expertDataBeanList = myExpertEntity.getData().getVideoList();
                    // A non-empty list is needed to replace or append rows. Inside this branch the
                    // list always has at least one item, so the size check further down never
                    // marks loading finished.
                    if (expertDataBeanList != null && expertDataBeanList.size() > 0) {
                        if (refreshFlag == refresh) {
                            recycleViewId.setVisibility(View.VISIBLE);
                            noDataRl.setVisibility(View.GONE);
                            answerMeExpertAdapter.refreshData(expertDataBeanList);
                            smartRefreshLayoutId.finishRefresh();
                            smartRefreshLayoutId.setLoadmoreFinished(false);
                        } else if (refreshFlag == loadMore) {
                            answerMeExpertAdapter.addData(expertDataBeanList);
                            smartRefreshLayoutId.finishLoadmore();
                            if (expertDataBeanList.size() == 0) {
                                smartRefreshLayoutId.setLoadmoreFinished(true);
                            }
                        }
                    } else {
                        // An empty first page hides the list and shows the empty-state panel with
                        // its image and text. An empty later page shows a message, stops the
                        // load-more animation, and leaves the page counter raised.
                        if (refreshFlag == refresh) {
                            recycleViewId.setVisibility(View.GONE);
                            noDataRl.setVisibility(View.VISIBLE);
                            noDataTopIv.setBackground(getResources().getDrawable(R.mipmap.guanzhuexpert_no_data));
                            noDataFirstTv.setText(getResources().getString(R.string.no_my_guanzhu_expert));
                            smartRefreshLayoutId.finishRefresh();
                        } else {
                            CustomToast.showMsgToast(this, "9", "暂无更多数据");
                            smartRefreshLayoutId.finishLoadmore();
                        }
                    }
                    break;
                case "9":
                    // "9" and "5" show the server message and end the pending request through
                    // finishFailedRequest. "0" exits the app without stopping the animation.
                    CustomToast.showMsgToast(MyExpertActivity.this,status,myExpertEntity.getMsg());
                    finishFailedRequest(refreshFlag);
                    break;
                case "0":
                    ExitAppUtil.exitApp(MyExpertActivity.this);
                    break;
                case "5":
                    CustomToast.showMsgToast(MyExpertActivity.this,status,myExpertEntity.getMsg());
                    finishFailedRequest(refreshFlag);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Stops the animation matching the flag. A failed load more also undoes the page increment:
     * page goes from 2 to 3 for the request, fails, and returns to 2, so the next load more asks
     * for page 3 again.
     */
    private void finishFailedRequest(int refreshFlag) {
        if (refreshFlag == refresh) {
            smartRefreshLayoutId.finishRefresh();
        } else if (refreshFlag == loadMore) {
            page -= 1;
            smartRefreshLayoutId.finishLoadmore();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the player together with the activity.
        GSYVideoManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player and detaches the presenter as the activity is destroyed.
        GSYVideoPlayer.releaseAllVideos();
        mPresent.detach();
    }



    @Override
    public void onResume() {
        // Resumes the player before the superclass resume.
        GSYVideoManager.onResume();
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields of this activity to views in its layout.
        ButterKnife.bind(this);
    }
}
