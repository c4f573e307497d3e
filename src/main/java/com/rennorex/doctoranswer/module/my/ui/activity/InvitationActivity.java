/*
 * Shows the signed-in user's invitation QR code and lets them share an invitation. Each time the
 * screen resumes it sends a request through the presenter with the stored token, and the
 * inviteFriends view callback loads the returned QR image path with Glide. The WeChat and Moments
 * buttons share an image snapshot of the scroll view's content. The popup rows share a
 * text-and-link card to QQ, QZone or Weibo, built from the stored user id. Status strings in
 * server replies decide whether a toast is shown, a layout is revealed or the whole app exits.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.BindInvitationEntity;
import com.rennorex.doctoranswer.bean.InViteFriendsEntity;
import com.rennorex.doctoranswer.module.my.presenter.BindInvitationPresenter;
import com.rennorex.doctoranswer.module.my.view.BindInvitationView;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.L;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.utils.SoftHideKeyBoardUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.popup.PopupWindow.CommonPopupWindow;

import java.util.HashMap;

/**
 * Acts as the presenter's view, as the content binder for the share popup (ViewInterface), and as
 * the click listener for that popup's rows, so onClick here serves only popup rows while
 * onViewClicked serves the views bound in the layout.
 */
public class InvitationActivity extends BaseActivity<BindInvitationView, BindInvitationPresenter<BindInvitationView>> implements BindInvitationView, CommonPopupWindow.ViewInterface, View.OnClickListener {

    @BindView(R.id.left_back_id)
    RelativeLayout leftBackId;
    @BindView(R.id.left_title_id)
    TextView leftTitleId;
    @BindView(R.id.iv_invitation_bg)
    ImageView ivInvitationBg;
    @BindView(R.id.ll_id)
    LinearLayout llId;
    @BindView(R.id.scroll_id)
    LinearLayout scrollId;
    @BindView(R.id.title_id)
    TextView titleId;
    @BindView(R.id.save_id)
    TextView saveId;
    @BindView(R.id.title_search)
    ImageView titleSearch;
    @BindView(R.id.btn_answer_msg)
    Button btnAnswerMsg;
    @BindView(R.id.rl_invitation_title)
    RelativeLayout rlInvitationTitle;
    @BindView(R.id.shu_ru_yaoqingma_rl)
    RelativeLayout shuRuYaoqingmaRl;
    @BindView(R.id.er_code)
    ImageView erCode;
    @BindView(R.id.tv_first_registr)
    TextView tvFirstRegistr;
    @BindView(R.id.tv_obtain)
    TextView tvObtain;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_friend_circle)
    ImageView ivFriendCircle;
    @BindView(R.id.scroll_View)
    ScrollView scrollView;
    /**
     * Built by showUpPop and dismissed at the end of every onClick, whichever popup row was
     * tapped.
     */
    private CommonPopupWindow popupWindow;
    private String url;//分享网址部分
    private String title;//分享标题部分
    private String miaoshu;//分享描述部分
    private String smallpicture;//分享图片
    /**
     * Read from shared preferences in initData, with an empty default, and appended to every
     * invitation link built in onClick.
     */
    private String userid;//用户id

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_invitation_new;
    }

    @Override
    protected BindInvitationPresenter<BindInvitationView> createPresent() {
        return new BindInvitationPresenter<>(this);
    }

    @Override
    protected void initView() {
        leftTitleId.setVisibility(View.VISIBLE);
        leftTitleId.setText("邀请好友");
        SoftHideKeyBoardUtil.assistActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the request repeats whenever the user comes
        // back to this screen; 1002 and the token stored under "token" go to the presenter as they
        // are.
        mPresent.userScanningQr(1002, getSpToken());

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();


        String invitationCode = intent.getStringExtra("invitationCode");
        String invite = intent.getStringExtra("invite");

        // Loaded before any share button can be tapped; onClick relies on it being non-null
        // because it calls isEmpty on it.
        userid = (String) SharedPreferenceUtil.get(this, "userid", "");  /// 当前用户的id
        // "1" reveals the code-entry layout; "0", null or any other value leaves that layout at
        // the visibility the XML gives it.
        if ("0".equals(invite)) {

        } else if ("1".equals(invite)) {
            shuRuYaoqingmaRl.setVisibility(View.VISIBLE);
        }


    }

    @Override
    protected void addListener() {

    }

    public void showUpPop() {
        // A new popup is built when none exists or the current one is hidden, so a popup that is
        // already showing is kept rather than replaced.
        if (popupWindow == null || !popupWindow.isShowing()) {
            // Passing this as the view listener makes the builder hand the inflated row layout
            // back through getChildView, where the row clicks are wired.
            popupWindow = new CommonPopupWindow.Builder(this)
                    .setView(R.layout.layout_invitation_friend_pop_item)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setBackGroundLevel(0.8f)
                    .setAnimationStyle(R.style.AnimDown)
                    .setViewOnclickListener(this)
                    .setOutsideTouchable(true)
                    .create();
        }
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        // All seven rows route to onClick; rows that onClick has no case for, including close,
        // only reach the dismiss at its end.
        view.findViewById(R.id.rl_weixin_share).setOnClickListener(this);
        view.findViewById(R.id.rl_pyq_share).setOnClickListener(this);
        view.findViewById(R.id.rl_qq_share).setOnClickListener(this);
        view.findViewById(R.id.rl_qzone_share).setOnClickListener(this);
        view.findViewById(R.id.rl_wb_share).setOnClickListener(this);
        view.findViewById(R.id.rl_copy_link_share).setOnClickListener(this);
        view.findViewById(R.id.close_pop_id).setOnClickListener(this);


    }


    /**
     * Height is the sum of the ScrollView's children, not its on-screen height, so content
     * scrolled out of view is included; 150 px is then cut from the bottom. Example: a 1080 px
     * wide view with one 1800 px child gives a 1080 x 1650 ARGB_8888 bitmap, about 7.1 MB at 4
     * bytes per pixel. Must run after layout, since zero heights give a non-positive bitmap height
     * and Bitmap.createBitmap throws IllegalArgumentException.
     */
    public static Bitmap getScrollViewBitmap(ScrollView scrollView) {
        int h = 0;
        Bitmap bitmap = null;
        // 获取ScrollView实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            // A ScrollView normally holds one child, so this loop usually adds a single height.
            h += scrollView.getChildAt(i).getHeight();

        }

        Log.d("TAG", "实际高度:" + h);
        Log.d("TAG", " 高度:" + scrollView.getHeight());
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h - 150,
                Bitmap.Config.ARGB_8888);

        // Drawing the ScrollView itself onto the canvas renders its child into the bitmap;
        // anything below the cropped height is clipped.
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;

    }


    /**
     * Handles the layout's own buttons through ButterKnife; popup rows go through onClick instead.
     */
    @OnClick({R.id.left_back_id, R.id.iv_friend_circle, R.id.iv_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_friend_circle: //朋友圈
                Platform.ShareParams weixincof = new Platform.ShareParams();
                // SHARE_IMAGE makes the platform send only the bitmap, so no title, text or link
                // is set for these two shares.
                weixincof.setShareType(Platform.SHARE_IMAGE);
                Bitmap friends_cicle = getScrollViewBitmap(scrollView);
                weixincof.setImageData(friends_cicle);
                // The snapshot is taken fresh on every tap, so it reflects the QR image currently
                // loaded into erCode.
                Platform wxpyq = ShareSDK.getPlatform(WechatMoments.NAME);
                // The listener only logs; the user gets no toast for success, failure or cancel.
                wxpyq.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        Log.i("TAG", "微信朋友圈分享失败.....");
                    }

                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        Log.i("TAG", "微信朋友圈分享成功.....");
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Log.i("TAG", "微信朋友圈取消分享..........");
                    }
                });
                // 执行分享
                wxpyq.share(weixincof);

                break;

            case R.id.iv_wechat://微信好友
                Platform.ShareParams weixinsp = new Platform.ShareParams();
                // Same snapshot flow as the Moments case, but sent to a WeChat chat through the
                // Wechat platform.
                Bitmap scrollViewBitmap = getScrollViewBitmap(scrollView);
                weixinsp.setImageData(scrollViewBitmap);
                weixinsp.setShareType(Platform.SHARE_IMAGE);
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.setPlatformActionListener(new PlatformActionListener() {
                    @SuppressLint("ShowToast")
                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                        Log.i("TAG", "微信分享失败....." + throwable.getMessage());

                    }

                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                        Log.i("TAG", "微信分享成功.....");

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Log.i("TAG", "取消微信分享成功.....");
                    }
                });
                // 执行分享
                wechat.share(weixinsp);
                break;

            case R.id.left_back_id:
                finish();
                break;

        }
    }

    /**
     * Only the QQ, QZone and Weibo rows build a share; each one sends the same fixed title, text
     * and image URL with a per-user invitation link.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_qq_share:
                L.e("-----title 为：" + url + smallpicture);
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle("邀请好友");
                // An empty id gives the link with nothing after the final slash; otherwise
                // Integer.valueOf parses it, so the id must be a decimal integer string, and
                // leading zeros are dropped (for example "007" becomes 7).
                sp.setTitleUrl("http://www.app-site.example/app-manager-web/common/returnInviteFriends/" + (userid.isEmpty() ? "" : Integer.valueOf(userid)));  /// 邀请链接

                sp.setText("邀请好友获得积分");   //描述
                sp.setImageUrl("http://203.0.113.10/upload/video/8.%E6%85%A2%E6%80%A7%E8%82%BA%E9%98%BB%E7%96%BE%E7%97%85%E6%82%A3%E8%80%85%E8%BF%90%E5%8A%A8%20%E6%B3%A8%E6%84%8F%E4%BA%8B%E9%A1%B9-1.jpg"); // url
                sp.setSite("最暖");
                sp.setSiteUrl("http://www.app-site.example");

                Platform qqplat = ShareSDK.getPlatform(QQ.NAME);
                qqplat.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
                // share returns at once; the empty listener means results are not reported to the
                // user.
                qqplat.share(sp);
                break;
            case R.id.rl_qzone_share:

                Platform.ShareParams qzonesp = new Platform.ShareParams();
                qzonesp.setTitle("邀请好友");
                // Built the same way as the QQ link, so both platforms point at the same
                // invitation page for this user.
                qzonesp.setTitleUrl("http://www.app-site.example/app-manager-web/common/returnInviteFriends/" + (userid.isEmpty() ? "" : Integer.valueOf(userid)));  /// 邀请链接
                qzonesp.setText("邀请好友获得积分");
                qzonesp.setImageUrl("http://203.0.113.10/upload/video/8.%E6%85%A2%E6%80%A7%E8%82%BA%E9%98%BB%E7%96%BE%E7%97%85%E6%82%A3%E8%80%85%E8%BF%90%E5%8A%A8%20%E6%B3%A8%E6%84%8F%E4%BA%8B%E9%A1%B9-1.jpg"); // 设置分享图片
                qzonesp.setSite("最暖");
                qzonesp.setSiteUrl("http://www.baidu.com");
                Platform qzonepl = ShareSDK.getPlatform(QZone.NAME);
                qzonepl.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onComplete(Platform platform, int i,
                                           HashMap<String, Object> hashMap) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
                // 执行分享
                qzonepl.share(qzonesp);

                break;

            case R.id.rl_wb_share:
                Platform.ShareParams weibosp = new Platform.ShareParams();
                weibosp.setTitle("邀请好友");

                // No title URL is set for Weibo, so the invitation link is appended straight onto
                // the text to keep it visible in the post.
                weibosp.setText("邀请好友获得积分http://www.app-site.example/app-manager-web/common/returnInviteFriends/" + (userid.isEmpty() ? "" : Integer.valueOf(userid)));
                weibosp.setImageUrl("http://203.0.113.10/upload/video/8.%E6%85%A2%E6%80%A7%E8%82%BA%E9%98%BB%E7%96%BE%E7%97%85%E6%82%A3%E8%80%85%E8%BF%90%E5%8A%A8%20%E6%B3%A8%E6%84%8F%E4%BA%8B%E9%A1%B9-1.jpg"); // 设置分享图片

                // No action listener is attached here, unlike the QQ and QZone cases.
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                // 执行分享
                weibo.share(weibosp);

                break;

        }
        // Runs after every row click, shared or not, which is also how the close row hides the
        // popup.
        if (popupWindow != null) {
            popupWindow.dismiss();

        }
    }

    @Override
    public void bindInvitation(BindInvitationEntity bindInvitationEntity) {
        // An empty or null status skips every branch, and statuses not listed below are ignored as
        // well.
        String status = bindInvitationEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                // "6" reveals the code-entry layout in addition to showing the server message.
                case "6":
                    shuRuYaoqingmaRl.setVisibility(View.VISIBLE);
                    CustomToast.showMsgToast(this, status, bindInvitationEntity.getMsg());
                    break;

                case "9":

                    CustomToast.showMsgToast(this, status, bindInvitationEntity.getMsg());

                    break;

                // "0" leaves the app entirely rather than only closing this screen.
                case "0":
                    // 执行退出程序
                    ExitAppUtil.exitApp(this);
                    break;

                case "5":

                    CustomToast.showMsgToast(this, status, bindInvitationEntity.getMsg());

                    break;

            }


        }
    }

    @Override
    public void inviteFriends(InViteFriendsEntity inViteFriendsEntity) {
        String status = inViteFriendsEntity.getStatus();

        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "6":
                    // The reply carries only a path; the base address is added in front of it on
                    // the next line.
                    String path = inViteFriendsEntity.getData().getQrcodeUrl();
                    // The base comes from the "doctoranswer.server" system property when set, else
                    // from the default, and the path is concatenated directly, so the base must
                    // end with a slash unless the path starts with one.
                    Glide.with(this).load(System.getProperty("doctoranswer.server", "http://cdn.app-site.example/") + path).into(erCode);/*显示二维码*/
                    break;

                case "9":

                    CustomToast.showMsgToast(this, status, inViteFriendsEntity.getMsg());

                    break;

                case "0":
                    // 执行退出程序
                    ExitAppUtil.exitApp(this);
                    break;

                case "5":

                    CustomToast.showMsgToast(this, status, inViteFriendsEntity.getMsg());

                    break;

            }

        }


    }

    @Override
    public String getSpToken() {
        // Falls back to "0" when no token has been stored, and that value is still sent with the
        // request in onResume.
        return (String) SharedPreferenceUtil.get(this, "token", "0");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields only after super.onCreate returns, so they stay null for any
        // step that runs earlier than this line.
        ButterKnife.bind(this);
    }
}
