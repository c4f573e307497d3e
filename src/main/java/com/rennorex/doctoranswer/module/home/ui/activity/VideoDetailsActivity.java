/*
 * Shows a single video's detail screen and drives it through VideoDetailsPresenter. initData reads
 * the token and video id and starts three requests, and each result comes back through an
 * IVideoDetailsView callback. Every callback first passes the response through isOk, which treats
 * status "6" as success. The loaded detail is kept in a field that gates most buttons. Buying or
 * sending flowers reloads the detail so the counts and lock state update.
 */
package com.rennorex.doctoranswer.module.home.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.BuyVideoEntity;
import com.rennorex.doctoranswer.bean.CommentEntity;
import com.rennorex.doctoranswer.bean.GuanZhuExpertEntity;
import com.rennorex.doctoranswer.bean.MemberServiceEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.SendFlowerEntity;
import com.rennorex.doctoranswer.bean.UserShareEntity;
import com.rennorex.doctoranswer.bean.VideoDetailEntity;
import com.rennorex.doctoranswer.bean.VideoPlayRecordEntity;
import com.rennorex.doctoranswer.bean.VideoRevEntity;
import com.rennorex.doctoranswer.module.expert.ui.activity.ExpertDetailsActivity;
import com.rennorex.doctoranswer.module.home.iview.IVideoDetailsView;
import com.rennorex.doctoranswer.module.home.presenter.VideoDetailsPresenter;
import com.rennorex.doctoranswer.module.home.ui.adapter.HomePageAdapter;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.LandLayoutVideo;
import com.rennorex.doctoranswer.widget.ShareDialog;
import com.rennorex.doctoranswer.widget.VideoPingJiaDialog;

import java.util.List;

/**
 * 视频详情：播放、相关视频、送花、关注专家、购买收费视频、评价、分享
 */
public class VideoDetailsActivity extends BaseActivity<IVideoDetailsView, VideoDetailsPresenter<IVideoDetailsView>> implements IVideoDetailsView {
    @BindView(R.id.video_player)
    LandLayoutVideo videoPlayer;
    @BindView(R.id.tv_video_details_title)
    TextView tvVideoDetailsTitle;
    @BindView(R.id.tv_video_details_expert)
    TextView tvVideoDetailsExpert;
    @BindView(R.id.tv_video_details_play_count)
    TextView tvVideoDetailsPlayCount;
    @BindView(R.id.tv_video_details_flower)
    TextView tvVideoDetailsFlower;
    @BindView(R.id.tv_video_details_follow)
    TextView tvVideoDetailsFollow;
    @BindView(R.id.btn_video_details_buy)
    Button btnVideoDetailsBuy;
    @BindView(R.id.rv_video_details_related)
    RecyclerView rvVideoDetailsRelated;

    /**
     * Falls back to "0" when no token has been saved.
     */
    private String token;
    private int videoId;
    /**
     * Stays null until the first successful detail response. Until then, onViewClicked ignores
     * every button except back.
     */
    private VideoDetailEntity.DataBean detail;
    /**
     * Filled by getCommonOptions; the comment button does nothing until it is set.
     */
    private List<CommentEntity.DataBean.OptionsBean> commentOptions;
    private HomePageAdapter relatedAdapter;
    /**
     * Guards both the player setup and the play record, and stays true for the life of the
     * activity once set.
     */
    private boolean played;

    @Override
    protected VideoDetailsPresenter<IVideoDetailsView> createPresent() {
        return new VideoDetailsPresenter<>(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_video_details;
    }

    @Override
    protected void initView() {
        // Attached here and released in onDestroy.
        mPresent.attachView(this);
        showLeftTv();
        setLeftTv("视频详情");
        rvVideoDetailsRelated.setLayoutManager(new LinearLayoutManager(this));
        relatedAdapter = new HomePageAdapter(this);
        rvVideoDetailsRelated.setAdapter(relatedAdapter);
    }

    @Override
    protected void initData() {
        token = (String) SharedPreferenceUtil.get(this, "token", "0");
        // The id arrives as a string extra and is parsed here; a missing or non-numeric value
        // throws.
        videoId = Integer.parseInt(getIntent().getStringExtra("videoid"));
        mPresent.getVideoDetailsData(1002, token, String.valueOf(videoId));
        // Passes the fixed arguments 1 and 1; a successful result replaces the rows in
        // relatedAdapter.
        mPresent.getGuanLianVideo(1002, token, videoId, 1, 1);
        mPresent.getCommentOption(1002, token);
    }

    @OnClick({R.id.left_back_id, R.id.tv_video_details_expert, R.id.tv_video_details_follow, R.id.tv_video_details_flower,
            R.id.btn_video_details_buy, R.id.btn_video_details_comment, R.id.btn_video_details_share})
    public void onViewClicked(View view) {
        // Back always works. Every other button waits for a loaded detail, which is what lets the
        // cases below use detail without a null check.
        if (view.getId() != R.id.left_back_id && detail == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.left_back_id:
                finish();
                break;
            case R.id.tv_video_details_expert:
                Intent intent = new Intent(this, ExpertDetailsActivity.class);
                intent.putExtra("expert_id", detail.getExp_id());
                startActivity(intent);
                break;
            case R.id.tv_video_details_follow:
                // The expert id is stored as a string in the detail and is parsed to an int for
                // the follow request.
                mPresent.getGuanzhu(1002, token, Integer.parseInt(detail.getExp_id()));
                break;
            case R.id.tv_video_details_flower:
                mPresent.sendFlower(1002, token, videoId);
                break;
            case R.id.btn_video_details_buy:
                mPresent.getBuyVideo(1002, token, videoId, 1);
                break;
            case R.id.btn_video_details_comment:
                // The rating dialog needs the options from getCommonOptions; until they arrive,
                // the tap is ignored.
                if (commentOptions != null) {
                    VideoPingJiaDialog pingJiaDialog = new VideoPingJiaDialog(this, commentOptions);
                    pingJiaDialog.setOnPingJiaClick(new VideoPingJiaDialog.OnPingJiaClick() {
                        @Override
                        public void onSubmitContent(float rating, String tv) {
                            mPresent.userCommentAppVideo(1002, token, videoId, tv, rating);
                        }
                    });
                    pingJiaDialog.show();
                }
                break;
            case R.id.btn_video_details_share:
                ShareDialog shareDialog = new ShareDialog(this);
                shareDialog.show();
                shareDialog.setTitle(detail.getV_title());
                shareDialog.setSubTitle(detail.getExpertname());
                // The shared title, subtitle, poster and play URL all come from the loaded detail.
                shareDialog.setImage("http://cdn.example/" + detail.getImage_url());
                shareDialog.setVideoUrl(detail.getPlayer_url());
                break;
            default:
                break;
        }
    }

    /**
     * 状态 0 登录失效，9/5 提示，返回 true 表示成功
     */
    private boolean isOk(ResultBaseEntity entity) {
        // Traced cases: "6" returns true with no toast. "0" calls ExitAppUtil.exitApp and returns
        // false. "5" toasts the message and returns false. A null or empty status does nothing and
        // returns false.
        String status = entity.getStatus();
        if ("0".equals(status)) {
            ExitAppUtil.exitApp(this);
        } else if (!TextUtils.isEmpty(status) && !"6".equals(status)) {
            CustomToast.showMsgToast(this, status, entity.getMsg());
        }
        return "6".equals(status);
    }

    @Override
    public void getVideoDetailsData(VideoDetailEntity detailEntity) {
        if (!isOk(detailEntity)) {
            return;
        }
        // Stored before the views are filled, so the click handlers can use it from this point on.
        detail = detailEntity.getData();
        tvVideoDetailsTitle.setText(detail.getV_title());
        tvVideoDetailsExpert.setText(detail.getExpertname());
        tvVideoDetailsPlayCount.setText(detail.getPlaycount() + "次播放");
        tvVideoDetailsFlower.setText("送花 " + detail.getFlowercount());
        tvVideoDetailsFollow.setText("1".equals(detail.getConcernflag()) ? "已关注" : "关注");
        // 收费视频未购买时只显示购买按钮
        boolean locked = "2".equals(detail.getVideotype()) && !"1".equals(detail.getIsbuy());
        // When the video is locked, the buy button shows and the player is hidden with INVISIBLE,
        // which keeps its space in the layout.
        btnVideoDetailsBuy.setVisibility(locked ? View.VISIBLE : View.GONE);
        // The price label is set even while the button is hidden.
        btnVideoDetailsBuy.setText("购买视频(" + detail.getPrice() + "暖币)");
        videoPlayer.setVisibility(locked ? View.INVISIBLE : View.VISIBLE);
        // 每次打开可播放的视频只记录一次播放（送花、购买后重新加载详情时不再记录）
        if (!locked && !played) {
            played = true;
            videoPlayer.setUp(detail.getPlayer_url(), false, detail.getV_title());
            // The play is recorded only here. A locked video therefore records nothing until a
            // reload after buying returns it unlocked.
            mPresent.videoPlayRecord(1002, token, videoId);
        }
    }

    @Override
    public void getGuanLianVideo(VideoRevEntity revEntity, int flag) {
        if (isOk(revEntity)) {
            // On each success, the related videos replace the adapter's rows.
            relatedAdapter.refreshData(revEntity.getData().getVideoList());
        }
    }

    @Override
    public void getUserShare(UserShareEntity share) {
        // This result is only checked for its status, which can still show a toast or exit the
        // app.
        isOk(share);
    }

    @Override
    public void userCommentAppVideo(ResultBaseEntity result) {
        if (isOk(result)) {
            // Success is shown with the fixed status "6" and the server's message.
            CustomToast.showMsgToast(this, "6", result.getMsg());
        }
    }

    @Override
    public void getBuyVideo(BuyVideoEntity buyVideoEntity) {
        if (isOk(buyVideoEntity)) {
            CustomToast.showMsgToast(this, "6", buyVideoEntity.getMsg());
            // The reload clears the lock. Since played is still false for a video that was locked,
            // playback is then set up and recorded.
            mPresent.getVideoDetailsData(1002, token, String.valueOf(videoId));
        }
    }

    @Override
    public void videoPlayRecordResult(VideoPlayRecordEntity entity) {
        isOk(entity);
    }

    @Override
    public void guanzhuExpert(GuanZhuExpertEntity guanZhuExpertEntity) {
        if (isOk(guanZhuExpertEntity)) {
            // The follow label comes from the flag in the response rather than being toggled
            // locally.
            tvVideoDetailsFollow.setText("1".equals(guanZhuExpertEntity.getData().getConcernflag()) ? "已关注" : "关注");
        }
    }

    @Override
    public void getCommonOptions(CommentEntity entity) {
        if (isOk(entity)) {
            commentOptions = entity.getData().getOptions();
        }
    }

    @Override
    public void sendFlowerResult(SendFlowerEntity flowerEntity) {
        if (isOk(flowerEntity)) {
            CustomToast.showMsgToast(this, "6", flowerEntity.getMsg());
            // Reloads the detail to show the new flower count. played is already true, so playback
            // is not set up again.
            mPresent.getVideoDetailsData(1002, token, String.valueOf(videoId));
        }
    }

    @Override
    public void showMemberService(MemberServiceEntity memberServiceEntity) {
        // Only the status is handled; the member-service data itself is not used on this screen.
        isOk(memberServiceEntity);
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter before the base class runs its own teardown.
        mPresent.detach();
        super.onDestroy();
    }
}
