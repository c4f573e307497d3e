/*
 * Binds the views of an expert screen layout into fields of an ExpertFragment and routes taps on
 * eight of those views to the fragment's single onViewClicked method. The constructor looks up
 * every view under the given root, casts it to the field's type and assigns it. For the eight
 * clickable views it also keeps its own reference and attaches a debouncing click listener. unbind
 * reverses this, clearing the fragment's fields and detaching those listeners, and may run only
 * once per binding instance.
 */
package com.rennorex.doctoranswer.module.expert.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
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

/**
 * Holds the fragment being bound plus the eight clickable views whose listeners must be removed
 * later, so one instance serves exactly one bind/unbind cycle.
 */
public class ExpertFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private ExpertFragment target;

  /**
   * This and the seven fields below keep only the clickable views, because unbind must reach them
   * to clear their listeners after the fragment's own fields are nulled.
   */
  private View view2131297520;

  private View view2131296531;

  private View view2131297000;

  private View view2131296786;

  private View view2131296880;

  private View view2131296879;

  private View view2131296742;

  private View view2131297001;

  /**
   * Must run on the UI thread, and source must be the inflated root containing every id used
   * below; any lookup that finds nothing or finds the wrong type stops binding with an exception,
   * leaving the fragment partly bound.
   */
  @UiThread
  public ExpertFragment_ViewBinding(final ExpertFragment target, View source) {
    this.target = target;

    // Reused temporary for each clickable view, holding it uncast so it can be stored and given a
    // listener.
    View view;
    // Non-clickable views are looked up and cast in one call, since nothing but the fragment field
    // needs them.
    target.expertTab = Utils.findRequiredViewAsType(source, R.id.expert_tab, "field 'expertTab'", SlidingTabLayout.class);
    target.expertViewPager = Utils.findRequiredViewAsType(source, R.id.expert_viewPager, "field 'expertViewPager'", ViewPager.class);
    // Clickable views take two steps: look up the plain View first, then cast it for the field, so
    // the same uncast reference can be stored for unbind and wired to a listener.
    view = Utils.findRequiredView(source, R.id.rl_expert_more, "field 'rlExpertMore' and method 'onViewClicked'");
    target.rlExpertMore = Utils.castView(view, R.id.rl_expert_more, "field 'rlExpertMore'", RelativeLayout.class);
    view2131297520 = view;
    // The debouncing listener suppresses a repeated click that arrives before the previous one has
    // been handled, so fast double taps do not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every one of the eight listeners calls the same method, so onViewClicked has to tell the
        // sources apart, for example by p0.getId(); a new clickable view added here needs a
        // matching case there.
        target.onViewClicked(p0);
      }
    });
    // Plain binding with no listener; only the enclosing rlExpertMore container above reacts to
    // taps.
    target.iv_expert_more = Utils.findRequiredViewAsType(source, R.id.iv_expert_more, "field 'iv_expert_more'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_shaixuan, "field 'btn_shaixuan' and method 'onViewClicked'");
    target.btn_shaixuan = Utils.castView(view, R.id.btn_shaixuan, "field 'btn_shaixuan'", Button.class);
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvHomeTitle'", TextView.class);
    target.ivHomeMsg = Utils.findRequiredViewAsType(source, R.id.iv_home_msg, "field 'ivHomeMsg'", ImageView.class);
    target.unReadMessageId = Utils.findRequiredViewAsType(source, R.id.un_read_message_id, "field 'unReadMessageId'", TextView.class);
    // The message icon and unread badge above are bound without listeners; taps on this message
    // area reach onViewClicked through its container.
    view = Utils.findRequiredView(source, R.id.iv_home_msg_rl, "field 'ivHomeMsgRl' and method 'onViewClicked'");
    target.ivHomeMsgRl = Utils.castView(view, R.id.iv_home_msg_rl, "field 'ivHomeMsgRl'", RelativeLayout.class);
    view2131297000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTopTitleRl = Utils.findRequiredViewAsType(source, R.id.common_top_title_rl, "field 'commonTopTitleRl'", RelativeLayout.class);
    target.rlHomeSearch = Utils.findRequiredViewAsType(source, R.id.rl_home_search, "field 'rlHomeSearch'", RelativeLayout.class);
    target.middleLayout = Utils.findRequiredViewAsType(source, R.id.middle_layout, "field 'middleLayout'", DisInterceptNestedScrollView.class);
    target.homeToolbar = Utils.findRequiredViewAsType(source, R.id.home_toolbar, "field 'homeToolbar'", Toolbar.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.rlSx = Utils.findRequiredViewAsType(source, R.id.rl_sx, "field 'rlSx'", RelativeLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", CoordinatorLayout.class);
    target.unReadMessageRl = Utils.findRequiredViewAsType(source, R.id.un_read_message_rl, "field 'unReadMessageRl'", RelativeLayout.class);
    // From here the remaining clickable views follow the same pattern of lookup, cast, store and
    // listener, each ending in onViewClicked.
    view = Utils.findRequiredView(source, R.id.expert_ding_zhi_video, "field 'expertDingZhiVideo' and method 'onViewClicked'");
    target.expertDingZhiVideo = Utils.castView(view, R.id.expert_ding_zhi_video, "field 'expertDingZhiVideo'", ImageView.class);
    view2131296786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.expertTopJumpLl = Utils.findRequiredViewAsType(source, R.id.expert_top_jump_ll, "field 'expertTopJumpLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.home_top_search_rl, "field 'homeTopSearchRl' and method 'onViewClicked'");
    target.homeTopSearchRl = Utils.castView(view, R.id.home_top_search_rl, "field 'homeTopSearchRl'", RelativeLayout.class);
    view2131296880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeTopIvHomeMsg = Utils.findRequiredViewAsType(source, R.id.home_top_iv_home_msg, "field 'homeTopIvHomeMsg'", ImageView.class);
    target.homeTopUnReadMessageId = Utils.findRequiredViewAsType(source, R.id.home_top_un_read_message_id, "field 'homeTopUnReadMessageId'", TextView.class);
    target.homeTopUnReadMessageRl = Utils.findRequiredViewAsType(source, R.id.home_top_un_read_message_rl, "field 'homeTopUnReadMessageRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.home_top_iv_home_msg_rl, "field 'homeTopIvHomeMsgRl' and method 'onViewClicked'");
    target.homeTopIvHomeMsgRl = Utils.castView(view, R.id.home_top_iv_home_msg_rl, "field 'homeTopIvHomeMsgRl'", RelativeLayout.class);
    view2131296879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeTopDzspIv = Utils.findRequiredViewAsType(source, R.id.home_top_dzsp_iv, "field 'homeTopDzspIv'", ImageView.class);
    target.homeTopZbjmIv = Utils.findRequiredViewAsType(source, R.id.home_top_zbjm_iv, "field 'homeTopZbjmIv'", ImageView.class);
    target.homeTopZtbIv = Utils.findRequiredViewAsType(source, R.id.home_top_ztb_iv, "field 'homeTopZtbIv'", ImageView.class);
    target.homeTopVipIv = Utils.findRequiredViewAsType(source, R.id.home_top_vip_iv, "field 'homeTopVipIv'", ImageView.class);
    target.homeTopTiaoZhuan = Utils.findRequiredViewAsType(source, R.id.home_top_tiao_zhuan, "field 'homeTopTiaoZhuan'", LinearLayout.class);
    target.homeTopTitle = Utils.findRequiredViewAsType(source, R.id.home_top_title, "field 'homeTopTitle'", TextView.class);
    target.homeTopTitleRl = Utils.findRequiredViewAsType(source, R.id.home_top_title_rl, "field 'homeTopTitleRl'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.epert_zui_xiang_VIP, "field 'epertZuiXiangVIP' and method 'onViewClicked'");
    target.epertZuiXiangVIP = Utils.castView(view, R.id.epert_zui_xiang_VIP, "field 'epertZuiXiangVIP'", ImageView.class);
    view2131296742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_serach, "field 'ivHomeSerach' and method 'onViewClicked'");
    target.ivHomeSerach = Utils.castView(view, R.id.iv_home_serach, "field 'ivHomeSerach'", ImageView.class);
    view2131297001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertFragment target = this.target;
    // A second call finds target already null and fails, so callers must not unbind the same
    // instance twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even if a later step throws, the binding already
    // counts as released.
    this.target = null;

    // Nulls each view field on the fragment so it no longer holds the old views; fragment code
    // running after this must not touch these fields, or it will hit null.
    target.expertTab = null;
    target.expertViewPager = null;
    target.rlExpertMore = null;
    target.iv_expert_more = null;
    target.btn_shaixuan = null;
    target.tvHomeTitle = null;
    target.ivHomeMsg = null;
    target.unReadMessageId = null;
    target.ivHomeMsgRl = null;
    target.commonTopTitleRl = null;
    target.rlHomeSearch = null;
    target.middleLayout = null;
    target.homeToolbar = null;
    target.appbarLayout = null;
    target.rlSx = null;
    target.container = null;
    target.unReadMessageRl = null;
    target.expertDingZhiVideo = null;
    target.expertTopJumpLl = null;
    target.homeTopSearchRl = null;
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
    target.titleLayout = null;
    target.epertZuiXiangVIP = null;
    target.ivHomeSerach = null;

    // The anonymous listeners captured the constructor's target parameter directly, not
    // this.target, so each view would keep the fragment reachable until its listener is removed
    // here.
    view2131297520.setOnClickListener(null);
    view2131297520 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131297000.setOnClickListener(null);
    view2131297000 = null;
    view2131296786.setOnClickListener(null);
    view2131296786 = null;
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
    // The last clickable view is cleared the same way, leaving this instance holding no views and
    // no fragment.
    view2131297001.setOnClickListener(null);
    view2131297001 = null;
  }
}
