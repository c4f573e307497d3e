/*
 * Shows a list of video entries taken from the presenter's response, and swaps in a placeholder
 * panel when the list is empty. On every resume it asks the presenter for the data using the saved
 * token, and showAnswerMyExpert then acts on the response's status code. Video playback through
 * GSYVideoManager follows the fragment's lifecycle. It is paused and resumed with the fragment,
 * and it is released when the fragment is reported not visible, when the fragment is destroyed, or
 * when the playing row scrolls out of view.
 */
package com.rennorex.doctoranswer.module.my.ui.fragment;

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

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseFragment;
import com.rennorex.doctoranswer.bean.MyExpertEntity;
import com.rennorex.doctoranswer.module.my.presenter.AnswerMyExpertPresenter;
import com.rennorex.doctoranswer.module.my.ui.adapter.AnswerMeExpertAdapter;
import com.rennorex.doctoranswer.module.my.view.AnswerMyExpertView;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;

import java.util.List;

public class AnswerMeExpertFragment extends BaseFragment<AnswerMyExpertView, AnswerMyExpertPresenter<AnswerMyExpertView>> implements AnswerMyExpertView {

    @BindView(R.id.recycle_view_id)
    RecyclerView recycleViewId;
    private String token;
    AnswerMeExpertAdapter answerMeExpertAdapter;
    private LinearLayoutManager layoutManager;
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
    /**
     * This starts false, so the scroll release below runs unless the flag is set.
     */
    boolean mFull = false;

    @Override
    protected AnswerMyExpertPresenter<AnswerMyExpertView> createPresent() {
        return new AnswerMyExpertPresenter<>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_answer_me_expert;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // The layout manager is kept in a field because the scroll listener asks it for the
        // visible range.
        layoutManager = new LinearLayoutManager(mActivity);
        recycleViewId.setLayoutManager(layoutManager);
        answerMeExpertAdapter = new AnswerMeExpertAdapter(mActivity);
        recycleViewId.setAdapter(answerMeExpertAdapter);
        // The token is read once per view creation. When none is stored, the string "0" is sent.
        token = (String) SharedPreferenceUtil.get(mActivity, "token", "0");
    }

    @Override
    public void onResume() {
        // The request runs on every resume, so returning to the page reloads the list. It uses the
        // token read in initAllMembersView, so that method must run first.
        mPresent.getAnswerMyExpert(1002, token);
        GSYVideoManager.onResume();
        super.onResume();
    }

    @Override
    protected void addListener() {
        recycleViewId.addOnScrollListener(new RecyclerView.OnScrollListener() {

            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //大于0说明有播放
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // A non-negative play position means a video is playing. If its row in the tagged
                // list is outside the visible range, all videos are released and the rows are
                // rebound. For example, this happens when row 2 is playing and rows 5 to 9 are
                // shown.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals("RecyclerViewVideoList")
                            && (position < firstVisibleItem || position > lastVisibleItem)) {
                        if (!mFull) {
                            GSYVideoPlayer.releaseAllVideos();
                            answerMeExpertAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showAnswerMyExpert(MyExpertEntity myExpertEntity) {
        // Status "0" exits the app, "6" carries the list, and "5" and "9" show the response
        // message as a toast. An empty or unknown status does nothing.
        String status = myExpertEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "0":
                    ExitAppUtil.exitApp(mActivity);
                    break;
                case "6":
                    List<MyExpertEntity.DataBean.VideoListBean> expertdataBeanList =
                            myExpertEntity.getData().getVideoList();
                    // A missing or empty list hides the recycler, fills the placeholder panel and
                    // returns before the adapter is touched. The adapter therefore keeps its
                    // earlier rows while it is hidden.
                    if (null == expertdataBeanList || expertdataBeanList.size() <= 0) {
                        recycleViewId.setVisibility(View.GONE);
                        noDataRl.setVisibility(View.VISIBLE);
                        noDataTopIv.setBackground(getResources().getDrawable(R.mipmap.huidawodeexpert_no_data));
                        noDataFirstTv.setText(getResources().getString(R.string.huidawode_no_data));
                        return;
                    }
                    // Both visibilities are set again because an earlier empty response may have
                    // swapped them.
                    recycleViewId.setVisibility(View.VISIBLE);
                    noDataRl.setVisibility(View.GONE);
                    answerMeExpertAdapter.refreshData(expertdataBeanList);
                    break;
                case "5":
                    CustomToast.showMsgToast(mActivity, status, myExpertEntity.getMsg());
                    break;
                case "9":
                    CustomToast.showMsgToast(mActivity, status, myExpertEntity.getMsg());
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoPlayer.releaseAllVideos();
    }

    /**
     * Every video is released as soon as the fragment is reported not visible to the user, not
     * only when it is destroyed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser)
            GSYVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached here, after the views that showAnswerMyExpert writes to are
        // destroyed.
        mPresent.detach();
    }

}
