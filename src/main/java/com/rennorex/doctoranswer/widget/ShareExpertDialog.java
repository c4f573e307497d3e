/*
 * Shows an expert share card and sends it to five social platforms through ShareSDK. Callers
 * construct the dialog and call show(), which makes onCreate inflate the layout and bind the
 * views; only then can they call the setters, which store each value and fill the card's views.
 * Each share button copies those stored values into a single Platform.ShareParams that every
 * button reuses, so a field one button sets, such as the title URL or site, stays on it for later
 * shares. The current user id, read once in initView, is appended to every shared link.
 */
package com.rennorex.doctoranswer.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import com.rennorex.doctoranswer.utils.L;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.utils.TextUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;

public class ShareExpertDialog extends Dialog {

    private Button wxShareButton;
    private Button pyqShareButton;
    private Button qqShareButton;
    private Button qzoneShareButton;
    private Button weiBoButton;

    private RoundedImageView sharePic;
    TextView shareTitle;
    TextView shareZhuRen;
    TextView shareJiaoShou;
    private View js_view;
    TextView shareYiYuan;
    TextView sharekeShi;

    /**
     * Read from shared preferences in initView and stays "" when nothing is stored, which leaves a
     * bare "&userid=" on shared links.
     */
    private String userid;
    /**
     * Path relative to the fixed image host prefix; it feeds both the card image and every
     * platform's share image.
     */
    private String posterStr;
    private String expertName;
    private String zhuRen;
    /**
     * A null or empty value drops the third title segment in every share and hides js_view.
     */
    private String jiaoShou;
    private String yiyuan;
    private String keshi;
    private String disease;
    /**
     * Base share link; handlers append "&userid=" directly, so it has to already carry a query
     * string for the result to be a well-formed URL.
     */
    private String url;

    private Context context;

    ImageView iv_dialog_share_bottom;
    TextView tv_share_videotype;
    TextView tv_share_time;

    /**
     * Built once in initView and mutated in place by each button's handler, never reset between
     * shares.
     */
    private Platform.ShareParams sp;

    public ShareExpertDialog(@NonNull Context context) {
        // The context is kept for the Glide load in setImage.
        super(context, R.style.MyDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views exist only after setContentView, so initView and addListener follow it, and every
        // public setter depends on onCreate having run.
        setContentView(R.layout.layout_dialog_share_expert);
        initView();
        addListener();
    }

    private void initView() {
        iv_dialog_share_bottom = findViewById(R.id.iv_dialog_share_bottom);
        tv_share_videotype=findViewById(R.id.tv_share_videotype);
        tv_share_time=findViewById(R.id.tv_share_time);

        wxShareButton = findViewById(R.id.btn_weixin_share);
        pyqShareButton = findViewById(R.id.btn_pyq_share);
        qqShareButton = findViewById(R.id.btn_qq_share);
        qzoneShareButton = findViewById(R.id.btn_qzone_share);
        weiBoButton = findViewById(R.id.btn_weibo_share);

        sharePic = findViewById(R.id.iv_item_expert_headimg);

        shareTitle = findViewById(R.id.tv_share_title);
        shareZhuRen = findViewById(R.id.tv_share_zhuren);
        shareJiaoShou = findViewById(R.id.tv_share_jiaoshou);
        shareYiYuan = findViewById(R.id.tv_share_yiyuan);
        sharekeShi = findViewById(R.id.tv_share_keshi);

        js_view = findViewById(R.id.jiaoshou_view);

        // Read once per dialog instance, so a user id stored after onCreate is not picked up by
        // this dialog.
        userid = (String) SharedPreferenceUtil.get(getContext(), "userid", "");

        sp = new Platform.ShareParams();
    }

    private void addListener() {
        // The bottom image acts as the close control.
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
                // Webpage share type so the link set below is what WeChat shares.
                sp.setShareType(Platform.SHARE_WEBPAGE);
                // TextUtils.isEmpty catches both null and "", so expertName "A" and zhuRen "B"
                // give "A|B", while jiaoShou "C" makes it "A|B|C".
                if (TextUtils.isEmpty(jiaoShou) || jiaoShou.equals("")) {
                    sp.setTitle(expertName + "|" + zhuRen);
                } else {
                    sp.setTitle(expertName + "|" + zhuRen + "|" + jiaoShou);
                }
                sp.setImageUrl("http://qiniu.company.example/" + posterStr);
                // Plain concatenation with no separators; a null field appears as "null" in the
                // text.
                sp.setText(yiyuan + keshi + disease);
                // With url "...?id=5" and userid "42" the link becomes "...?id=5&userid=42".
                sp.setUrl(url + "&userid=" + userid);

                L.e("-----微信分享url--------" + url + posterStr);

                Platform weixin = ShareSDK.getPlatform(Wechat.NAME); //微信
                // All three callbacks are empty, so completion, errors and cancellation give no
                // feedback from this dialog.
                weixin.setPlatformActionListener(new PlatformActionListener() {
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
                weixin.share(sp);
            }
        });

        //朋友圈分享
        pyqShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same payload as the WeChat handler; only the target platform differs.
                sp.setShareType(Platform.SHARE_WEBPAGE);
                if (TextUtils.isEmpty(jiaoShou) || jiaoShou.equals("")) {
                    sp.setTitle(expertName + "|" + zhuRen);
                } else {
                    sp.setTitle(expertName + "|" + zhuRen + "|" + jiaoShou);
                }
                sp.setText(yiyuan + keshi + disease);
                sp.setImageUrl("http://qiniu.company.example/" + posterStr);
                sp.setUrl(url + "&userid=" + userid);

                Platform wxpyq = ShareSDK.getPlatform(WechatMoments.NAME); //微信朋友圈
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
                // Weibo receives everything as text, and the title segments run straight into the
                // link with no separator, so "A|B" and "...?id=5" give "A|B...?id=5&userid=42".
                // Title and share type are not set here, so whatever an earlier button left in sp
                // remains.
                if (TextUtils.isEmpty(jiaoShou) || jiaoShou.equals("")) {
                    sp.setText(expertName + "|" + zhuRen + url + "&userid=" + userid);
                } else {
                    sp.setText(expertName + "|" + zhuRen + "|" + jiaoShou + url + "&userid=" + userid);
                }
                sp.setImageUrl("http://qiniu.company.example/" + posterStr);
                Platform weixin = ShareSDK.getPlatform(SinaWeibo.NAME); //微博
                weixin.share(sp);
            }
        });

        //QQ空间分享
        qzoneShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(jiaoShou) || jiaoShou.equals("")) {
                    sp.setTitle(expertName + "|" + zhuRen);
                } else {
                    sp.setTitle(expertName + "|" + zhuRen + "|" + jiaoShou);
                }
                // QQ Zone takes its link through setTitleUrl instead of setUrl, plus a site name
                // and site URL; these stay in the shared sp for any later share.
                sp.setTitleUrl(url + "&userid=" + userid);
                sp.setText(yiyuan + keshi + disease);
                sp.setImageUrl("http://qiniu.company.example/" + posterStr);
                sp.setSite("示例企业");
                sp.setSiteUrl("http://www.company.example");

                Platform qzone = ShareSDK.getPlatform(QZone.NAME); //QQ空间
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

        //QQ分享
        qqShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(jiaoShou) || jiaoShou.equals("")) {
                    sp.setTitle(expertName + "|" + zhuRen);
                } else {
                    sp.setTitle(expertName + "|" + zhuRen + "|" + jiaoShou);
                }
                // QQ also links through the title URL; site fields left from a QZone share are
                // still present in sp.
                sp.setTitleUrl(url + "&userid=" + userid);
                sp.setText(yiyuan + keshi + disease);
                sp.setImageUrl("http://qiniu.company.example/" + posterStr);

                Platform qqShare = ShareSDK.getPlatform(QQ.NAME); //QQ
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
        super.show();
        // Runs after super.show() so onCreate has run and the window's attributes apply to the
        // created dialog; it fills the whole screen anchored to the top.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.TOP;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Clearing the decor view's padding lets the content reach the screen edges instead of the
        // theme's inset.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Call after show(), since sharePic is bound in onCreate. The path is stored even when
     * TextUtil.stringIsNull rejects it, but the image only loads otherwise, using the default
     * background as placeholder and on error.
     */
    public void setImage(String url) {
        posterStr = url;
        L.e("------分享专家海报---："+url);
        if (!TextUtil.stringIsNull(url)) {
            GlideApp.with(context)
                    .load("http://qiniu.company.example/" + url)
                    .placeholder(R.mipmap.video_default_bg)
                    .error(R.mipmap.video_default_bg)
                    .into(sharePic);
        }
    }

    /**
     * Stores the value unconditionally but updates the view only when TextUtil.stringIsNull
     * rejects it, so otherwise the view keeps its layout text; the next three setters follow the
     * same pattern.
     */
    public void setExpertName(String title) {
        this.expertName = title;
        if (!TextUtil.stringIsNull(title)) {
            shareTitle.setText(title);
        }
    }

    public void setZhuRen(String title) {
        this.zhuRen = title;
        if (!TextUtil.stringIsNull(title)) {
            shareZhuRen.setText(title);
        }
    }

    /**
     * Unlike the other setters, an empty value hides the whole js_view group, matching the
     * two-part share title used in that case.
     */
    public void setJiaoShou(String title) {
        this.jiaoShou = title;
        if (TextUtil.stringIsNull(title) || title.equals("")) {
            js_view.setVisibility(View.GONE);
        } else {
            shareJiaoShou.setText(title);
            js_view.setVisibility(View.VISIBLE);
        }
    }

    public void setYiYuan(String title) {
        this.yiyuan = title;
        if (!TextUtil.stringIsNull(title)) {
            shareYiYuan.setText(title);
        }
    }

    public void setKeShi(String title) {
        this.keshi = title;
        if (!TextUtil.stringIsNull(title)) {
            sharekeShi.setText(title);
        }
    }

    /**
     * Disease and url have no view on the card; they only feed the share payload.
     */
    public void setDisease(String title) {
        this.disease = title;
    }

    public void setUrl(String urlStr) {
        this.url = urlStr;
    }
}
