/*
 * Finds each view that SettingPassActivity's fields need by id, casts it to the field's type and
 * assigns it, failing when a required view is absent or has the wrong type. Four of those views
 * also get click listeners that forward to onViewClicked. unbind undoes this once: it nulls the
 * fields, removes the listeners and throws if it is called again.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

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

public class SettingPassActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is how a repeated unbind is detected.
   */
  private SettingPassActivity target;

  /**
   * Holds the four clickable views so unbind can remove their listeners after the activity's
   * fields have been nulled.
   */
  private View leftBackView;
  private View saveView;
  private View reg2PwdClearView;
  private View configPwdClearView;

  @UiThread
  public SettingPassActivity_ViewBinding(SettingPassActivity target) {
    // Binds against the window's decor view, so it must run after the activity's content view is
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPassActivity_ViewBinding(final SettingPassActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the view is missing or of
    // another type.
    view = Utils.findRequiredView(source, R.id.left_back_id, "field 'leftBackId' and method 'onViewClicked'");
    target.leftBackId = Utils.castView(view, R.id.left_back_id, "field 'leftBackId'", RelativeLayout.class);
    leftBackView = view;
    // The debouncing listener ignores clicks arriving before the next frame, so a quick double tap
    // yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftTitleId = Utils.findRequiredViewAsType(source, R.id.left_title_id, "field 'leftTitleId'", TextView.class);
    target.titleId = Utils.findRequiredViewAsType(source, R.id.title_id, "field 'titleId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_id, "field 'saveId' and method 'onViewClicked'");
    target.saveId = Utils.castView(view, R.id.save_id, "field 'saveId'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleSearch = Utils.findRequiredViewAsType(source, R.id.title_search, "field 'titleSearch'", ImageView.class);
    target.btnAnswerMsg = Utils.findRequiredViewAsType(source, R.id.btn_answer_msg, "field 'btnAnswerMsg'", Button.class);
    target.etReg2InputPw = Utils.findRequiredViewAsType(source, R.id.et_reg2_input_pw, "field 'etReg2InputPw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reg2_pwd_clear, "field 'reg2PwdClear' and method 'onViewClicked'");
    target.reg2PwdClear = Utils.castView(view, R.id.reg2_pwd_clear, "field 'reg2PwdClear'", LinearLayout.class);
    reg2PwdClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.resetPassCb = Utils.findRequiredViewAsType(source, R.id.reset_pass_cb, "field 'resetPassCb'", CheckBox.class);
    target.resetPassStateLlId = Utils.findRequiredViewAsType(source, R.id.reset_pass_state_ll_id, "field 'resetPassStateLlId'", LinearLayout.class);
    target.etReg2ConfigPass = Utils.findRequiredViewAsType(source, R.id.et_reg2_config_pass, "field 'etReg2ConfigPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.config_pwd_clear, "field 'configPwdClear' and method 'onViewClicked'");
    target.configPwdClear = Utils.castView(view, R.id.config_pwd_clear, "field 'configPwdClear'", LinearLayout.class);
    configPwdClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.resetPassConfigCb = Utils.findRequiredViewAsType(source, R.id.reset_pass_config_cb, "field 'resetPassConfigCb'", CheckBox.class);
    target.configPwdStateLlId = Utils.findRequiredViewAsType(source, R.id.config_pwd_state_ll_id, "field 'configPwdStateLlId'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPassActivity target = this.target;
    // A second call fails here instead of nulling fields on an activity that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer refers to the views.
    target.leftBackId = null;
    target.leftTitleId = null;
    target.titleId = null;
    target.saveId = null;
    target.titleSearch = null;
    target.btnAnswerMsg = null;
    target.etReg2InputPw = null;
    target.reg2PwdClear = null;
    target.resetPassCb = null;
    target.resetPassStateLlId = null;
    target.etReg2ConfigPass = null;
    target.configPwdClear = null;
    target.resetPassConfigCb = null;
    target.configPwdStateLlId = null;

    // Detaches each forwarding listener so the views stop referring to this binding and its
    // activity.
    leftBackView.setOnClickListener(null);
    leftBackView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    reg2PwdClearView.setOnClickListener(null);
    reg2PwdClearView = null;
    configPwdClearView.setOnClickListener(null);
    configPwdClearView = null;
  }
}
