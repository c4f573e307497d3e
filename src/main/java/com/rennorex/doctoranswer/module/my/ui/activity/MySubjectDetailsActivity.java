/*
 * Shows one subject's details with a sample video, and runs the flow that pays for the subject's
 * videos with the in-app currency. On each resume the presenter reloads the details and calls back
 * getSubjectDetails, which fills the views and stores the paid state in flag and send. Paying
 * starts with a wallet request tagged 0 or 1. getMyWallet compares the balance with appamount and
 * opens a confirm dialog. onClickAllVideoPayMethod then asks the user to set a password, enter it,
 * or recharge. A verified password leads to sendHealth, whose callback uses the stored type to
 * open either the share page or the video list.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.rennorex.doctoranswer.bean.BuyUserSubEntity;
import com.rennorex.doctoranswer.bean.CheckLoginEntity;
import com.rennorex.doctoranswer.bean.MyWalletEntity;
import com.rennorex.doctoranswer.bean.SubjectDetailsEntity;
import com.rennorex.doctoranswer.bean.UserPiEntity;
import com.rennorex.doctoranswer.module.home.ui.activity.PayPsdViewActivity;
import com.rennorex.doctoranswer.module.my.presenter.SubjectDetailsPresenter;
import com.rennorex.doctoranswer.module.my.view.SubjectDetailsView;
import com.rennorex.doctoranswer.utils.ActivityUtil;
import com.rennorex.doctoranswer.utils.DateUtils;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.GlideApp;
import com.rennorex.doctoranswer.utils.L;
import com.rennorex.doctoranswer.utils.SampleListener;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.utils.TextUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.LandLayoutVideo;
import com.rennorex.doctoranswer.widget.PayPsdInputView;
import com.rennorex.doctoranswer.widget.RechargeBsbDialog;
import com.rennorex.doctoranswer.widget.SubjectDetailsAllVideoDialog;
import com.rennorex.doctoranswer.widget.SubjectSjkDialog;
import com.rennorex.doctoranswer.widget.SubjectSjkPayDialog;
import com.rennorex.doctoranswer.widget.dialoglibrary.DialogUIUtils;
import com.shuyu.gsyvideoplayer.GSYPreViewManager;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 专题详情页
 */

public class MySubjectDetailsActivity extends BaseActivity<SubjectDetailsView, SubjectDetailsPresenter<SubjectDetailsView>> implements SubjectDetailsView,
        SubjectSjkDialog.OnSongJianKangClick, SubjectSjkPayDialog.OnClickSjkPay, SubjectDetailsAllVideoDialog.OnClickAllVideoPay {


    /**
     * These two values are the type argument of getMyWallet: the song-ta pay dialog passes 0 and
     * the pay button passes 1. sendHealth switches on the stored value to choose the next page.
     */
    private static final int TO_FENXIANG_PAGE = 0;
    private static final int TO_VIDEO_PAGE = 1;
    @BindView(R.id.left_back_id)
    RelativeLayout leftBackId;
    @BindView(R.id.subject_details_top_iv)
    ImageView subjectDetailsTopIv;
    @BindView(R.id.subject_details_erweima)
    ImageView subjectDetailsErweima;
    @BindView(R.id.card_view_title)
    TextView cardViewTitle;
    @BindView(R.id.card_view_video_num)
    TextView cardViewVideoNum;
    @BindView(R.id.card_view_content)
    TextView cardViewContent;
    @BindView(R.id.card_view_songjiankang)
    TextView cardViewSongjiankang;
    @BindView(R.id.card_view_song_ta)
    ImageView cardViewSongTa;
    @BindView(R.id.card_view_song_hua_tv)
    TextView cardViewSongHuaTv;
    @BindView(R.id.song_ta_rl)
    RelativeLayout songTaRl;
    @BindView(R.id.subject_details_video_layout)
    LinearLayout subjectDetailsVideoLayout;
    @BindView(R.id.subject_details_h5)
    ImageView subjectDetailsH5;
    @BindView(R.id.subject_video_title_rl)
    RelativeLayout subjectVideoTitleRl;
    @BindView(R.id.subject_details_in_video_but)
    Button subjectDetailsInVideoBut;
    @BindView(R.id.subject_video_type)
    TextView subjectVideoType;
    @BindView(R.id.subject_video_duration)
    TextView subjectVideoDuration;
    @BindView(R.id.subject_video_free_look_but)
    Button subjectVideoFreeLookBut;
    @BindView(R.id.subject_video_look)
    TextView subjectVideoLook;
    @BindView(R.id.subject_video_title)
    TextView subjectVideoTitle;
    @BindView(R.id.bottom_but_rl)
    RelativeLayout bottomButRl;
    @BindView(R.id.free_song_ta_iv)
    ImageView freeSongTaIv;
    @BindView(R.id.subject_details_get_bsb_but)
    Button subjectDetailsGetBsbBut;
    @BindView(R.id.subject_details_pay_bsb_but)
    Button subjectDetailsPayBsbBut;
    /**
     * Not bound by ButterKnife; initVideoPlayer looks it up. addListener and the lifecycle methods
     * dereference it, so they rely on that lookup having run first.
     */
    private LandLayoutVideo subjectVideoPlayer;


    /**
     * Created with rotation disabled. onConfigurationChanged enables it when the screen returns to
     * portrait, and onDestroy releases its listener.
     */
    private OrientationUtils orientationUtils;


    /**
     * Each click creates a new dialog and stores it here. The callbacks onSongJianKang,
     * getMyWallet and sendHealth later dismiss the stored one.
     */
    private SubjectSjkDialog subjectSjkDialog;
    private SubjectSjkPayDialog subjectSjkPayDialog;

    /**
     * Read from the launching intent as a string. Every presenter call and every page it starts
     * parses it as an int, so a missing or non-numeric extra makes Integer.parseInt or
     * Integer.valueOf throw.
     */
    private String subjectId;
    /**
     * Starts as "0" and is replaced by the ifpay value of every status-6 details response. send
     * mirrors it, so send stays null until the first response arrives.
     */
    private String flag = "0";
    /**
     * Passed unchanged as the last argument of every verifyPwd request.
     */
    private String paytype = "0";
    /**
     * The same two values are written as literals into the bundles sent to SubjectShareActivity:
     * "100" from the song-ta and paid-share paths, "101" from the get button.
     */
    public static final String FENXIANG_FLAG = "100";
    public static final String YAOQING_FLAG = "101";
    /**
     * Holds the password-entry dialog so that verifyPwd can dismiss it once the password is
     * accepted.
     */
    private Dialog show;
    /**
     * The ifsetPayment value from the last status-6 wallet response. onClickAllVideoPayMethod
     * switches on it, so a null value there would make the string switch throw
     * NullPointerException.
     */
    private String paypassword;
    /**
     * Kept so that a rejected password can be cleared from the same input view in verifyPwd.
     */
    private PayPsdInputView payPsdInputView;
    /**
     * The subject's price, set only by a status-6 details response. getMyWallet parses it with
     * Double.valueOf, so the details must have loaded before any wallet response arrives.
     */
    private String appamount;
    private SubjectDetailsAllVideoDialog subjectDetailsAllVideoDialog;
    /**
     * True when the last wallet response showed enough balance. It decides whether the confirm
     * button leads to password entry or to recharging.
     */
    private boolean bsb_all_video;
    private RechargeBsbDialog rechargeBsbDialog;
    /**
     * Read from SharedPreferences with the default "0" and sent with each authenticated presenter
     * request.
     */
    private String token;
    private String userid;
    int subject_type;
    /**
     * Null until details load. onViewClicked uses it to choose which song-ta dialog to show.
     */
    private String send;
    /**
     * Set only on the enough-balance branch of getMyWallet, so an insufficient response leaves the
     * earlier value in place. sendHealth reads it.
     */
    private int type;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_subject_details;
    }


    @Override
    protected SubjectDetailsPresenter<SubjectDetailsView> createPresent() {
        return new SubjectDetailsPresenter<SubjectDetailsView>(this);
    }


    /**
     * Attaches the view to the presenter, prepares the player, and reads the ids. No network call
     * happens here; loading is left to onResume.
     */
    @Override
    protected void initView() {
        super.initView();
        mPresent.attachView(this);
        initVideoPlayer();
        Intent intent = getIntent();
        subjectId = intent.getStringExtra("subjectId");
        L.e("------subjectId--------" + subjectId);
        // Stored values are cast to String, and userid is later parsed with Integer.parseInt, so a
        // non-numeric stored id makes the share paths throw.
        token = (String) SharedPreferenceUtil.get(this, "token", "0");
        userid = (String) SharedPreferenceUtil.get(this, "userid", "881");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing isPause lets onConfigurationChanged react again. Both requests run on every
        // resume, so coming back from the share, password or video pages reloads the paid state
        // and the buttons.
        isPause = false;
        //获取专题详情页
        mPresent.getSubjectDetails(1002, token, Integer.parseInt(subjectId));
        //获取各种图片path in mine
        mPresent.getUserPi(0, 0, 0);
    }

    @Override
    protected void initData() {
        super.initData();
    }


    /**
     * Both listeners use subjectVideoPlayer and orientationUtils, which initVideoPlayer creates.
     */
    @Override
    protected void addListener() {
        super.addListener();
        subjectVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The orientation helper is told about the click before the player switches to a
                // full-screen window. The returned full-screen player gets its share and lock
                // buttons hidden, because only that copy is on screen.
                orientationUtils.resolveByClick();
                GSYBaseVideoPlayer gsyBaseVideoPlayer = subjectVideoPlayer.startWindowFullscreen(MySubjectDetailsActivity.this, true, true);
                gsyBaseVideoPlayer.mFullScreenShare.setVisibility(View.INVISIBLE);
                gsyBaseVideoPlayer.mLockScreen.setVisibility(View.INVISIBLE);
            }
        });
        subjectVideoPlayer.setStandardVideoAllCallBack(new SampleListener() {
            @Override
            public void onClickStartIcon(String url, Object... objects) {
                super.onClickStartIcon(url, objects);
                // Starting playback is forwarded to the player's own start logic after the base
                // callback.
                subjectVideoPlayer.startPlayLogic();
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                // Returning from full screen restores portrait through the orientation helper when
                // one exists.
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
            }
        });
    }

    /**
     * 获取专题详情视图
     *
     * @param subjectDetailsEntity
     */
    @Override
    public void getSubjectDetails(SubjectDetailsEntity subjectDetailsEntity) {
        // Only status "6" fills the page. "5" and "9" show the server message as a toast, "0"
        // calls ExitAppUtil.exitApp, and an empty or unknown status does nothing.
        String status = subjectDetailsEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6":
                    // The price is saved before any other view work, because getMyWallet later
                    // compares it against the balance.
                    appamount = subjectDetailsEntity.getData().getSubDetail().getAppamount();
                    //设置支付暖币看全部视频
                    if (!TextUtils.isEmpty(appamount)) {
                        subjectDetailsPayBsbBut.setText("支付" + appamount + "暖币，观看所有视频");
                    }
                    SubjectDetailsEntity.DataBean.SubDetailBean subDetail = subjectDetailsEntity.getData().getSubDetail();
                    if (TextUtil.stringIsNotNull(subDetail.getTitle())) {
                        cardViewTitle.setText(subDetail.getTitle());
                    }
                    if (TextUtil.stringIsNotNull(subDetail.getJianjie())) {
                        cardViewContent.setText(subDetail.getJianjie());
                    }
                    if (TextUtil.stringIsNotNull(subDetail.getVideocount())) {
                        cardViewVideoNum.setText("共" + subDetail.getVideocount() + "个健康视频");
                    }
                    String h5Url = "http://cdn.example/" + subjectDetailsEntity.getData().getSubDetail().getBigurl();
                    GlideApp.with(this).load(h5Url).into(subjectDetailsH5);
                    GlideApp.with(this).load("http://cdn.example/" + subjectDetailsEntity.getData().getSubDetail().getPictureurl()).into(subjectDetailsTopIv);
                    // ifpay is copied into both flag and send, so song-ta clicks follow the latest
                    // response. A null ifpay makes the string switch below throw
                    // NullPointerException.
                    flag = subjectDetailsEntity.getData().getSubDetail().getIfpay();
                    send = flag;
                    L.e("-----flag-------" + flag);
                    // "0" shows the sample video block and the pay button and hides the enter
                    // button; "1" does the reverse. Any other value leaves the visibility from the
                    // previous response unchanged.
                    switch (flag) {
                        case "0":
                            subjectDetailsVideoLayout.setVisibility(View.VISIBLE);
                            subjectDetailsInVideoBut.setVisibility(View.GONE);
                            subjectDetailsPayBsbBut.setVisibility(View.VISIBLE);
                            freeSongTaIv.setVisibility(View.GONE);
                            break;
                        case "1":
                            subjectDetailsVideoLayout.setVisibility(View.GONE);
                            subjectDetailsInVideoBut.setVisibility(View.VISIBLE);
                            subjectDetailsPayBsbBut.setVisibility(View.GONE);
                            freeSongTaIv.setVisibility(View.GONE);
                            break;
                    }
                    // A fresh thumbnail view is built on every response. It shows image_url when
                    // that is present, otherwise the bundled default background.
                    ImageView imageView = null;
                    if (imageView == null) {
                        imageView = new ImageView(this);
                    }
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    SubjectDetailsEntity.DataBean.VideoBean videoBean = subjectDetailsEntity.getData().getVideo();
                    String videoHbUrl = videoBean.getImage_url();
                    if (!TextUtil.stringIsNull(videoHbUrl)) {
                        GlideApp.with(this).load("http://cdn.example/" + videoHbUrl).into(imageView);
                    } else {
                        GlideApp.with(this).load(R.mipmap.video_default_bg).into(imageView);
                    }
                    subjectVideoPlayer.setThumbImageView(imageView);
                    //设置视频播放地址
                    subjectVideoPlayer.setUp("http://cdn.example/" + videoBean.getPlayer_url(), false, "");
                    subjectVideoTitle.setText(videoBean.getV_title());
                    subjectVideoLook.setText(videoBean.getPlaycount() + "人·看过");
                    // The duration is given in seconds and converted to milliseconds before
                    // formatting, so "95" becomes 95000 for DateUtils.formatTime. A non-numeric
                    // value makes Long.parseLong throw.
                    String videoDuration = videoBean.getDuration();
                    if (!TextUtil.stringIsNull(videoDuration)) {
                        long longDuration = Long.parseLong(videoDuration);
                        String strDuration = DateUtils.formatTime(longDuration * 1000);
                        subjectVideoDuration.setText(strDuration);
                    }
                    break;
                case "5":
                    CustomToast.showMsgToast(this, status, subjectDetailsEntity.getMsg());
                    break;
                case "9":
                    CustomToast.showMsgToast(this, status, subjectDetailsEntity.getMsg());
                    break;
                case "0":
                    ExitAppUtil.exitApp(this);
                    break;
            }
        }
    }

    /**
     * 金额是否足够支付该专题
     *
     * @param myWalletEntity
     */
    @Override
    public void getMyWallet(MyWalletEntity myWalletEntity, final int type) {
        // The type argument comes from the caller: 0 from the song-ta pay dialog and 1 from the
        // pay button. It is kept only when the balance is enough.
        String status = myWalletEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "0":
                    ExitAppUtil.exitApp(this);
                    break;
                case "6":
                    // Both balance and price are parsed as doubles, so a balance of "12.5" against
                    // a price of "10" takes the enough branch. A non-numeric or null string makes
                    // Double.valueOf throw.
                    paypassword = myWalletEntity.getData().getIfsetPayment();
                    String virtualMoney = myWalletEntity.getData().getVirtualnums();
                    if (Double.valueOf(virtualMoney) >= Double.valueOf(appamount)) {
                        bsb_all_video = true;
                        this.type = type;
                        // Opens the confirm dialog with a pay button. Its click comes back through
                        // onClickAllVideoPayMethod, which reads bsb_all_video set just above.
                        subjectDetailsAllVideoDialog = new SubjectDetailsAllVideoDialog(MySubjectDetailsActivity.this);
                        subjectDetailsAllVideoDialog.setOnClickAllVideoPay(MySubjectDetailsActivity.this);
                        subjectDetailsAllVideoDialog.show();
                        subjectDetailsAllVideoDialog.setTitle("观看此专题包视频，需支付" + appamount + "个暖币");
                        subjectDetailsAllVideoDialog.setBsbTitle("你还有" + virtualMoney + "个暖币");
                        subjectDetailsAllVideoDialog.setButtonTitle("确认支付");
                    } else {
                        // With too little balance, any open song-ta pay dialog is closed first.
                        // The same confirm dialog is then shown with a recharge label, and its
                        // click leads to RechargeActivity.
                        bsb_all_video = false;
                        if (subjectSjkPayDialog != null) {
                            subjectSjkPayDialog.dismiss();
                        }
                        subjectDetailsAllVideoDialog = new SubjectDetailsAllVideoDialog(MySubjectDetailsActivity.this);
                        subjectDetailsAllVideoDialog.setOnClickAllVideoPay(MySubjectDetailsActivity.this);
                        subjectDetailsAllVideoDialog.show();
                        subjectDetailsAllVideoDialog.setTitle("观看此专题包视频，需支付" + appamount + "个暖币");
                        subjectDetailsAllVideoDialog.setBsbTitle("你还有" + virtualMoney + "个暖币");
                        subjectDetailsAllVideoDialog.setButtonTitle("暖币不足，请充值");
                    }
                    break;
                case "5":
                    CustomToast.showMsgToast(this, status, myWalletEntity.getMsg());
                    break;
                case "9":
                    CustomToast.showMsgToast(this, status, myWalletEntity.getMsg());
                    break;
            }
        }
    }

    /**
     * 赞助视频接口
     *
     * @param buyUserSubEntity
     */
    @Override
    public void sendHealth(BuyUserSubEntity buyUserSubEntity) {
        String status = buyUserSubEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "0":
                    ExitAppUtil.exitApp(this);
                    break;
                case "6":
                    CustomToast.showMsgToast(MySubjectDetailsActivity.this, status, buyUserSubEntity.getMsg());
                    if (subjectSjkPayDialog != null) {
                        subjectSjkPayDialog.dismiss();
                    }
                    // Routes by the type stored in getMyWallet. Type 0 also requests the share
                    // picture with mode 2 before opening the share page with flag "100"; type 1
                    // opens the video list for this subject.
                    switch (type) {
                        case TO_FENXIANG_PAGE:
                            //分享获取图片
                            mPresent.getUserPi((Integer.parseInt(userid)), 2, Integer.valueOf(subjectId));
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("flag", "100");
                            bundle2.putString("subjectId", subjectId);
                            ActivityUtil.startActivity(this, SubjectShareActivity.class, "bun", bundle2);
                            break;
                        case TO_VIDEO_PAGE:
                            ActivityUtil.startActivity(MySubjectDetailsActivity.this, MySubjectVideoActivity.class, "projectId", Integer.valueOf(subjectId).intValue());
                            break;
                    }
                    break;
                case "5":
                    CustomToast.showMsgToast(MySubjectDetailsActivity.this, status, buyUserSubEntity.getMsg());
                    break;
                case "9":
                    CustomToast.showMsgToast(MySubjectDetailsActivity.this, status, buyUserSubEntity.getMsg());
                    break;
            }
        }
    }

    /**
     * 获取分享路径
     *
     * @param userPiEntity
     */
    @Override
    public void getImgPath(UserPiEntity userPiEntity) {
        String status = userPiEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "0":
                    ExitAppUtil.exitApp(this);
                    break;
                case "6":
                    // A status-6 picture response shows the returned path as the toast text.
                    String path = userPiEntity.getData().getPath();
                    CustomToast.showMsgToast(this, status, path);
                    break;
                case "5":
                    CustomToast.showMsgToast(this, status, userPiEntity.getMsg());
                    break;
                case "9":
                    CustomToast.showMsgToast(this, status, userPiEntity.getMsg());
                    break;
            }
        }
    }

    /**
     * 校验支付密码
     *
     * @param payPassWordEntity
     */
    @Override
    public void verifyPwd(CheckLoginEntity payPassWordEntity) {
        // Only two statuses are handled here, and neither calls exitApp. Any other status leaves
        // the password dialog open.
        String status = payPassWordEntity.getStatus();
        L.e("----------->" + status);
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6":
                    // The entry dialog is closed before the purchase request is sent. The purchase
                    // result then arrives in sendHealth.
                    DialogUIUtils.dismiss(show);
                    mPresent.sendHealth(1002,token,Integer.valueOf(subjectId));
                    break;
                case "9":
                    CustomToast.showMsgToast(this, status, payPassWordEntity.getMsg());
                    // A rejected password is cleared from the same input view so the user can type
                    // it again.
                    payPsdInputView.cleanPsd();
                    break;
            }
        }
    }

    /**
     * Handles the back button, the song-ta icon, the enter, get and pay buttons, and the free-look
     * button. The free-look id has no case, so its clicks do nothing.
     */
    @OnClick({R.id.card_view_song_ta, R.id.left_back_id, R.id.subject_details_get_bsb_but,
            R.id.subject_details_in_video_but, R.id.subject_details_pay_bsb_but,R.id.subject_video_free_look_but})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_view_song_ta:
                // Before the first details response send is null, and the click is ignored instead
                // of switching on null.
                if (send == null) {
                    break;
                }
                switch (send) {
                    case "0":
                        // Unpaid ("0") shows the free song-ta dialog, which leads to the share
                        // page. Paid ("1") shows the pay dialog, whose button requests the wallet
                        // with type 0.
                        subjectSjkDialog = new SubjectSjkDialog(this);
                        subjectSjkDialog.setOnSongJianKangClick(MySubjectDetailsActivity.this);
                        subjectSjkDialog.show();
                        break;
                    case "1":
                        subjectSjkPayDialog = new SubjectSjkPayDialog(this);
                        subjectSjkPayDialog.setOnClickSjkPay(this);
                        subjectSjkPayDialog.show();
                        break;
                }
                break;
            case R.id.left_back_id:
                finish();
                break;
            case R.id.subject_details_in_video_but:
                ActivityUtil.startActivity(this, MySubjectVideoActivity.class, "projectId", Integer.valueOf(subjectId).intValue());
                break;
            case R.id.subject_details_get_bsb_but:
                //分享获取图片
                mPresent.getUserPi((Integer.parseInt(userid)), 1, Integer.valueOf(subjectId));
                // The share page is opened right after the picture request is sent, with flag
                // "101", without waiting for getImgPath.
                Bundle bundle = new Bundle();
                bundle.putString("flag", "101");
                bundle.putString("subjectId", subjectId);
                ActivityUtil.startActivity(this, SubjectShareActivity.class, "bun", bundle);
                break;
            // Passes type 1, so a successful purchase continues to the video list.
            case R.id.subject_details_pay_bsb_but:
                mPresent.getMyWallet(1002, token, 1);
                break;
        }
    }


    /**
     * Called from initView so that the player exists before addListener and the lifecycle methods
     * use it. Orientation starts disabled so rotation does not switch to full screen until it is
     * enabled again.
     */
    private void initVideoPlayer() {
        subjectVideoPlayer = (LandLayoutVideo) findViewById(R.id.subject_video_player);
        //隐藏返回按键
        subjectVideoPlayer.setShowmBackButton(false);
        //设置旋转
        orientationUtils = new OrientationUtils(MySubjectDetailsActivity.this, subjectVideoPlayer);
        orientationUtils.setEnable(false);
        //设置触摸显示控制ui的消失
        subjectVideoPlayer.setIsTouchWiget(true);
        //是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏，注意，这时候默认旋转无效
        subjectVideoPlayer.setRotateViewAuto(false);
        //锁屏不设置横屏
        subjectVideoPlayer.setLockLand(false);
        //关闭全屏动画
        subjectVideoPlayer.setShowFullAnimation(false);
        //全屏时不需要锁定按键
        subjectVideoPlayer.setNeedLockFull(false);
    }

    /**
     * Pausing the video and setting isPause stops onConfigurationChanged from forcing full screen
     * while the page is in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        subjectVideoPlayer.onVideoPause();
        isPause = true;
    }

    /**
     * Detaches the presenter, then releases every player and the preview player, then the
     * orientation listener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detach();
        GSYVideoPlayer.releaseAllVideos();
        GSYPreViewManager.instance().releaseMediaPlayer();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    /**
     * onConfigurationChanged acts only while isPlay is true and isPause is false.
     */
    private boolean isPlay = false;
    private boolean isPause = false;

    /**
     * Landscape opens a full-screen window unless one is already open. Portrait leaves full screen
     * and turns the orientation helper back on.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isPlay && !isPause) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (!subjectVideoPlayer.isIfCurrentIsFullscreen()) {
                    subjectVideoPlayer.startWindowFullscreen(this, true, true);
                }
            } else {
                if (subjectVideoPlayer.isIfCurrentIsFullscreen()) {
                    StandardGSYVideoPlayer.backFromWindowFull(this);
                }
                if (orientationUtils != null) {
                    orientationUtils.setEnable(true);
                }
            }
        }
    }

    /**
     * Opens the share page with flag "100" for this subject, then closes the free song-ta dialog.
     */
    @Override
    public void onSongJianKang() {
        Bundle bundle2 = new Bundle();
        bundle2.putString("flag", "100");
        bundle2.putString("subjectId", subjectId);
        ActivityUtil.startActivity(this, SubjectShareActivity.class, "bun", bundle2);
        subjectSjkDialog.dismiss();
    }

    /**
     * Requests the wallet with type 0, so a successful purchase from here leads to the share page.
     */
    @Override
    public void onClickSjkPayMethod() {
        mPresent.getMyWallet(1002, token, 0);
    }

    /**
     * The confirm dialog is dismissed first. bsb_all_video from the last wallet response then
     * chooses between password handling and recharge.
     */
    @Override
    public void onClickAllVideoPayMethod() {
        subjectDetailsAllVideoDialog.dismiss();
        if (bsb_all_video) {
            switch (paypassword) {
                case "0":
                    // When no payment password is set ("0"), an alert is shown whose button opens
                    // PayPsdViewActivity and finishes this page. Any value other than "0" or "1"
                    // shows nothing.
                    View inflate = View.inflate(this, R.layout.isfit_dialog_ui, null);
                    DialogUIUtils.showCustomAlert(this, inflate, Gravity.CENTER, true, false).show();
                    Button toSetPayPsw = (Button) inflate.findViewById(R.id.btn_tointercalat);
                    toSetPayPsw.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityUtil.startActivity(MySubjectDetailsActivity.this, PayPsdViewActivity.class);
                            finish();
                        }
                    });
                    break;
                case "1":
                    View conview = View.inflate(this, R.layout.confirm_popup_item, null);
                    // The returned dialog is kept in show so that verifyPwd can close it on
                    // success.
                    show = DialogUIUtils.showCustomAlert(this, conview, Gravity.CENTER, true, false).show();
                    payPsdInputView = (PayPsdInputView) conview.findViewById(R.id.password);
                    // Two of these callbacks forward the typed password to verifyPwd with the
                    // stored paytype. inputFinished first resets the compare password on the input
                    // view.
                    payPsdInputView.setComparePassword(new PayPsdInputView.onPasswordListener() {
                        @Override
                        public void onDifference(String oldPsd, String newPsd) {
                        }

                        @Override
                        public void onEqual(String psd) {
                            mPresent.verifyPwd(1002, token, psd,paytype);
                        }

                        @Override
                        public void inputFinished(String inputPsd) {
                            payPsdInputView.setComparePassword("");
                            mPresent.verifyPwd(1002, token, inputPsd,paytype);
                        }
                    });
                    TextView forget_psw = (TextView) conview.findViewById(R.id.tv_forget_psw);
                    // "Forgot password" opens AccountVerfiActivity and finishes this page. The
                    // details reload when the page is next opened.
                    forget_psw.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityUtil.startActivity(MySubjectDetailsActivity.this, AccountVerfiActivity.class);
                            finish();
                        }
                    });
                    break;
            }
        } else {
            // With too little balance the button opens RechargeActivity with the extra
            // "other_page_recharge" set to "100".
            ActivityUtil.startActivity(MySubjectDetailsActivity.this, RechargeActivity.class, "other_page_recharge", "100");
        }
    }

}
