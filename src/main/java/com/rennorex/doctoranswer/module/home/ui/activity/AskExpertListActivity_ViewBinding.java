/*
 * Binds the activity's back button, title and list views from the window's decor view and routes
 * back-button clicks to onViewClicked; unbind undoes each step and may run only once.
 */
package com.rennorex.doctoranswer.module.home.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennorex.doctoranswer.R;

public class AskExpertListActivity_ViewBinding implements Unbinder {
  private AskExpertListActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's fields are cleared.
   */
  private View leftBackView;

  @UiThread
  public AskExpertListActivity_ViewBinding(AskExpertListActivity target) {
    // Uses the whole window as the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskExpertListActivity_ViewBinding(final AskExpertListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.left_back_id, "field 'leftBackId' and method 'onViewClicked'");
    target.leftBackId = Utils.castView(view, R.id.left_back_id, "field 'leftBackId'", RelativeLayout.class);
    leftBackView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the current one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.leftTitleId = Utils.findRequiredViewAsType(source, R.id.left_title_id, "field 'leftTitleId'", TextView.class);
    target.recycleViewId = Utils.findRequiredViewAsType(source, R.id.recycle_view_id, "field 'recycleViewId'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskExpertListActivity target = this.target;
    // A second call throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBackId = null;
    target.leftTitleId = null;
    target.recycleViewId = null;

    leftBackView.setOnClickListener(null);
    leftBackView = null;
  }
}
