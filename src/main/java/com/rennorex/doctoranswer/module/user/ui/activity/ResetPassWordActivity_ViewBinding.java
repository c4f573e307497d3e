/*
 * Fills the activity's view fields by looking up ids under a root view, and routes clicks on six
 * of those views to the activity's onViewClicked. The constructor must run after the activity's
 * layout is set, because findRequiredView throws when an id is missing. Every view that gets a
 * click listener is also kept in a field here, so unbind can remove the listener and drop every
 * reference it set.
 */
package com.rennorex.doctoranswer.module.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennorex.doctoranswer.R;

public class ResetPassWordActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, so it also marks whether unbind has already run.
   */
  private ResetPassWordActivity target;

  /**
   * The six clickable views, kept only so unbind can remove their listeners.
   */
  private View loginBackIdView;
  private View resetPassClearView;
  private View resetPassStateLlIdView;
  private View configPwdClearView;
  private View configPwdStateLlIdView;
  private View resetPassUnlockButView;

  @UiThread
  public ResetPassWordActivity_ViewBinding(ResetPassWordActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPassWordActivity_ViewBinding(final ResetPassWordActivity target, View source) {
    this.target = target;

    View view;
    // The description string becomes part of the exception message if the lookup or the cast
    // fails.
    view = Utils.findRequiredView(source, R.id.login_back_id, "field 'loginBackId' and method 'onViewClicked'");
    target.loginBackId = Utils.castView(view, R.id.login_back_id, "field 'loginBackId'", LinearLayout.class);
    loginBackIdView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlResetPassToolbar = Utils.findRequiredViewAsType(source, R.id.rl_reset_pass_toolbar, "field 'rlResetPassToolbar'", RelativeLayout.class);
    target.etResetPassInputPw = Utils.findRequiredViewAsType(source, R.id.et_reset_pass_input_pw, "field 'etResetPassInputPw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reset_pass_clear, "field 'resetPassClear' and method 'onViewClicked'");
    target.resetPassClear = Utils.castView(view, R.id.reset_pass_clear, "field 'resetPassClear'", LinearLayout.class);
    resetPassClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_pass_state_ll_id, "field 'resetPassStateLlId' and method 'onViewClicked'");
    target.resetPassStateLlId = Utils.castView(view, R.id.reset_pass_state_ll_id, "field 'resetPassStateLlId'", LinearLayout.class);
    resetPassStateLlIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The underline views are kept as plain View, so no cast is needed.
    target.resetPassLineId = Utils.findRequiredView(source, R.id.reset_pass_line_id, "field 'resetPassLineId'");
    target.rlResetPassInputPass = Utils.findRequiredViewAsType(source, R.id.rl_reset_pass_input_pass, "field 'rlResetPassInputPass'", RelativeLayout.class);
    target.etResetPassConfigPass = Utils.findRequiredViewAsType(source, R.id.et_reset_pass_config_pass, "field 'etResetPassConfigPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.config_pwd_clear, "field 'configPwdClear' and method 'onViewClicked'");
    target.configPwdClear = Utils.castView(view, R.id.config_pwd_clear, "field 'configPwdClear'", LinearLayout.class);
    configPwdClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.config_pwd_state_ll_id, "field 'configPwdStateLlId' and method 'onViewClicked'");
    target.configPwdStateLlId = Utils.castView(view, R.id.config_pwd_state_ll_id, "field 'configPwdStateLlId'", LinearLayout.class);
    configPwdStateLlIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.configPwdLineId = Utils.findRequiredView(source, R.id.config_pwd_line_id, "field 'configPwdLineId'");
    target.rlResetPassConfigPass = Utils.findRequiredViewAsType(source, R.id.rl_reset_pass_config_pass, "field 'rlResetPassConfigPass'", RelativeLayout.class);
    // The lock button is bound without a click listener, unlike the unlock button below it.
    target.resetPassLockBut = Utils.findRequiredViewAsType(source, R.id.reset_pass_lock_but, "field 'resetPassLockBut'", Button.class);
    view = Utils.findRequiredView(source, R.id.reset_pass_unlock_but, "field 'resetPassUnlockBut' and method 'onViewClicked'");
    target.resetPassUnlockBut = Utils.castView(view, R.id.reset_pass_unlock_but, "field 'resetPassUnlockBut'", Button.class);
    resetPassUnlockButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.resetPassCb = Utils.findRequiredViewAsType(source, R.id.reset_pass_cb, "field 'resetPassCb'", CheckBox.class);
    target.resetPassConfigCb = Utils.findRequiredViewAsType(source, R.id.reset_pass_config_cb, "field 'resetPassConfigCb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPassWordActivity target = this.target;
    // A second call throws instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.loginBackId = null;
    target.rlResetPassToolbar = null;
    target.etResetPassInputPw = null;
    target.resetPassClear = null;
    target.resetPassStateLlId = null;
    target.resetPassLineId = null;
    target.rlResetPassInputPass = null;
    target.etResetPassConfigPass = null;
    target.configPwdClear = null;
    target.configPwdStateLlId = null;
    target.configPwdLineId = null;
    target.rlResetPassConfigPass = null;
    target.resetPassLockBut = null;
    target.resetPassUnlockBut = null;
    target.resetPassCb = null;
    target.resetPassConfigCb = null;

    // Removing the listeners drops the anonymous listener objects, each of which keeps a reference
    // to the activity.
    loginBackIdView.setOnClickListener(null);
    loginBackIdView = null;
    resetPassClearView.setOnClickListener(null);
    resetPassClearView = null;
    resetPassStateLlIdView.setOnClickListener(null);
    resetPassStateLlIdView = null;
    configPwdClearView.setOnClickListener(null);
    configPwdClearView = null;
    configPwdStateLlIdView.setOnClickListener(null);
    configPwdStateLlIdView = null;
    resetPassUnlockButView.setOnClickListener(null);
    resetPassUnlockButView = null;
  }
}
