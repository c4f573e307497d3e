/*
 * Fills the activity's six view fields from a view tree and later clears them. The one-argument
 * constructor uses the window's decor view as the source. Each lookup goes through Butter Knife's
 * findRequiredViewAsType, which fails when an id is missing or the view has the wrong type.
 * Binding must happen before the activity touches these fields, and unbind can run only once per
 * binding.
 */
package com.rennorex.doctoranswer.module.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.doctoranswer.R;

public class ResetPassActivity_ViewBinding implements Unbinder {
  private ResetPassActivity target;

  @UiThread
  public ResetPassActivity_ViewBinding(ResetPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPassActivity_ViewBinding(ResetPassActivity target, View source) {
    this.target = target;

    target.resetPassBackId = Utils.findRequiredViewAsType(source, R.id.reset_pass_back_id, "field 'resetPassBackId'", LinearLayout.class);
    target.tvResetPassHint = Utils.findRequiredViewAsType(source, R.id.tv_reset_pass_hint, "field 'tvResetPassHint'", TextView.class);
    target.etResetPassPass = Utils.findRequiredViewAsType(source, R.id.et_reset_pass_pass, "field 'etResetPassPass'", EditText.class);
    target.etResetPassConfirmPass = Utils.findRequiredViewAsType(source, R.id.et_reset_pass_confirm_pass, "field 'etResetPassConfirmPass'", EditText.class);
    target.resetPassLockId = Utils.findRequiredViewAsType(source, R.id.reset_pass_lock_id, "field 'resetPassLockId'", Button.class);
    target.resetPassUnlockId = Utils.findRequiredViewAsType(source, R.id.reset_pass_unlock_id, "field 'resetPassUnlockId'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPassActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as spent, even while the field
    // references are still being nulled.
    this.target = null;

    target.resetPassBackId = null;
    target.tvResetPassHint = null;
    target.etResetPassPass = null;
    target.etResetPassConfirmPass = null;
    target.resetPassLockId = null;
    target.resetPassUnlockId = null;
  }
}
