/*
 * Binds the views of LoginReginActiviy's layout to the activity's fields and sends clicks on six
 * of them to its one onViewClicked(View) handler. The constructor finds each view by id under a
 * root view, casts it to the field's type and stores it on the target. Each clickable view also
 * gets a debouncing listener and is kept in a private field here. unbind() must be called at most
 * once after construction: it nulls the target's view fields and removes those listeners, so the
 * activity stops holding views and the listeners stop holding the activity.
 */
package com.rennorex.doctoranswer.module.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennorex.doctoranswer.R;

/**
 * Owns the link between one activity instance and its views from construction until unbind() is
 * called.
 */
public class LoginReginActiviy_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() checks it to detect a second call.
   */
  private LoginReginActiviy target;

  /**
   * The six views below are kept only so unbind() can remove the click listeners attached to them.
   */
  private View rlRegLoginView;
  private View tvTvYzmGetyzmView;
  private View btnRegLockView;
  private View loginPwdClearView;
  private View loginDeleterPwdClearView;
  private View loginBackIdView;

  @UiThread
  public LoginReginActiviy_ViewBinding(LoginReginActiviy target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginReginActiviy_ViewBinding(LoginReginActiviy target, View source) {
    // Stored first so the listeners created below and unbind() can reach the activity.
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view has another type, so a layout change fails here rather than later with a null
    // field.
    target.tvRegTitle = Utils.findRequiredViewAsType(source, R.id.tv_reg_title, "field 'tvRegTitle'", TextView.class);
    // The description names both the field and the click method, so a missing view reports both
    // bindings in one error.
    view = Utils.findRequiredView(source, R.id.rl_reg_login, "field 'rlRegLogin' and method 'onViewClicked'");
    target.rlRegLogin = Utils.castView(view, R.id.rl_reg_login, "field 'rlRegLogin'", RelativeLayout.class);
    rlRegLoginView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one
    // has been handled, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same handler with the clicked view, which has to branch on the
        // view id.
        target.onViewClicked(p0);
      }
    });
    target.tvLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvLoginTitle'", TextView.class);
    target.etLoginInputPhone = Utils.findRequiredViewAsType(source, R.id.et_login_input_phone, "field 'etLoginInputPhone'", EditText.class);
    target.etLoginInputPass = Utils.findRequiredViewAsType(source, R.id.et_login_input_pass, "field 'etLoginInputPass'", EditText.class);
    target.etLoginInputYzn = Utils.findRequiredViewAsType(source, R.id.et_login_input_yzn, "field 'etLoginInputYzn'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_tv_yzm_getyzm, "field 'tvTvYzmGetyzm' and method 'onViewClicked'");
    target.tvTvYzmGetyzm = Utils.castView(view, R.id.tv_tv_yzm_getyzm, "field 'tvTvYzmGetyzm'", TextView.class);
    tvTvYzmGetyzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reg_lock, "field 'btnRegLock' and method 'onViewClicked'");
    target.btnRegLock = Utils.castView(view, R.id.btn_reg_lock, "field 'btnRegLock'", Button.class);
    btnRegLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These focus and normal underline views are bound as plain View with no cast, so any view
    // type in the layout is accepted.
    target.inputPhoneLineFocusId = Utils.findRequiredView(source, R.id.input_phone_line_focus_id, "field 'inputPhoneLineFocusId'");
    target.inputPasswordLineFocusId = Utils.findRequiredView(source, R.id.input_password_line_focus_id, "field 'inputPasswordLineFocusId'");
    target.inputPasswordLineNormalId = Utils.findRequiredView(source, R.id.input_password_line_normal_id, "field 'inputPasswordLineNormalId'");
    target.inputYzmLineNormalId = Utils.findRequiredView(source, R.id.input_yzm_line_normal_id, "field 'inputYzmLineNormalId'");
    target.inputYzmLineFocusId = Utils.findRequiredView(source, R.id.input_yzm_line_focus_id, "field 'inputYzmLineFocusId'");
    target.inputPhoneLineNormalId = Utils.findRequiredView(source, R.id.input_phone_line_normal_id, "field 'inputPhoneLineNormalId'");
    target.rlLoginInputPass = Utils.findRequiredViewAsType(source, R.id.rl_login_input_pass, "field 'rlLoginInputPass'", RelativeLayout.class);
    target.lofinRegYzm = Utils.findRequiredViewAsType(source, R.id.lofin_reg_yzm, "field 'lofinRegYzm'", ImageView.class);
    target.rlLoginInputYzm = Utils.findRequiredViewAsType(source, R.id.rl_login_input_yzm, "field 'rlLoginInputYzm'", RelativeLayout.class);
    target.btnRegUnlock = Utils.findRequiredViewAsType(source, R.id.btn_reg_unlock, "field 'btnRegUnlock'", Button.class);
    target.etLoginDeterminePass = Utils.findRequiredViewAsType(source, R.id.et_login_determine_pass, "field 'etLoginDeterminePass'", EditText.class);
    target.determinePasswordLineFocusId = Utils.findRequiredView(source, R.id.determine_password_line_focus_id, "field 'determinePasswordLineFocusId'");
    target.determinePasswordLineNormalId = Utils.findRequiredView(source, R.id.determine_password_line_normal_id, "field 'determinePasswordLineNormalId'");
    target.tvLoginRegHint = Utils.findRequiredViewAsType(source, R.id.tv_login_reg_hint, "field 'tvLoginRegHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_pwd_clear, "field 'loginPwdClear' and method 'onViewClicked'");
    target.loginPwdClear = Utils.castView(view, R.id.login_pwd_clear, "field 'loginPwdClear'", LinearLayout.class);
    loginPwdClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two CheckBox fields are bound for state only; no listener is attached here.
    target.cbLoginPwdState = Utils.findRequiredViewAsType(source, R.id.cb_login_pwd_state, "field 'cbLoginPwdState'", CheckBox.class);
    target.regDeterminePass = Utils.findRequiredViewAsType(source, R.id.reg_determine_pass, "field 'regDeterminePass'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.login_deleter_pwd_clear, "field 'loginDeleterPwdClear' and method 'onViewClicked'");
    target.loginDeleterPwdClear = Utils.castView(view, R.id.login_deleter_pwd_clear, "field 'loginDeleterPwdClear'", LinearLayout.class);
    loginDeleterPwdClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbLoginDeleterPwdState = Utils.findRequiredViewAsType(source, R.id.cb_login_deleter_pwd_state, "field 'cbLoginDeleterPwdState'", CheckBox.class);
    // login_back_id has no field on the target and is bound only for its click, so unbind() clears
    // just its listener and no target field.
    view = Utils.findRequiredView(source, R.id.login_back_id, "method 'onViewClicked'");
    loginBackIdView = view;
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
    LoginReginActiviy target = this.target;
    // A second unbind() throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so a repeat call is rejected even if an exception is thrown
    // further down.
    this.target = null;

    target.tvRegTitle = null;
    target.rlRegLogin = null;
    target.tvLoginTitle = null;
    target.etLoginInputPhone = null;
    target.etLoginInputPass = null;
    target.etLoginInputYzn = null;
    target.tvTvYzmGetyzm = null;
    target.btnRegLock = null;
    target.inputPhoneLineFocusId = null;
    target.inputPasswordLineFocusId = null;
    target.inputPasswordLineNormalId = null;
    target.inputYzmLineNormalId = null;
    target.inputYzmLineFocusId = null;
    target.inputPhoneLineNormalId = null;
    target.rlLoginInputPass = null;
    target.lofinRegYzm = null;
    target.rlLoginInputYzm = null;
    target.btnRegUnlock = null;
    target.etLoginDeterminePass = null;
    target.determinePasswordLineFocusId = null;
    target.determinePasswordLineNormalId = null;
    target.tvLoginRegHint = null;
    target.loginPwdClear = null;
    target.cbLoginPwdState = null;
    target.regDeterminePass = null;
    target.loginDeleterPwdClear = null;
    target.cbLoginDeleterPwdState = null;

    // Setting the listener to null drops the anonymous listener, which holds the activity through
    // target.
    rlRegLoginView.setOnClickListener(null);
    rlRegLoginView = null;
    tvTvYzmGetyzmView.setOnClickListener(null);
    tvTvYzmGetyzmView = null;
    btnRegLockView.setOnClickListener(null);
    btnRegLockView = null;
    loginPwdClearView.setOnClickListener(null);
    loginPwdClearView = null;
    loginDeleterPwdClearView.setOnClickListener(null);
    loginDeleterPwdClearView = null;
    loginBackIdView.setOnClickListener(null);
    loginBackIdView = null;
  }
}
