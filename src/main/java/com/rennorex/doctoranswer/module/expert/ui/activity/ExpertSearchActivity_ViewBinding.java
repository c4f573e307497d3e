/*
 * Binds ExpertSearchActivity's fields to the views in its layout and wires two click targets, the
 * cancel text and the back area, to the activity's single onViewClicked handler. The constructor
 * looks up every view under one root and stores it on the activity. Two views are also kept here
 * so that unbind can detach their listeners later. unbind must run at most once: it clears this
 * binding's link to the activity, nulls every bound field and removes both click listeners.
 */
package com.rennorex.doctoranswer.module.expert.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.widget.footer.CustomFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExpertSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, so unbind uses it as its run-once guard.
   */
  private ExpertSearchActivity target;

  /**
   * Kept only so unbind can reach these views again and remove the listeners set on them.
   */
  private View tvSearchCancelView;
  private View leftBackView;

  @UiThread
  public ExpertSearchActivity_ViewBinding(ExpertSearchActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content can
    // be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertSearchActivity_ViewBinding(final ExpertSearchActivity target, View source) {
    this.target = target;

    View view;
    // Fails at once, with a message naming the field, if the id is missing from the layout or the
    // view is not an EditText.
    target.etSearchEdit = Utils.findRequiredViewAsType(source, R.id.et_search_edit, "field 'etSearchEdit'", EditText.class);
    // Looks the view up untyped first, because the same view is both cast into the field and given
    // a click listener.
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'tvSearchCancel' and method 'onViewClicked'");
    target.tvSearchCancel = Utils.castView(view, R.id.tv_search_cancel, "field 'tvSearchCancel'", TextView.class);
    tvSearchCancelView = view;
    // The debouncing listener can drop a rapid repeat click, which keeps a double tap from running
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This anonymous class captures target, so the view holds a reference to the activity
        // until unbind removes the listener.
        target.onViewClicked(p0);
      }
    });
    target.rvExpertSearch = Utils.findRequiredViewAsType(source, R.id.rv_expert_search, "field 'rvExpertSearch'", RecyclerView.class);
    target.searchClearId = Utils.findRequiredViewAsType(source, R.id.search_clear_id, "field 'searchClearId'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.left_back_id, "field 'leftBackId' and method 'onViewClicked'");
    target.leftBackId = Utils.castView(view, R.id.left_back_id, "field 'leftBackId'", RelativeLayout.class);
    leftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method, which must tell the cancel and back views apart by
        // the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.leftViewId = Utils.findRequiredView(source, R.id.left_view_id, "field 'leftViewId'");
    target.leftRlId = Utils.findRequiredViewAsType(source, R.id.left_rl_id, "field 'leftRlId'", RelativeLayout.class);
    target.ivSearchImg = Utils.findRequiredViewAsType(source, R.id.iv_search_img, "field 'ivSearchImg'", ImageView.class);
    target.ivSearchRlId = Utils.findRequiredViewAsType(source, R.id.iv_search_rl_id, "field 'ivSearchRlId'", RelativeLayout.class);
    target.searchLineId = Utils.findRequiredView(source, R.id.search_line_id, "field 'searchLineId'");
    target.customFooter = Utils.findRequiredViewAsType(source, R.id.custom_footer, "field 'customFooter'", CustomFooter.class);
    target.smartRefreshLayoutId = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_id, "field 'smartRefreshLayoutId'", SmartRefreshLayout.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.noDataTopIv = Utils.findRequiredViewAsType(source, R.id.no_data_top_iv, "field 'noDataTopIv'", ImageView.class);
    target.noDataFirstTv = Utils.findRequiredViewAsType(source, R.id.no_data_first_tv, "field 'noDataFirstTv'", TextView.class);
    target.noDataSecondTv = Utils.findRequiredViewAsType(source, R.id.no_data_second_tv, "field 'noDataSecondTv'", TextView.class);
    target.noDataBut = Utils.findRequiredViewAsType(source, R.id.no_data_but, "field 'noDataBut'", Button.class);
    target.noDataRl = Utils.findRequiredViewAsType(source, R.id.no_data_rl, "field 'noDataRl'", RelativeLayout.class);
    target.quanweiExpertNum = Utils.findRequiredViewAsType(source, R.id.quanwei_expert_num, "field 'quanweiExpertNum'", TextView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertSearchActivity target = this.target;
    // Calling unbind a second time throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the link first means a second call fails the check above even if the rest of this
    // method were interrupted.
    this.target = null;

    target.etSearchEdit = null;
    target.tvSearchCancel = null;
    target.rvExpertSearch = null;
    target.searchClearId = null;
    target.leftBackId = null;
    target.leftViewId = null;
    target.leftRlId = null;
    target.ivSearchImg = null;
    target.ivSearchRlId = null;
    target.searchLineId = null;
    target.customFooter = null;
    target.smartRefreshLayoutId = null;
    target.itemTitle = null;
    target.noDataTopIv = null;
    target.noDataFirstTv = null;
    target.noDataSecondTv = null;
    target.noDataBut = null;
    target.noDataRl = null;
    target.quanweiExpertNum = null;
    target.coordinatorLayout = null;

    // Removing the listeners drops the captured activity reference, so retained views no longer
    // keep the activity reachable.
    tvSearchCancelView.setOnClickListener(null);
    tvSearchCancelView = null;
    leftBackView.setOnClickListener(null);
    leftBackView = null;
  }
}
