/*
 * Binds the guide activity's views by id into its fields and routes skip taps to onViewClicked;
 * unbind reverses this. Every lookup is required, so a layout that lacks one of these ids fails at
 * bind time with the quoted field description in the message, rather than leaving a null field.
 */
package com.rennorex.doctoranswer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GuidePageActivity_ViewBinding implements Unbinder {
  private GuidePageActivity target;

  /**
   * Kept so unbind can remove the click listener from the skip button.
   */
  private View skipView;

  @UiThread
  public GuidePageActivity_ViewBinding(GuidePageActivity target) {
    // Binding against the window's decor view covers the whole hierarchy inflated from the
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidePageActivity_ViewBinding(final GuidePageActivity target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.circles = Utils.findRequiredViewAsType(source, R.id.circles, "field 'circles'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'onViewClicked'");
    target.skip = Utils.castView(view, R.id.skip, "field 'skip'", Button.class);
    skipView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a double tap on skip does not run endTutorial twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.firstIndicator = Utils.findRequiredViewAsType(source, R.id.first_indicator, "field 'firstIndicator'", ImageView.class);
    target.firstFocus = Utils.findRequiredViewAsType(source, R.id.first_focus, "field 'firstFocus'", ImageView.class);
    target.twoIndicator = Utils.findRequiredViewAsType(source, R.id.two_indicator, "field 'twoIndicator'", ImageView.class);
    target.twoFocus = Utils.findRequiredViewAsType(source, R.id.two_focus, "field 'twoFocus'", ImageView.class);
    target.threeIndicator = Utils.findRequiredViewAsType(source, R.id.three_indicator, "field 'threeIndicator'", ImageView.class);
    target.threeFocus = Utils.findRequiredViewAsType(source, R.id.three_focus, "field 'threeFocus'", ImageView.class);
    target.fourIndicator = Utils.findRequiredViewAsType(source, R.id.four_indicator, "field 'fourIndicator'", ImageView.class);
    target.fourFocus = Utils.findRequiredViewAsType(source, R.id.four_focus, "field 'fourFocus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidePageActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.circles = null;
    target.skip = null;
    target.firstIndicator = null;
    target.firstFocus = null;
    target.twoIndicator = null;
    target.twoFocus = null;
    target.threeIndicator = null;
    target.threeFocus = null;
    target.fourIndicator = null;
    target.fourFocus = null;

    // Removing the listener drops its reference to the activity, which it holds through the
    // captured target.
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
