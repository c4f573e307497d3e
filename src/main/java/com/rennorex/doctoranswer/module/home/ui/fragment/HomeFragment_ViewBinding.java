/*
 * Connects a HomeFragment to the views of its inflated layout. The constructor looks up each
 * required view id under the given root view and stores it in the matching fragment field. For
 * thirteen of these views it also installs a debounced click listener that forwards to the
 * fragment's onViewClicked, and it keeps those views in its own fields. unbind must be called
 * once, after the constructor, to null every fragment field and detach those listeners; a second
 * call throws.
 */
package com.rennorex.doctoranswer.module.home.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.widget.DisInterceptNestedScrollView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields receive the views; it is non-null from construction until unbind,
     * which uses null here to mean the bindings were already cleared.
     */
    private HomeFragment target;

    /**
     * Each holds the same view that was given a click listener, separate from the fragment's
     * field, so unbind can still reach the view to remove its listener after it has nulled the
     * fragment fields.
     */
    private View rlHomeMoreView;
    private View ivHomeMsgRlView;
    private View rlHomeSearchView;
    private View rlHomeDzspView;
    private View rlHomeZbjmView;
    private View rlHomeZtbView;
    private View rlHomeVipView;
    private View homeTopSearchRlView;
    private View homeTopIvHomeMsgRlView;
    private View homeTopDzspIvView;
    private View homeTopZbjmIvView;
    private View homeTopZtbIvView;
    private View homeTopVipIvView;

    /**
     * Lookups run in a fixed order, and each throws if its id is missing from source or has an
     * unexpected type. A failure partway leaves the fields and listeners set up to that point in
     * place, with no binding object returned to undo them.
     */
    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType does the lookup and the cast together; the quoted text only names
        // the field in the exception message.
        target.expertTab = Utils.findRequiredViewAsType(source, R.id.expert_tab, "field 'expertTab'", SlidingTabLayout.class);
        // Scratch variable reused for every clickable view: each is looked up untyped, cast for
        // the fragment field, then remembered for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.rl_home_more, "field 'rlHomeMore' and method 'onViewClicked'");
        target.rlHomeMore = Utils.castView(view, R.id.rl_home_more, "field 'rlHomeMore'", RelativeLayout.class);
        rlHomeMoreView = view;
        // The listener captures the constructor's final target parameter rather than reading
        // this.target, so it keeps calling the fragment even after unbind clears this.target;
        // unbind must therefore also remove it from the view. DebouncingOnClickListener drops a
        // click that arrives before the re-enable it posts after the previous click, and that gate
        // is shared by all its instances, so two bound views tapped in the same frame give one
        // onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All thirteen listeners call this same method with the clicked view, so the
                // fragment has to tell the sources apart from the view it receives.
                target.onViewClicked(p0);
            }
        });
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.expertViewPager = Utils.findRequiredViewAsType(source, R.id.expert_viewPager, "field 'expertViewPager'", ViewPager.class);
        target.tvHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvHomeTitle'", TextView.class);
        target.ivHomeMsg = Utils.findRequiredViewAsType(source, R.id.iv_home_msg, "field 'ivHomeMsg'", ImageView.class);
        target.unReadMessageId = Utils.findRequiredViewAsType(source, R.id.un_read_message_id, "field 'unReadMessageId'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_home_msg_rl, "field 'ivHomeMsgRl' and method 'onViewClicked'");
        target.ivHomeMsgRl = Utils.castView(view, R.id.iv_home_msg_rl, "field 'ivHomeMsgRl'", RelativeLayout.class);
        ivHomeMsgRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.commonTopTitleRl = Utils.findRequiredViewAsType(source, R.id.common_top_title_rl, "field 'commonTopTitleRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_home_search, "field 'rlHomeSearch' and method 'onViewClicked'");
        target.rlHomeSearch = Utils.castView(view, R.id.rl_home_search, "field 'rlHomeSearch'", RelativeLayout.class);
        rlHomeSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each of the dzsp, zbjm, ztb and vip entries binds an icon, a label and a RelativeLayout
        // container; only the container gets a listener.
        target.ivHomeDzsp = Utils.findRequiredViewAsType(source, R.id.iv_home_dzsp, "field 'ivHomeDzsp'", ImageView.class);
        target.tvHomeDzsp = Utils.findRequiredViewAsType(source, R.id.tv_home_dzsp, "field 'tvHomeDzsp'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_home_dzsp, "field 'rlHomeDzsp' and method 'onViewClicked'");
        target.rlHomeDzsp = Utils.castView(view, R.id.rl_home_dzsp, "field 'rlHomeDzsp'", RelativeLayout.class);
        rlHomeDzspView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivHomeZbjm = Utils.findRequiredViewAsType(source, R.id.iv_home_zbjm, "field 'ivHomeZbjm'", ImageView.class);
        target.tvHomeZbjm = Utils.findRequiredViewAsType(source, R.id.tv_home_zbjm, "field 'tvHomeZbjm'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_home_zbjm, "field 'rlHomeZbjm' and method 'onViewClicked'");
        target.rlHomeZbjm = Utils.castView(view, R.id.rl_home_zbjm, "field 'rlHomeZbjm'", RelativeLayout.class);
        rlHomeZbjmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivHomeZtb = Utils.findRequiredViewAsType(source, R.id.iv_home_ztb, "field 'ivHomeZtb'", ImageView.class);
        target.tvHomeZtb = Utils.findRequiredViewAsType(source, R.id.tv_home_ztb, "field 'tvHomeZtb'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_home_ztb, "field 'rlHomeZtb' and method 'onViewClicked'");
        target.rlHomeZtb = Utils.castView(view, R.id.rl_home_ztb, "field 'rlHomeZtb'", RelativeLayout.class);
        rlHomeZtbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivHomeVip = Utils.findRequiredViewAsType(source, R.id.iv_home_vip, "field 'ivHomeVip'", ImageView.class);
        target.tvHomeVip = Utils.findRequiredViewAsType(source, R.id.tv_home_vip, "field 'tvHomeVip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_home_vip, "field 'rlHomeVip' and method 'onViewClicked'");
        target.rlHomeVip = Utils.castView(view, R.id.rl_home_vip, "field 'rlHomeVip'", RelativeLayout.class);
        rlHomeVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The views from here to titleLayout get no listener, so unbind only nulls their fields.
        target.rlHomeFunction = Utils.findRequiredViewAsType(source, R.id.rl_home_function, "field 'rlHomeFunction'", LinearLayout.class);
        // Bound as the custom DisInterceptNestedScrollView type; if the layout declares another
        // class at this id, the cast throws.
        target.middleLayout = Utils.findRequiredViewAsType(source, R.id.middle_layout, "field 'middleLayout'", DisInterceptNestedScrollView.class);
        target.homeToolbar = Utils.findRequiredViewAsType(source, R.id.home_toolbar, "field 'homeToolbar'", Toolbar.class);
        target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", CoordinatorLayout.class);
        target.unReadMessageRl = Utils.findRequiredViewAsType(source, R.id.un_read_message_rl, "field 'unReadMessageRl'", RelativeLayout.class);
        // Second group of click targets under the home_top ids, whose names parallel the earlier
        // search, message and four shortcut views; all forward to the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.home_top_search_rl, "field 'homeTopSearchRl' and method 'onViewClicked'");
        target.homeTopSearchRl = Utils.castView(view, R.id.home_top_search_rl, "field 'homeTopSearchRl'", RelativeLayout.class);
        homeTopSearchRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        target.homeTopIvHomeMsg = Utils.findRequiredViewAsType(source, R.id.home_top_iv_home_msg, "field 'homeTopIvHomeMsg'", ImageView.class);
        target.homeTopUnReadMessageId = Utils.findRequiredViewAsType(source, R.id.home_top_un_read_message_id, "field 'homeTopUnReadMessageId'", TextView.class);
        target.homeTopUnReadMessageRl = Utils.findRequiredViewAsType(source, R.id.home_top_un_read_message_rl, "field 'homeTopUnReadMessageRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.home_top_iv_home_msg_rl, "field 'homeTopIvHomeMsgRl' and method 'onViewClicked'");
        target.homeTopIvHomeMsgRl = Utils.castView(view, R.id.home_top_iv_home_msg_rl, "field 'homeTopIvHomeMsgRl'", RelativeLayout.class);
        homeTopIvHomeMsgRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Unlike the earlier shortcut entries, whose RelativeLayout containers are the click
        // targets, here the ImageViews themselves receive clicks.
        view = Utils.findRequiredView(source, R.id.home_top_dzsp_iv, "field 'homeTopDzspIv' and method 'onViewClicked'");
        target.homeTopDzspIv = Utils.castView(view, R.id.home_top_dzsp_iv, "field 'homeTopDzspIv'", ImageView.class);
        homeTopDzspIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_top_zbjm_iv, "field 'homeTopZbjmIv' and method 'onViewClicked'");
        target.homeTopZbjmIv = Utils.castView(view, R.id.home_top_zbjm_iv, "field 'homeTopZbjmIv'", ImageView.class);
        homeTopZbjmIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_top_ztb_iv, "field 'homeTopZtbIv' and method 'onViewClicked'");
        target.homeTopZtbIv = Utils.castView(view, R.id.home_top_ztb_iv, "field 'homeTopZtbIv'", ImageView.class);
        homeTopZtbIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_top_vip_iv, "field 'homeTopVipIv' and method 'onViewClicked'");
        target.homeTopVipIv = Utils.castView(view, R.id.home_top_vip_iv, "field 'homeTopVipIv'", ImageView.class);
        homeTopVipIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title row is typed as LinearLayout here while the lower commonTopTitleRl is a
        // RelativeLayout; changing either view's class in the layout requires changing its type
        // here too.
        target.homeTopTiaoZhuan = Utils.findRequiredViewAsType(source, R.id.home_top_tiao_zhuan, "field 'homeTopTiaoZhuan'", LinearLayout.class);
        target.homeTopTitle = Utils.findRequiredViewAsType(source, R.id.home_top_title, "field 'homeTopTitle'", TextView.class);
        target.homeTopTitleRl = Utils.findRequiredViewAsType(source, R.id.home_top_title_rl, "field 'homeTopTitleRl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the field be nulled at once while the clearing below still goes
        // through the local.
        HomeFragment target = this.target;
        // Because the field is nulled before anything else, a repeated call lands here: bind,
        // unbind, then unbind again throws without touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every fragment field stops the fragment from holding the old view hierarchy;
        // code that reads these fields after unbind sees null.
        target.expertTab = null;
        target.rlHomeMore = null;
        target.banner = null;
        target.expertViewPager = null;
        target.tvHomeTitle = null;
        target.ivHomeMsg = null;
        target.unReadMessageId = null;
        target.ivHomeMsgRl = null;
        target.commonTopTitleRl = null;
        target.rlHomeSearch = null;
        target.ivHomeDzsp = null;
        target.tvHomeDzsp = null;
        target.rlHomeDzsp = null;
        target.ivHomeZbjm = null;
        target.tvHomeZbjm = null;
        target.rlHomeZbjm = null;
        target.ivHomeZtb = null;
        target.tvHomeZtb = null;
        target.rlHomeZtb = null;
        target.ivHomeVip = null;
        target.tvHomeVip = null;
        target.rlHomeVip = null;
        target.rlHomeFunction = null;
        target.middleLayout = null;
        target.homeToolbar = null;
        target.appbarLayout = null;
        target.container = null;
        target.unReadMessageRl = null;
        target.homeTopSearchRl = null;
        target.titleLayout = null;
        target.homeTopIvHomeMsg = null;
        target.homeTopUnReadMessageId = null;
        target.homeTopUnReadMessageRl = null;
        target.homeTopIvHomeMsgRl = null;
        target.homeTopDzspIv = null;
        target.homeTopZbjmIv = null;
        target.homeTopZtbIv = null;
        target.homeTopVipIv = null;
        target.homeTopTiaoZhuan = null;
        target.homeTopTitle = null;
        target.homeTopTitleRl = null;

        // Each listener is removed before its view reference is dropped; otherwise the view would
        // keep a listener that reaches the fragment through the captured target. All thirteen
        // stored views are non-null here, because the constructor either stores every one or
        // throws before this object is returned.
        rlHomeMoreView.setOnClickListener(null);
        rlHomeMoreView = null;
        ivHomeMsgRlView.setOnClickListener(null);
        ivHomeMsgRlView = null;
        rlHomeSearchView.setOnClickListener(null);
        rlHomeSearchView = null;
        rlHomeDzspView.setOnClickListener(null);
        rlHomeDzspView = null;
        rlHomeZbjmView.setOnClickListener(null);
        rlHomeZbjmView = null;
        rlHomeZtbView.setOnClickListener(null);
        rlHomeZtbView = null;
        rlHomeVipView.setOnClickListener(null);
        rlHomeVipView = null;
        homeTopSearchRlView.setOnClickListener(null);
        homeTopSearchRlView = null;
        homeTopIvHomeMsgRlView.setOnClickListener(null);
        homeTopIvHomeMsgRlView = null;
        homeTopDzspIvView.setOnClickListener(null);
        homeTopDzspIvView = null;
        homeTopZbjmIvView.setOnClickListener(null);
        homeTopZbjmIvView = null;
        homeTopZtbIvView.setOnClickListener(null);
        homeTopZtbIvView = null;
        homeTopVipIvView.setOnClickListener(null);
        homeTopVipIvView = null;
    }
}
