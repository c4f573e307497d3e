/*
 * Shows a subject page in an embedded web view and lets the user share it with, or invite, WeChat
 * friends. initView reads the logged-in user from shared preferences and a flag from the intent
 * bundle. The flag picks which button and notice text are visible and which link is built; that
 * link is loaded into the web view and is also the URL later shared. Tapping the share or invite
 * button opens a bottom popup whose icons are wired to onClick, which fills the shared ShareParams
 * and hands it to ShareSDK.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.presenter.IBasePresenter;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.utils.L;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.widget.SubjectShareKnowDialog;
import com.rennorex.doctoranswer.widget.popup.PopupWindow.CommonPopupWindow;
import com.just.library.AgentWeb;

import java.util.HashMap;

public class SubjectShareActivity extends BaseActivity implements View.OnClickListener, CommonPopupWindow.ViewInterface {

    /**
     * Created in initView; onResume and onDestroy forward lifecycle events to it only when it is
     * non-null.
     */
    private AgentWeb mAgentWeb;

    @BindView(R.id.share_back)
    ImageView shareBack;
    @BindView(R.id.subject_share_but_share)
    Button subjectShareButShare;
    @BindView(R.id.subject_share_but_yaoqing)
    Button subjectShareButYaoqing;
    @BindView(R.id.boot_view)
    LinearLayout bootView;
    @BindView(R.id.subject_share_but_rl)
    RelativeLayout subjectShareButRl;
    @BindView(R.id.subject_share_xuzhi)
    TextView subjectShareXuzhi;
    @BindView(R.id.subject_share_xuzhi_rl)
    RelativeLayout subjectShareXuzhiRl;
    @BindView(R.id.subject_share_yaoqing_xuzhi)
    TextView subjectShareYaoqingXuzhi;
    /**
     * 要分享的内容
     */
    private String url;
    /**
     * Replaced by a new dialog on every notice tap; only the latest one is kept.
     */
    private SubjectShareKnowDialog subjectShareKnowDialog;

    private String subjectId;//专题id
    /**
     * One ShareParams object reused across shares; each branch in onClick sets type, title and URL
     * again before sharing, so those three values never carry over from an earlier share.
     */
    private Platform.ShareParams sp;

    private String userid;
    /**
     * Only "100" and "101" are handled; the value decides both the visible controls here and the
     * popup section shown in getChildView.
     */
    private String flag;//标记
    private String nickname;
    private String token;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_subject_share;
    }

    @Override
    protected void initView() {
        super.initView();
        sp = new Platform.ShareParams();
        //----------登录用户信息-------
        userid = (String) SharedPreferenceUtil.get(SubjectShareActivity.this, "userid", "");
        nickname = (String) SharedPreferenceUtil.get(SubjectShareActivity.this, "nickname", "");
        token = (String) SharedPreferenceUtil.get(SubjectShareActivity.this, "token", "0");
        // The intent must carry a bundle under "bun" with a non-null "flag"; a missing bundle or a
        // null flag throws NullPointerException here or at the switch.
        Bundle bun = getIntent().getBundleExtra("bun");
        flag = bun.getString("flag");
        subjectId = bun.getString("subjectId");
        // Any other flag leaves url null and both buttons and both notices at their layout
        // visibility.
        switch (flag) {
            case "100":
                subjectShareButShare.setVisibility(View.VISIBLE);
                subjectShareButYaoqing.setVisibility(View.GONE);
                subjectShareXuzhi.setVisibility(View.VISIBLE);
                subjectShareYaoqingXuzhi.setVisibility(View.GONE);
                // For "100" the link ends in flag=1 and for "101" in flag=2; e.g. userid "7",
                // subjectId "3" and flag "100" give the query userid=7&subscriptionid=3&flag=1.
                url = "http://www.share-portal.example/manager-web/page/send?userid=" + userid + "&subscriptionid=" + subjectId + "&flag=" + "1";

                break;
            case "101":
                subjectShareButShare.setVisibility(View.GONE);
                subjectShareButYaoqing.setVisibility(View.VISIBLE);
                subjectShareXuzhi.setVisibility(View.GONE);
                subjectShareYaoqingXuzhi.setVisibility(View.VISIBLE);
                url = "http://www.share-portal.example/manager-web/page/send?userid=" + userid + "&subscriptionid=" + subjectId + "&flag=" + "2";
                break;
        }
        //------------加载图文---------------
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(bootView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .closeProgressBar()
                .createAgentWeb()
                .ready()
                .go(url);

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void addListener() {
        super.addListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
    }

    @Override
    protected IBasePresenter createPresent() {
        return null;
    }


    /**
     * Reached through the generated binding class, which routes clicks on all five views here with
     * a debouncing listener.
     */
    @OnClick({R.id.subject_share_but_share, R.id.subject_share_but_yaoqing, R.id.subject_share_xuzhi, R.id.share_back,R.id.subject_share_yaoqing_xuzhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.subject_share_xuzhi:
                //——————————————————————分享须知——————————————————
                subjectShareKnowDialog = new SubjectShareKnowDialog(this, 1);
                subjectShareKnowDialog.show();
                break;
            case R.id.subject_share_yaoqing_xuzhi:
                subjectShareKnowDialog = new SubjectShareKnowDialog(this, 2);
                subjectShareKnowDialog.show();

                break;
            case R.id.subject_share_but_share:
                //——————————————————弹框分享给好友——————————————————————
                showUpPop();
                L.e("-----flag---为：" + flag);
                break;
            case R.id.subject_share_but_yaoqing:

                //——————————————————弹框邀请好友——————————————————————
                showUpPop();
                L.e("-----flag---为：" + flag + "------url为" + url);
                break;
            case R.id.share_back:
                finish();
                break;
        }

    }


    /**
     * 上拉框
     */
    private CommonPopupWindow popupWindow;

    /**
     * Builds a new popup only when none exists or the previous one is no longer showing, so
     * repeated taps while it is open do nothing.
     */
    public void showUpPop() {
        if (popupWindow == null || !popupWindow.isShowing()) {
            //——————底部上拉弹框布局——————
            popupWindow = new CommonPopupWindow.Builder(this)
                    .setView(R.layout.layout_subject_share_bottom_popup)
                    //设置弹出框的宽度和高度
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setBackGroundLevel(0.8f)//设置背景透明度
                    .setAnimationStyle(R.style.AnimDown)//设置进入动画
                    .setViewOnclickListener(this)// 设置PopupWindow View点击事件
                    .setOutsideTouchable(true)//设置外部点击事件
                    .create();
            //弹框显示位置，底部
            popupWindow.showAtLocation(bootView, Gravity.BOTTOM, 0, 0);
        }

    }


    /**
     * popwindow中的控件功能
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        // Looks up the popup's views; all three share icons get this activity as click listener,
        // including those in the hidden section, and onClick tells them apart by id.
        TextView pop_up_yaoqing_tv = (TextView) view.findViewById(R.id.pop_up_yaoqing_tv);
        TextView pop_up_fenxiang_tv = (TextView) view.findViewById(R.id.pop_up_fenxiang_tv);
        LinearLayout pop_up_yaoqing_ll = (LinearLayout) view.findViewById(R.id.pop_up_yaoqing_ll);
        LinearLayout pop_up_fenxiang_ll = (LinearLayout) view.findViewById(R.id.pop_up_fenxiang_ll);

        ImageView pop_up_yaoqing_wei_xin = (ImageView) view.findViewById(R.id.pop_up_yaoqing_wei_xin);
        ImageView pop_up_yaoqing_pyq = (ImageView) view.findViewById(R.id.pop_up_yaoqing_pyq);
        ImageView pop_up_fenxiang_wei_xin = (ImageView) view.findViewById(R.id.pop_up_fenxiang_wei_xin);

        pop_up_yaoqing_wei_xin.setOnClickListener(this);
        pop_up_yaoqing_pyq.setOnClickListener(this);
        pop_up_fenxiang_wei_xin.setOnClickListener(this);

        // For "100" only the share section and its title are shown; for "101" the invite title and
        // section are shown. Other labels keep their layout visibility.
        switch (flag) {
            case "100":
                L.e("-----flag---分享给好友：" + flag);
                pop_up_fenxiang_tv.setVisibility(View.VISIBLE);
                pop_up_yaoqing_ll.setVisibility(View.GONE);
                pop_up_fenxiang_ll.setVisibility(View.VISIBLE);
                break;
            case "101":
                L.e("-----flag---邀请好友：" + flag);
                pop_up_yaoqing_tv.setVisibility(View.VISIBLE);
                pop_up_yaoqing_ll.setVisibility(View.VISIBLE);
                pop_up_fenxiang_ll.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * ShareSDK分享
     */
    @Override
    public void onClick(View v) {
        // Fetched on every click, including when the moments icon was tapped.
        Platform weixin = ShareSDK.getPlatform(Wechat.NAME);//微信
        Platform wxpyqIV;
        switch (v.getId()) {
            case R.id.pop_up_yaoqing_wei_xin:
                sp.setShareType(Platform.SHARE_WEBPAGE);
                // Invite to a WeChat friend: the title is prefixed with the stored nickname, which
                // is the empty string when none is saved.
                sp.setTitle(nickname + "好友邀请你看：想了解健康知识请观看");
                sp.setUrl(url);
                //——————————————————————微信好友————————————————————————
                weixin.share(sp);
                break;
            case R.id.pop_up_yaoqing_pyq:
                //——————————————————————微信朋友圈——————————————————————
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle("朋友圈邀请");
                sp.setUrl(url);
                wxpyqIV = ShareSDK.getPlatform(WechatMoments.NAME);
                // The listener's callbacks are empty, so the result of a moments share is not
                // handled here.
                wxpyqIV.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {

                    }

                    @Override
                    public void onError(Platform arg0, int arg1, Throwable arg2) {

                    }

                    @Override
                    public void onCancel(Platform arg0, int arg1) {

                    }

                });
                wxpyqIV.share(sp);
                break;
            case R.id.pop_up_fenxiang_wei_xin:
                //——————————————————————微信好友————————————————————————
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle("微信分享");//消息的标题
                sp.setUrl(url);
                weixin.share(sp);
                break;
        }
        // Dismissed after any click routed here, whether or not a share started.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {

        // Clears the web cache and tears down the web view before the base class finishes
        // destruction.
        if (mAgentWeb != null) {
            mAgentWeb.clearWebCache();
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }






}
