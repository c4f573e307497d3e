/*
 * Binds nine views of the activity's layout onto typed fields of LoginRegPassActivity by id, and
 * attaches no listeners. The constructor fills the fields, and unbind nulls them again. unbind may
 * run only once, and a repeated call throws IllegalStateException.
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

public class LoginRegPassActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null to mark the bindings as cleared.
   */
  private LoginRegPassActivity target;

  @UiThread
  public LoginRegPassActivity_ViewBinding(LoginRegPassActivity target) {
    // Searches from the window's decor view, so the content view must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginRegPassActivity_ViewBinding(LoginRegPassActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // hold all nine views with these types.
    target.regPassBackId = Utils.findRequiredViewAsType(source, R.id.reg_pass_back_id, "field 'regPassBackId'", LinearLayout.class);
    target.rlRegPassLogin = Utils.findRequiredViewAsType(source, R.id.rl_reg_pass_login, "field 'rlRegPassLogin'", RelativeLayout.class);
    target.tvRegPassTitle = Utils.findRequiredViewAsType(source, R.id.tv_reg_pass_title, "field 'tvRegPassTitle'", TextView.class);
    target.tvRegPassHint = Utils.findRequiredViewAsType(source, R.id.tv_reg_pass_hint, "field 'tvRegPassHint'", TextView.class);
    target.etRegPassNickname = Utils.findRequiredViewAsType(source, R.id.et_reg_pass_nickname, "field 'etRegPassNickname'", EditText.class);
    target.etRegPassPass = Utils.findRequiredViewAsType(source, R.id.et_reg_pass_pass, "field 'etRegPassPass'", EditText.class);
    target.etRegPassConfirmPass = Utils.findRequiredViewAsType(source, R.id.et_reg_pass_confirm_pass, "field 'etRegPassConfirmPass'", EditText.class);
    target.regPassLockId = Utils.findRequiredViewAsType(source, R.id.reg_pass_lock_id, "field 'regPassLockId'", Button.class);
    // Lock and unlock are two separate Button views, each with its own field.
    target.regPassUnlockId = Utils.findRequiredViewAsType(source, R.id.reg_pass_unlock_id, "field 'regPassUnlockId'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginRegPassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call is rejected by the check above.
    this.target = null;

    // After this the activity must not use these fields until it is bound again.
    target.regPassBackId = null;
    target.rlRegPassLogin = null;
    target.tvRegPassTitle = null;
    target.tvRegPassHint = null;
    target.etRegPassNickname = null;
    target.etRegPassPass = null;
    target.etRegPassConfirmPass = null;
    target.regPassLockId = null;
    target.regPassUnlockId = null;
  }
}
