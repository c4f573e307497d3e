/*
 * Binds views of the activity's layout onto fields of LoginForPhoneActivity by id, and routes
 * clicks from seven of those views to its single onViewClicked method. The constructor searches
 * the source view for each id, casts it where a typed field needs it, and attaches a debouncing
 * click listener to each clickable view. It also keeps each clickable view in a private field of
 * its own. unbind undoes both steps. It may run only once after construction, and a second call
 * throws IllegalStateException.
 */
package com.rennorex.doctoranswer.module.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennorex.doctoranswer.R;

public class LoginForPhoneActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings; unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private LoginForPhoneActivity target;

  /**
   * Keeps the clickable view found for login_back_id so unbind can detach its listener; the six
   * view fields below do the same for the other clickable views.
   */
  private View view2131297163;

  private View view2131296919;

  private View view2131296918;

  private View view2131296917;

  private View view2131297165;

  private View view2131297542;

  private View view2131297983;

  @UiThread
  public LoginForPhoneActivity_ViewBinding(LoginForPhoneActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginForPhoneActivity_ViewBinding(final LoginForPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string only names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.login_back_id, "field 'loginBackId' and method 'onViewClicked'");
    // Casts the view already found instead of searching again, and fails if it is not a
    // LinearLayout.
    target.loginBackId = Utils.castView(view, R.id.login_back_id, "field 'loginBackId'", LinearLayout.class);
    view2131297163 = view;
    // A debouncing listener drops a rapid repeat click instead of passing it on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views share this one handler, so onViewClicked must tell them apart
        // from the view it is passed.
        target.onViewClicked(p0);
      }
    });
    // Views bound only as fields, like this one, get no listener and no private reference, and
    // unbind just clears the activity's field.
    target.etLoginInputPhone = Utils.findRequiredViewAsType(source, R.id.et_login_input_phone, "field 'etLoginInputPhone'", EditText.class);
    // A plain View lookup with no cast, since the field is untyped.
    target.inputPhoneLineFocusId = Utils.findRequiredView(source, R.id.input_phone_line_focus_id, "field 'inputPhoneLineFocusId'");
    target.loginButLockId = Utils.findRequiredViewAsType(source, R.id.login_but_lock_id, "field 'loginButLockId'", Button.class);
    target.etLoginInputPassword = Utils.findRequiredViewAsType(source, R.id.et_login_input_password, "field 'etLoginInputPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_login_weibo, "field 'imgLoginWeibo' and method 'onViewClicked'");
    target.imgLoginWeibo = Utils.castView(view, R.id.img_login_weibo, "field 'imgLoginWeibo'", ImageView.class);
    view2131296919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_login_wechat, "field 'imgLoginWechat' and method 'onViewClicked'");
    target.imgLoginWechat = Utils.castView(view, R.id.img_login_wechat, "field 'imgLoginWechat'", ImageView.class);
    view2131296918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_login_qq, "field 'imgLoginQq' and method 'onViewClicked'");
    target.imgLoginQq = Utils.castView(view, R.id.img_login_qq, "field 'imgLoginQq'", ImageView.class);
    view2131296917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_but_unlock_id, "field 'loginButUnlockId' and method 'onViewClicked'");
    target.loginButUnlockId = Utils.castView(view, R.id.login_but_unlock_id, "field 'loginButUnlockId'", Button.class);
    view2131297165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputPhoneLineNormalId = Utils.findRequiredView(source, R.id.input_phone_line_normal_id, "field 'inputPhoneLineNormalId'");
    target.inputPasswordLineFocusId = Utils.findRequiredView(source, R.id.input_password_line_focus_id, "field 'inputPasswordLineFocusId'");
    target.inputPasswordLineNormalId = Utils.findRequiredView(source, R.id.input_password_line_normal_id, "field 'inputPasswordLineNormalId'");
    // This view and the next have listeners but no activity field, so only the private reference
    // lets unbind reach them later.
    view = Utils.findRequiredView(source, R.id.rl_login_zc, "method 'onViewClicked'");
    view2131297542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_wjmm, "method 'onViewClicked'");
    view2131297983 = view;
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
    LoginForPhoneActivity target = this.target;
    // A second call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps, so any later call hits the guard above.
    this.target = null;

    // After this the activity's view fields are null, and any code that touches them after unbind
    // must expect that.
    target.loginBackId = null;
    target.etLoginInputPhone = null;
    target.inputPhoneLineFocusId = null;
    target.loginButLockId = null;
    target.etLoginInputPassword = null;
    target.imgLoginWeibo = null;
    target.imgLoginWechat = null;
    target.imgLoginQq = null;
    target.loginButUnlockId = null;
    target.inputPhoneLineNormalId = null;
    target.inputPasswordLineFocusId = null;
    target.inputPasswordLineNormalId = null;

    // Detaching the listeners matters because each anonymous listener captures target and would
    // otherwise keep the activity reachable through the view.
    view2131297163.setOnClickListener(null);
    view2131297163 = null;
    view2131296919.setOnClickListener(null);
    view2131296919 = null;
    view2131296918.setOnClickListener(null);
    view2131296918 = null;
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
    view2131297165.setOnClickListener(null);
    view2131297165 = null;
    view2131297542.setOnClickListener(null);
    view2131297542 = null;
    view2131297983.setOnClickListener(null);
    view2131297983 = null;
  }
}
