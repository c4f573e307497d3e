/*
 * Loads an expert video list from the presenter every time the fragment resumes and shows it in a
 * vertical RecyclerView, or shows a no-data placeholder when the list is empty. The presenter
 * reports back through showMyExpert, which switches on the response status: "6" fills the adapter,
 * "5" and "9" show the server message, and "0" exits the app. Video playback through
 * GSYVideoManager follows the fragment lifecycle. It is resumed and paused with the fragment, and
 * released on destroy, when the fragment becomes invisible, or when the playing row scrolls off
 * screen.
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
import com.rennorex.doctoranswer.module.my.presenter.MyExpertPresenter;
import com.rennorex.doctoranswer.module.my.ui.adapter.AnswerMeExpertAdapter;
import com.rennorex.doctoranswer.module.my.view.MyExpertView;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;

import java.util.List;

public class MyExpertFragment extends BaseFragment<MyExpertView, MyExpertPresenter<MyExpertView>> implements MyExpertView {
    @BindView(R.id.recycle_view_id)
    RecyclerView recycleViewId;
    private AnswerMeExpertAdapter answerMeExpertAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Read once in initAllMembersView and sent with every getMyExpert request made from onResume.
     */
    private String token;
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

    @Override
    protected MyExpertPresenter<MyExpertView> createPresent() {
        return new MyExpertPresenter<>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_my_expert;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        //线性布局
        layoutManager = new LinearLayoutManager(mActivity);
        recycleViewId.setLayoutManager(layoutManager);
        answerMeExpertAdapter = new AnswerMeExpertAdapter(mActivity);
        recycleViewId.setAdapter(answerMeExpertAdapter);
        // Falls back to "0" when no token is stored, and that value is still sent to the server.
        token = (String)SharedPreferenceUtil.get(mActivity,"token","0");
    }

    @Override
    public void onResume() {
        // The request is issued on every resume, so returning to this screen reloads the list; the
        // numeric arguments are fixed and passed unchanged each time.
        mPresent.getMyExpert(1002,token,1,10,1);
        GSYVideoManager.onResume();
        super.onResume();
    }

    /**
     * While this is true, scrolling the playing row off screen does not release the video.
     */
    boolean mFull=false;
    @Override
    protected void addListener() {
        recycleViewId.addOnScrollListener(new RecyclerView.OnScrollListener()

        {
            int lastVisibleItem;
            int firstVisibleItem;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView,int newState){
                super.onScrollStateChanged(recyclerView,newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView,int dx,int dy){
                super.onScrolled(recyclerView,dx,dy);
                // The visible range is recomputed on every scroll event so the playing row can be
                // checked against it.
                firstVisibleItem=layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem=layoutManager.findLastVisibleItemPosition();
                // A negative play position is skipped, so scrolling with nothing playing does no
                // work.
                if(GSYVideoManager.instance().getPlayPosition()>=0){
                    int position=GSYVideoManager.instance().getPlayPosition();
                    // Only players tagged "RecyclerViewVideoList" are acted on. Example: with rows
                    // 3 to 6 visible, a video at position 2 is released, while one at position 4
                    // keeps playing.
                    if(GSYVideoManager.instance().getPlayTag().equals("RecyclerViewVideoList")){
                        //正在播放的条目滑出屏幕时释放视频
                        if((position<firstVisibleItem||position>lastVisibleItem)){
                            if(!mFull){
                                GSYVideoPlayer.releaseAllVideos();
                                // Rebinding all rows lets the released row redraw its player in
                                // the stopped state.
                                answerMeExpertAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showMyExpert(MyExpertEntity myExpertEntity,int refreshFlag) {
        // A null or empty status makes the callback do nothing at all.
        String status = myExpertEntity.getStatus();
        if(!TextUtils.isEmpty(status)){
            switch (status){
                case "6":
                    List<MyExpertEntity.DataBean.VideoListBean> expertDataBeanList = myExpertEntity.getData().getVideoList();
                    // A null or empty list takes the placeholder branch instead of clearing the
                    // adapter.
                    if(expertDataBeanList!=null&&expertDataBeanList.size()>0){
                        recycleViewId.setVisibility(View.VISIBLE);
                        noDataRl.setVisibility(View.GONE);
                        //刷新数据
                        answerMeExpertAdapter.refreshData(expertDataBeanList);
                    }else {
                        recycleViewId.setVisibility(View.GONE);
                        noDataRl.setVisibility(View.VISIBLE);
                        noDataTopIv.setBackground(getResources().getDrawable(R.mipmap.guanzhuexpert_no_data));
                        noDataFirstTv.setText(getResources().getString(R.string.no_my_guanzhu_expert));
                    }
                    break;
                case "5":
                    // Statuses "5" and "9" are handled the same way, showing the server's message.
                    CustomToast.showMsgToast(mActivity,status,myExpertEntity.getMsg());
                    break;
                case "9":
                    CustomToast.showMsgToast(mActivity,status,myExpertEntity.getMsg());
                    break;
                case "0":
                    // Status "0" leaves the app rather than showing a message.
                    ExitAppUtil.exitApp(mActivity);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses after the fragment pauses; onResume resumes it before calling super.
        GSYVideoManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing here stops any playback that would otherwise outlive the fragment.
        GSYVideoPlayer.releaseAllVideos();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(!isVisibleToUser){
            // Called by pagers when the page is switched away, so a hidden page stops playing
            // video.
            GSYVideoPlayer.releaseAllVideos();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached when the views are torn down, because showMyExpert writes to
        // those bound views.
        mPresent.detach();
    }
}
