/*
 * Wires WramthVipActivity's back button, title text and boot_view layout into its fields, and
 * routes back-button clicks to target.onViewClicked through a DebouncingOnClickListener. unbind
 * clears those fields and the listener again. Build it once the layout is set, and call unbind
 * only once, since a second call throws.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennorex.doctoranswer.R;

public class WramthVipActivity_ViewBinding implements Unbinder {
  private WramthVipActivity target;

  private View leftBackIdView;

  @UiThread
  public WramthVipActivity_ViewBinding(WramthVipActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WramthVipActivity_ViewBinding(final WramthVipActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_back_id, "field 'leftBackId' and method 'onViewClicked'");
    target.leftBackId = Utils.castView(view, R.id.left_back_id, "field 'leftBackId'", RelativeLayout.class);
    // Kept so unbind can remove the click listener from the same view.
    leftBackIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.leftTitleId = Utils.findRequiredViewAsType(source, R.id.left_title_id, "field 'leftTitleId'", TextView.class);
    target.bootView = Utils.findRequiredViewAsType(source, R.id.boot_view, "field 'bootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WramthVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail with IllegalStateException.
    this.target = null;

    target.leftBackId = null;
    target.leftTitleId = null;
    target.bootView = null;

    leftBackIdView.setOnClickListener(null);
    leftBackIdView = null;
  }
}
