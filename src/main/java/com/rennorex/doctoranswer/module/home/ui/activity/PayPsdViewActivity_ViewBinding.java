/*
 * Connects PayPsdViewActivity's annotated fields to views in its layout and sends clicks on both
 * the back button and the next button to the single onViewClicked(View) handler. The constructor
 * fails on any missing or mistyped required view. unbind nulls every field, removes both click
 * listeners and may run only once.
 */
package com.rennorex.doctoranswer.module.home.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.widget.PayPsdInputView;

public class PayPsdViewActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  private PayPsdViewActivity target;

  /**
   * Both clickable views are kept so unbind can detach their listeners independently of the
   * activity's fields.
   */
  private View leftBackView;

  private View nextSettingPswView;

  @UiThread
  public PayPsdViewActivity_ViewBinding(PayPsdViewActivity target) {
    // The activity form searches the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPsdViewActivity_ViewBinding(final PayPsdViewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_back_id, "field 'leftBackId' and method 'onViewClicked'");
    target.leftBackId = Utils.castView(view, R.id.left_back_id, "field 'leftBackId'", RelativeLayout.class);
    leftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the shared handler can tell the two buttons apart
        // by id.
        target.onViewClicked(p0);
      }
    });
    target.leftTitleId = Utils.findRequiredViewAsType(source, R.id.left_title_id, "field 'leftTitleId'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", PayPsdInputView.class);
    // The lookup error text names both the field and the click method bound to this id.
    view = Utils.findRequiredView(source, R.id.next_setting_psw, "field 'nextSettingPsw' and method 'onViewClicked'");
    target.nextSettingPsw = Utils.castView(view, R.id.next_setting_psw, "field 'nextSettingPsw'", Button.class);
    nextSettingPswView = view;
    // Debouncing ignores repeat taps until the current one has been handled, so one fast double
    // tap cannot advance the step twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.setpswHint = Utils.findRequiredViewAsType(source, R.id.setpsw_hint, "field 'setpswHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPsdViewActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBackId = null;
    target.leftTitleId = null;
    target.password = null;
    target.nextSettingPsw = null;
    target.setpswHint = null;

    // Listeners are removed after the fields are cleared, through the views kept in this object.
    leftBackView.setOnClickListener(null);
    leftBackView = null;
    nextSettingPswView.setOnClickListener(null);
    nextSettingPswView = null;
  }
}
