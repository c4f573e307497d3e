/*
 * Connects HomeAskExpertActivity's annotated fields to views in its layout and routes back-button
 * clicks to onViewClicked. The constructor looks up each view by id and fails when a required view
 * is missing or has the wrong type. unbind reverses all of this and may be called only once.
 */
package com.rennorex.doctoranswer.module.home.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.widget.HWEditText;

public class HomeAskExpertActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private HomeAskExpertActivity target;

  /**
   * Kept separately so unbind can still remove the click listener after it has nulled the
   * activity's field.
   */
  private View leftBackView;

  @UiThread
  public HomeAskExpertActivity_ViewBinding(HomeAskExpertActivity target) {
    // The activity form searches the whole window decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeAskExpertActivity_ViewBinding(final HomeAskExpertActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_back_id, "field 'leftBackId' and method 'onViewClicked'");
    target.leftBackId = Utils.castView(view, R.id.left_back_id, "field 'leftBackId'", RelativeLayout.class);
    leftBackView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a fast double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each required lookup throws if the id is absent or the view is not of the given class; the
    // text names the field in that error.
    target.leftTitleId = Utils.findRequiredViewAsType(source, R.id.left_title_id, "field 'leftTitleId'", TextView.class);
    target.titleSearch = Utils.findRequiredViewAsType(source, R.id.title_search, "field 'titleSearch'", ImageView.class);
    target.btnAnswerMsg = Utils.findRequiredViewAsType(source, R.id.btn_answer_msg, "field 'btnAnswerMsg'", Button.class);
    target.iconSearchImg = Utils.findRequiredViewAsType(source, R.id.icon_search_img, "field 'iconSearchImg'", ImageView.class);
    target.departSearchEdit = Utils.findRequiredViewAsType(source, R.id.depart_search_edit, "field 'departSearchEdit'", HWEditText.class);
    target.recycleViewId = Utils.findRequiredViewAsType(source, R.id.recycle_view_id, "field 'recycleViewId'", RecyclerView.class);
    target.searchClearId = Utils.findRequiredViewAsType(source, R.id.search_clear_id, "field 'searchClearId'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAskExpertActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBackId = null;
    target.leftTitleId = null;
    target.titleSearch = null;
    target.btnAnswerMsg = null;
    target.iconSearchImg = null;
    target.departSearchEdit = null;
    target.recycleViewId = null;
    target.searchClearId = null;

    leftBackView.setOnClickListener(null);
    leftBackView = null;
  }
}
