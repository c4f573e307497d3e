/*
 * Shows a full-screen share sheet that previews content (image, title, type tag, time) and sends
 * it to one of five social platforms through ShareSDK. The caller shows the dialog first and then
 * calls setImage, setTitle, setSubTitle, setVideoUrl, setType and setTime, since the preview
 * setters write into views found in onCreate. The other setters only store strings, and each share
 * button copies them into one shared Platform.ShareParams object and passes it to the matching
 * platform's share call. show() is overridden to stretch the window across the screen once it
 * appears.
 */
package com.rennorex.doctoranswer.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.utils.GlideApp;
import com.rennorex.doctoranswer.utils.TextUtil;

import java.util.HashMap;

public class ShareDialog extends Dialog {
    private Context context;

    ImageView iv_dialog_share_bottom;


    TextView tv_share_videotype;
    TextView tv_share_time;

    private Button wxShareButton;
    private Button pyqShareButton;
    private String biaotiTitle;
    private String subBiaotiTitle;
    private String videoUrl;
    /**
     * One ShareParams object, created in initView and reused by every share button, so any field
     * one button sets (such as share type or title URL) stays on it when a later button does not
     * overwrite it.
     */
    private Platform.ShareParams sp;
    private Button qqShareButton;
    private Button qzoneShareButton;
    private Button weiBoButton;
    /**
     * Image URL for the share, recorded by setImage when it loads the preview.
     */
    private String posterStr;

    private ImageView sharePic;
    TextView shareTitle;

    public ShareDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_share);
        initView();
        // initView must run before addListener, because the listeners need the buttons and the sp
        // object it creates.
        addListener();

    }

    private void initView() {
        iv_dialog_share_bottom = (ImageView) findViewById(R.id.iv_dialog_share_bottom);
        tv_share_videotype = (TextView) findViewById(R.id.tv_share_videotype);
        tv_share_time = (TextView) findViewById(R.id.tv_share_time);
        wxShareButton = (Button) findViewById(R.id.btn_weixin_share);
        pyqShareButton = (Button) findViewById(R.id.btn_pyq_share);
        qqShareButton = (Button) findViewById(R.id.btn_qq_share);
        qzoneShareButton = (Button)findViewById(R.id.btn_qzone_share);
        weiBoButton = (Button)findViewById(R.id.btn_weibo_share);
        sharePic = (ImageView) findViewById(R.id.iv_share_pic);
        shareTitle = (TextView) findViewById(R.id.tv_share_title);
        sp = new Platform.ShareParams();
    }

    private void addListener() {
        iv_dialog_share_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //微信分享
        wxShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wechat uses share type 4 with title, text, image and link; the strings are read
                // at click time, so setters called after show() still take effect.
                sp.setShareType(4);
                sp.setTitle(biaotiTitle);
                sp.setText(subBiaotiTitle);
                sp.setImageUrl(posterStr);
                sp.setUrl(videoUrl);
                Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
                weixin.share(sp);
            }
        });

        //朋友圈分享
        pyqShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp.setShareType(4);
                sp.setTitle(biaotiTitle);
                sp.setText(subBiaotiTitle);
                sp.setImageUrl(posterStr);
                sp.setUrl( videoUrl);
                // Same parameters as the Wechat button, sent to WechatMoments with a
                // PlatformActionListener attached.
                Platform wxpyq = ShareSDK.getPlatform(WechatMoments.NAME);
                wxpyq.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
                wxpyq.share(sp);
            }
        });

        //微博分享
        weiBoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Weibo gets no title or URL field; the title and link are joined directly into
                // the text, so title "A" and URL "u" give "Au".
                sp.setText(biaotiTitle+videoUrl);
                sp.setImageUrl(posterStr);
                Platform weixin = ShareSDK.getPlatform(SinaWeibo.NAME);
                weixin.share(sp);
            }
        });

        //QQ空间分享
        qzoneShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // QZone uses the title URL plus a site name and site URL instead of setUrl; any
                // share type set by an earlier Wechat tap is still on sp.
                sp.setTitle(biaotiTitle);
                sp.setTitleUrl(videoUrl);
                sp.setText(subBiaotiTitle);
                sp.setImageUrl(posterStr);
                sp.setSite("Demo Media Studio");
                sp.setSiteUrl("http://www.demo-site.example");
                Platform qzone = ShareSDK.getPlatform(QZone.NAME);
                qzone.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
                qzone.share(sp);
            }
        });

        //qq分享
        qqShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // QQ takes the same title, title URL, text and image as QZone, without the site
                // fields.
                sp.setTitle(biaotiTitle);
                sp.setTitleUrl(videoUrl);
                sp.setText(subBiaotiTitle);
                sp.setImageUrl(posterStr);
                Platform qqShare = ShareSDK.getPlatform(QQ.NAME);
                qqShare.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
                qqShare.share(sp);
            }
        });
    }


    @Override
    public void show() {
        // super.show() runs first because on first show it triggers onCreate; the window
        // attributes are then applied to the visible window.
        super.show();

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Top gravity and MATCH_PARENT in both directions, together with the zero decor padding
        // below, make the window cover the whole screen.
        layoutParams.gravity = Gravity.TOP;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        //去除 dialog 的左右边距  正好占满全屏
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.getWindow().setAttributes(layoutParams);
    }

    /**
     * Stores the URL for sharing and loads it into the preview with Glide, with video_default_bg
     * shown both while loading and on error; sharePic must already exist, so call this after
     * show().
     */
    public void setImage(String url) {
        posterStr = url;
        GlideApp.with(context).load(url)
                .placeholder(R.mipmap.video_default_bg)
                .error(R.mipmap.video_default_bg)
                .into(sharePic);
    }

    /**
     * An overload taking String, separate from Dialog.setTitle(CharSequence). The share title is
     * stored on every call, but the preview text changes only when TextUtil.stringIsNull returns
     * false.
     */
    public void setTitle(String title) {
        biaotiTitle = title;
        if(!TextUtil.stringIsNull(title)){
            shareTitle.setText(title);
        }
    }

    public void setSubTitle(String title){
        subBiaotiTitle = title;
    }

    public void setVideoUrl(String url){
        videoUrl = url;
    }

    /**
     * Maps the codes "1" to "4" to a tag shown after "#", so "3" gives "#问答"; a null or empty type
     * leaves the tag view untouched.
     */
    public void setType(String type) {
        String videoTypeFlag = null;
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "1":
                    videoTypeFlag = "节目";
                    break;
                case "2":
                    videoTypeFlag = "知识";
                    break;
                case "3":
                    videoTypeFlag = "问答";
                    break;
                case "4":
                    videoTypeFlag = "提问回答视频";
                    break;
                default:
                    break;
            }
            tv_share_videotype.setText("#" + videoTypeFlag);
        }
    }

    /**
     * Leaves the time view unchanged when TextUtil.stringIsNull returns true.
     */
    public void setTime(String time) {
        if(!TextUtil.stringIsNull(time)){
            tv_share_time.setText(time);
        }
    }
}
