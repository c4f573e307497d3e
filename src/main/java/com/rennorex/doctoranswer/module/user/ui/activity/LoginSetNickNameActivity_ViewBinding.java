/*
 * Binds the views of LoginSetNickNameActivity's layout to its fields and sends clicks on the back
 * view, the login row and the unlocked button to its onViewClicked(View) handler. The constructor
 * finds and casts each view under a root view and keeps the three clickable views here. unbind()
 * must be called at most once: it nulls the activity's fields and removes the three listeners.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennorex.doctoranswer.R;

public class LoginSetNickNameActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); if it is already null, a second unbind() throws.
   */
  private LoginSetNickNameActivity target;

  /**
   * Kept only so unbind() can remove the listeners attached to these three views.
   */
  private View regNicknameBackIdView;
  private View rlRegNameLoginView;
  private View loginButUnlockIdView;

  @UiThread
  public LoginSetNickNameActivity_ViewBinding(LoginSetNickNameActivity target) {
    // Searches the whole window for the ids, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSetNickNameActivity_ViewBinding(LoginSetNickNameActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, this throws IllegalStateException naming both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.reg_nickname_back_id, "field 'regNicknameBackId' and method 'onViewClicked'");
    target.regNicknameBackId = Utils.castView(view, R.id.reg_nickname_back_id, "field 'regNicknameBackId'", LinearLayout.class);
    regNicknameBackIdView = view;
    // The debouncing listener drops a second click made before the first has been handled, so one
    // tap on the back view calls finish() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reg_name_login, "field 'rlRegNameLogin' and method 'onViewClicked'");
    target.rlRegNameLogin = Utils.castView(view, R.id.rl_reg_name_login, "field 'rlRegNameLogin'", RelativeLayout.class);
    rlRegNameLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRegNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_reg_name_title, "field 'tvRegNameTitle'", TextView.class);
    target.tvRegPassHint = Utils.findRequiredViewAsType(source, R.id.tv_reg_pass_hint, "field 'tvRegPassHint'", TextView.class);
    target.etLoginInputNickname = Utils.findRequiredViewAsType(source, R.id.et_login_input_nickname, "field 'etLoginInputNickname'", EditText.class);
    // Bound as a plain View with no type check, unlike the typed lookups around it.
    target.inputNicknameLineFocusId = Utils.findRequiredView(source, R.id.input_nickname_line_focus_id, "field 'inputNicknameLineFocusId'");
    // The locked button is bound without a listener, which matches its absence from the activity's
    // @OnClick list.
    target.loginButLockId = Utils.findRequiredViewAsType(source, R.id.login_but_lock_id, "field 'loginButLockId'", Button.class);
    view = Utils.findRequiredView(source, R.id.login_but_unlock_id, "field 'loginButUnlockId' and method 'onViewClicked'");
    target.loginButUnlockId = Utils.castView(view, R.id.login_but_unlock_id, "field 'loginButUnlockId'", Button.class);
    loginButUnlockIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginSetNickNameActivity target = this.target;
    // Rejects a second unbind() before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regNicknameBackId = null;
    target.rlRegNameLogin = null;
    target.tvRegNameTitle = null;
    target.tvRegPassHint = null;
    target.etLoginInputNickname = null;
    target.inputNicknameLineFocusId = null;
    target.loginButLockId = null;
    target.loginButUnlockId = null;

    // Removing the listeners lets go of the anonymous listeners, which hold the activity through
    // target.
    regNicknameBackIdView.setOnClickListener(null);
    regNicknameBackIdView = null;
    rlRegNameLoginView.setOnClickListener(null);
    rlRegNameLoginView = null;
    loginButUnlockIdView.setOnClickListener(null);
    loginButUnlockIdView = null;
  }
}
