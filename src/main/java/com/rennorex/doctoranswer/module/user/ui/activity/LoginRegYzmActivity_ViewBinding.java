/*
 * Looks up eight views of the code-entry screen by resource id and stores them in the activity's
 * fields, and unbind sets those fields back to null. No click listeners are attached here, so any
 * click handling for these views must be set up by the activity itself. unbind may be called only
 * once.
 */
package com.rennorex.doctoranswer.module.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.doctoranswer.R;

public class LoginRegYzmActivity_ViewBinding implements Unbinder {
  private LoginRegYzmActivity target;

  @UiThread
  public LoginRegYzmActivity_ViewBinding(LoginRegYzmActivity target) {
    // The decor view is used as the search root, so the activity's content view must already be
    // set or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginRegYzmActivity_ViewBinding(LoginRegYzmActivity target, View source) {
    this.target = target;

    // If any id is missing or its view is not of the given class, Utils throws, and the fields
    // after it stay unset.
    target.rlRegYzmLogin = Utils.findRequiredViewAsType(source, R.id.rl_reg_yzm_login, "field 'rlRegYzmLogin'", RelativeLayout.class);
    target.tvYzmTitle = Utils.findRequiredViewAsType(source, R.id.tv_yzm_title, "field 'tvYzmTitle'", TextView.class);
    target.tvYzmGetyzm = Utils.findRequiredViewAsType(source, R.id.tv_yzm_getyzm, "field 'tvYzmGetyzm'", TextView.class);
    target.etYzmInputYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm_input_yzm, "field 'etYzmInputYzm'", EditText.class);
    target.yzmButLockId = Utils.findRequiredViewAsType(source, R.id.yzm_but_lock_id, "field 'yzmButLockId'", Button.class);
    target.yzmButUnlockId = Utils.findRequiredViewAsType(source, R.id.yzm_but_unlock_id, "field 'yzmButUnlockId'", Button.class);
    target.yzmBackId = Utils.findRequiredViewAsType(source, R.id.yzm_back_id, "field 'yzmBackId'", LinearLayout.class);
    target.yzmTopTitle = Utils.findRequiredViewAsType(source, R.id.yzm_top_title, "field 'yzmTopTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginRegYzmActivity target = this.target;
    // A second unbind throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRegYzmLogin = null;
    target.tvYzmTitle = null;
    target.tvYzmGetyzm = null;
    target.etYzmInputYzm = null;
    target.yzmButLockId = null;
    target.yzmButUnlockId = null;
    target.yzmBackId = null;
    target.yzmTopTitle = null;
  }
}
