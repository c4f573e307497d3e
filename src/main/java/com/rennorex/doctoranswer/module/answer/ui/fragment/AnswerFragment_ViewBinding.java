/*
 * Connects an AnswerFragment's view fields and click handlers to the views in its inflated layout,
 * then undoes all of it on unbind. The constructor looks each view up by id with ButterKnife's
 * Utils, casts it to the field's type and assigns it straight into the fragment. Four of those
 * views also get a DebouncingOnClickListener that sends the tap to target.onViewClicked. The
 * binding keeps its own references to those four so that unbind can take the listeners off again.
 * unbind must be called at most once: it nulls the fragment's fields, removes the listeners and
 * throws if the bindings were already cleared.
 */
package com.rennorex.doctoranswer.module.answer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennorex.doctoranswer.R;

public class AnswerFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null here marks the bindings as released.
   */
  private AnswerFragment target;

  /**
   * Views that carry click listeners are kept separately, because their fragment fields are nulled
   * before the listeners are removed.
   */
  private View msgItemNoticeView;

  private View tvOpenNotifyView;

  private View msgItemDynamicView;

  private View tvReadingView;

  /**
   * Must run on the UI thread, because it touches views and sets listeners.
   */
  @UiThread
  public AnswerFragment_ViewBinding(final AnswerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // another type; the quoted text names the field in that message.
    target.recycleViewId = Utils.findRequiredViewAsType(source, R.id.recycle_view_id, "field 'recycleViewId'", RecyclerView.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", CoordinatorLayout.class);
    // Assigned as a plain View, so no cast is needed.
    target.itemJumpGrayBg = Utils.findRequiredView(source, R.id.item_jump_gray_bg, "field 'itemJumpGrayBg'");
    target.homeTopSearchRl = Utils.findRequiredViewAsType(source, R.id.home_top_search_rl, "field 'homeTopSearchRl'", RelativeLayout.class);
    target.homeTopIvHomeMsg = Utils.findRequiredViewAsType(source, R.id.home_top_iv_home_msg, "field 'homeTopIvHomeMsg'", ImageView.class);
    target.homeTopUnReadMessageId = Utils.findRequiredViewAsType(source, R.id.home_top_un_read_message_id, "field 'homeTopUnReadMessageId'", TextView.class);
    target.homeTopUnReadMessageRl = Utils.findRequiredViewAsType(source, R.id.home_top_un_read_message_rl, "field 'homeTopUnReadMessageRl'", RelativeLayout.class);
    target.homeTopIvHomeMsgRl = Utils.findRequiredViewAsType(source, R.id.home_top_iv_home_msg_rl, "field 'homeTopIvHomeMsgRl'", RelativeLayout.class);
    target.homeTopDzspIv = Utils.findRequiredViewAsType(source, R.id.home_top_dzsp_iv, "field 'homeTopDzspIv'", ImageView.class);
    target.homeTopZbjmIv = Utils.findRequiredViewAsType(source, R.id.home_top_zbjm_iv, "field 'homeTopZbjmIv'", ImageView.class);
    target.homeTopZtbIv = Utils.findRequiredViewAsType(source, R.id.home_top_ztb_iv, "field 'homeTopZtbIv'", ImageView.class);
    target.homeTopVipIv = Utils.findRequiredViewAsType(source, R.id.home_top_vip_iv, "field 'homeTopVipIv'", ImageView.class);
    target.homeTopTiaoZhuan = Utils.findRequiredViewAsType(source, R.id.home_top_tiao_zhuan, "field 'homeTopTiaoZhuan'", LinearLayout.class);
    target.homeTopTitle = Utils.findRequiredViewAsType(source, R.id.home_top_title, "field 'homeTopTitle'", TextView.class);
    target.homeTopTitleRl = Utils.findRequiredViewAsType(source, R.id.home_top_title_rl, "field 'homeTopTitleRl'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.msgTopUnReadMessageId = Utils.findRequiredViewAsType(source, R.id.msg_top_un_read_message_id, "field 'msgTopUnReadMessageId'", TextView.class);
    target.msgItemName = Utils.findRequiredViewAsType(source, R.id.msg_item_name, "field 'msgItemName'", TextView.class);
    target.msgItemTitle = Utils.findRequiredViewAsType(source, R.id.msg_item_title, "field 'msgItemTitle'", TextView.class);
    // Looks up the view once and uses it both for the field cast and for the listener, so the
    // lookup and the cast can fail separately with their own messages.
    view = Utils.findRequiredView(source, R.id.msg_item_notice, "field 'msgItem' and method 'onViewClicked'");
    target.msgItem = Utils.castView(view, R.id.msg_item_notice, "field 'msgItem'", RelativeLayout.class);
    // Kept so that unbind can still reach this view after target.msgItem has been nulled.
    msgItemNoticeView = view;
    // The debouncing listener ignores further taps until the main thread has handled the current
    // one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this handler, which has to tell them apart by the view
        // passed in, p0.
        target.onViewClicked(p0);
      }
    });
    target.tvTimeOday = Utils.findRequiredViewAsType(source, R.id.tv_time_oday, "field 'tvTimeOday'", TextView.class);
    // Same lookup, cast, store and listener steps as the notice item, this time for the
    // open-notification text.
    view = Utils.findRequiredView(source, R.id.tv_open_notify, "field 'tvOpenNotify' and method 'onViewClicked'");
    target.tvOpenNotify = Utils.castView(view, R.id.tv_open_notify, "field 'tvOpenNotify'", TextView.class);
    tvOpenNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Another plain View; it takes no cast and no listener.
    target.itemAnnounCement = Utils.findRequiredView(source, R.id.item_announ_cement, "field 'itemAnnounCement'");
    target.tiwenItemHeadIv = Utils.findRequiredViewAsType(source, R.id.tiwen_item_head_iv, "field 'tiwenItemHeadIv'", ImageView.class);
    target.openMsgNotifiction = Utils.findRequiredViewAsType(source, R.id.open_msg_notifiction, "field 'openMsgNotifiction'", TextView.class);
    target.converTopIvHomeMsg = Utils.findRequiredViewAsType(source, R.id.conver_top_iv_home_msg, "field 'converTopIvHomeMsg'", ImageView.class);
    target.msgTopUnReadDynamicId = Utils.findRequiredViewAsType(source, R.id.msg_top_un_read_dynamic_id, "field 'msgTopUnReadDynamicId'", TextView.class);
    target.homeTopIvHomeDynamicRl = Utils.findRequiredViewAsType(source, R.id.home_top_iv_home_dynamic_rl, "field 'homeTopIvHomeDynamicRl'", RelativeLayout.class);
    target.dynamicItemName = Utils.findRequiredViewAsType(source, R.id.dynamic_item_name, "field 'dynamicItemName'", TextView.class);
    target.dynamicItemTitle = Utils.findRequiredViewAsType(source, R.id.dynamic_item_title, "field 'dynamicItemTitle'", TextView.class);
    // Third clickable view; its own reference is kept in msgItemDynamicView for unbind.
    view = Utils.findRequiredView(source, R.id.msg_item_dynamic, "field 'msgItemDynamic' and method 'onViewClicked'");
    target.msgItemDynamic = Utils.castView(view, R.id.msg_item_dynamic, "field 'msgItemDynamic'", RelativeLayout.class);
    msgItemDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeDynamic = Utils.findRequiredViewAsType(source, R.id.tv_time_dynamic, "field 'tvTimeDynamic'", TextView.class);
    target.tiwenItemHeadRl = Utils.findRequiredViewAsType(source, R.id.tiwen_item_head_rl, "field 'tiwenItemHeadRl'", RelativeLayout.class);
    target.itemDynamicBg = Utils.findRequiredView(source, R.id.item_dynamic_bg, "field 'itemDynamicBg'");
    target.dynamicTopIvHomeMsg = Utils.findRequiredViewAsType(source, R.id.dynamic_top_iv_home_msg, "field 'dynamicTopIvHomeMsg'", ImageView.class);
    // Fourth and last clickable view; every view that gets a listener also gets a matching field
    // that unbind later clears.
    view = Utils.findRequiredView(source, R.id.tv_reading, "field 'tvReading' and method 'onViewClicked'");
    target.tvReading = Utils.castView(view, R.id.tv_reading, "field 'tvReading'", TextView.class);
    tvReadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Callers that override must call super, so that the fields and listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local first, so that the field can be nulled before the fragment's
    // fields are cleared.
    AnswerFragment target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this before the work below means a later call hits the check above.
    this.target = null;

    // Drops the fragment's view references so that the views can be collected once the fragment's
    // view is destroyed.
    target.recycleViewId = null;
    target.appbarLayout = null;
    target.container = null;
    target.itemJumpGrayBg = null;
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
    target.msgTopUnReadMessageId = null;
    target.msgItemName = null;
    target.msgItemTitle = null;
    target.msgItem = null;
    target.tvTimeOday = null;
    target.tvOpenNotify = null;
    target.itemAnnounCement = null;
    target.tiwenItemHeadIv = null;
    target.openMsgNotifiction = null;
    target.converTopIvHomeMsg = null;
    target.msgTopUnReadDynamicId = null;
    target.homeTopIvHomeDynamicRl = null;
    target.dynamicItemName = null;
    target.dynamicItemTitle = null;
    target.msgItemDynamic = null;
    target.tvTimeDynamic = null;
    target.tiwenItemHeadRl = null;
    target.itemDynamicBg = null;
    target.dynamicTopIvHomeMsg = null;
    target.tvReading = null;

    // Removing each listener first stops a late tap from reaching a fragment whose fields are now
    // null.
    msgItemNoticeView.setOnClickListener(null);
    msgItemNoticeView = null;
    tvOpenNotifyView.setOnClickListener(null);
    tvOpenNotifyView = null;
    msgItemDynamicView.setOnClickListener(null);
    msgItemDynamicView = null;
    // The order here matches the constructor's four clickable views; a new clickable view needs
    // its own pair of lines.
    tvReadingView.setOnClickListener(null);
    tvReadingView = null;
  }
}
