/*
 * Looks up the login/registration screen's views by resource id under a root view, stores them in
 * the activity's fields, and sends clicks on four of them to the activity's single onViewClicked
 * method. unbind undoes all of this. The first constructor uses the window's decor view as the
 * root, so it only works after the activity's layout has been set. Each clickable view is also
 * kept in a field here so its listener can still be removed after the activity's own fields are
 * nulled. unbind may be called only once per binding.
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

public class LoginRegPhoneActivity_ViewBinding implements Unbinder {
  private LoginRegPhoneActivity target;

  private View view2131297163;

  private View view2131297165;

  private View view2131297575;

  private View view2131298101;

  @UiThread
  public LoginRegPhoneActivity_ViewBinding(LoginRegPhoneActivity target) {
    // Using the decor view means the lookups search the whole window, so any id in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginRegPhoneActivity_ViewBinding(final LoginRegPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception that ButterKnife's Utils throws when
    // the id is missing or the view has the wrong type, so a bad layout fails here rather than
    // later.
    view = Utils.findRequiredView(source, R.id.login_back_id, "field 'loginBackId' and method 'onViewClicked'");
    target.loginBackId = Utils.castView(view, R.id.login_back_id, "field 'loginBackId'", LinearLayout.class);
    // This copy lets unbind detach the listener even though target.loginBackId is set to null
    // first.
    view2131297163 = view;
    // The debouncing listener ignores a second click that arrives before the main thread
    // re-enables it, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, so onViewClicked must tell the views apart by
        // the id of the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.etLoginInputPhone = Utils.findRequiredViewAsType(source, R.id.et_login_input_phone, "field 'etLoginInputPhone'", EditText.class);
    // Bound as a plain View with no cast, as are the other underline views, so any view type in
    // the layout is accepted.
    target.inputPhoneLineFocusId = Utils.findRequiredView(source, R.id.input_phone_line_focus_id, "field 'inputPhoneLineFocusId'");
    // The lock button gets no listener, so taps on it never reach onViewClicked; only the unlock
    // button below does.
    target.loginButLockId = Utils.findRequiredViewAsType(source, R.id.login_but_lock_id, "field 'loginButLockId'", Button.class);
    view = Utils.findRequiredView(source, R.id.login_but_unlock_id, "field 'loginButUnlockId' and method 'onViewClicked'");
    target.loginButUnlockId = Utils.castView(view, R.id.login_but_unlock_id, "field 'loginButUnlockId'", Button.class);
    view2131297165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvLoginTitle'", TextView.class);
    target.tvRegTitle = Utils.findRequiredViewAsType(source, R.id.tv_reg_title, "field 'tvRegTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_reg_login, "field 'rlRegLogin' and method 'onViewClicked'");
    target.rlRegLogin = Utils.castView(view, R.id.rl_reg_login, "field 'rlRegLogin'", RelativeLayout.class);
    view2131297575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the fourth and last clickable view.
    view = Utils.findRequiredView(source, R.id.tv_tv_yzm_getyzm, "field 'tvTvYzmGetyzm' and method 'onViewClicked'");
    target.tvTvYzmGetyzm = Utils.castView(view, R.id.tv_tv_yzm_getyzm, "field 'tvTvYzmGetyzm'", TextView.class);
    view2131298101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLoginInputYzn = Utils.findRequiredViewAsType(source, R.id.et_login_input_yzn, "field 'etLoginInputYzn'", EditText.class);
    target.inputPhoneLineNormalId = Utils.findRequiredView(source, R.id.input_phone_line_normal_id, "field 'inputPhoneLineNormalId'");
    target.inputYzmLineNormalId = Utils.findRequiredView(source, R.id.input_yzm_line_normal_id, "field 'inputYzmLineNormalId'");
    target.inputYzmLineFocusId = Utils.findRequiredView(source, R.id.input_yzm_line_focus_id, "field 'inputYzmLineFocusId'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginRegPhoneActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so even a call that fails partway cannot be
    // repeated.
    this.target = null;

    target.loginBackId = null;
    target.etLoginInputPhone = null;
    target.inputPhoneLineFocusId = null;
    target.loginButLockId = null;
    target.loginButUnlockId = null;
    target.tvLoginTitle = null;
    target.tvRegTitle = null;
    target.rlRegLogin = null;
    target.tvTvYzmGetyzm = null;
    target.etLoginInputYzn = null;
    target.inputPhoneLineNormalId = null;
    target.inputYzmLineNormalId = null;
    target.inputYzmLineFocusId = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views stop
    // holding a reference to the activity.
    view2131297163.setOnClickListener(null);
    view2131297163 = null;
    view2131297165.setOnClickListener(null);
    view2131297165 = null;
    view2131297575.setOnClickListener(null);
    view2131297575 = null;
    view2131298101.setOnClickListener(null);
    view2131298101 = null;
  }
}
