/*
 * Connects PhoneActivity's annotated fields to the views in its layout and sends clicks on four of
 * them to onViewClicked. It uses ButterKnife's Utils lookups, which throw when a required view is
 * missing or has the wrong type. The one-argument constructor binds against the activity window's
 * decor view. unbind undoes every binding and may be called only once.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennorex.doctoranswer.R;

public class PhoneActivity_ViewBinding implements Unbinder {
  private PhoneActivity target;

  /**
   * The four clickable views are kept here only so unbind can remove their listeners.
   */
  private View view2131297083;

  private View view2131297626;

  private View view2131297362;

  private View view2131296573;

  @UiThread
  public PhoneActivity_ViewBinding(PhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneActivity_ViewBinding(final PhoneActivity target, View source) {
    this.target = target;

    View view;
    target.phoneNumberEtId = Utils.findRequiredViewAsType(source, R.id.phone_number_et_id, "field 'phoneNumberEtId'", EditText.class);
    target.verifyEtId = Utils.findRequiredViewAsType(source, R.id.verify_et_id, "field 'verifyEtId'", EditText.class);
    // Looked up as a plain View so the same reference can be cast into the field and also stored
    // for unbind; the message names both the field and the method for the error on a missing view.
    view = Utils.findRequiredView(source, R.id.left_back_id, "field 'leftBackId' and method 'onViewClicked'");
    target.leftBackId = Utils.castView(view, R.id.left_back_id, "field 'leftBackId'", RelativeLayout.class);
    view2131297083 = view;
    // DebouncingOnClickListener ignores a second click that comes before the first has been
    // handled, so a fast double tap reaches onViewClicked once.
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
    view2131297626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleSearch = Utils.findRequiredViewAsType(source, R.id.title_search, "field 'titleSearch'", ImageView.class);
    target.btnAnswerMsg = Utils.findRequiredViewAsType(source, R.id.btn_answer_msg, "field 'btnAnswerMsg'", Button.class);
    view = Utils.findRequiredView(source, R.id.phone_number_clear_id, "field 'phoneNumberClearId' and method 'onViewClicked'");
    target.phoneNumberClearId = Utils.castView(view, R.id.phone_number_clear_id, "field 'phoneNumberClearId'", RelativeLayout.class);
    view2131297362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineId = Utils.findRequiredView(source, R.id.line_id, "field 'lineId'");
    // The locked button is bound only as a field and gets no click listener here, unlike the
    // unlocked button below.
    target.changePhoneVerifyButLock = Utils.findRequiredViewAsType(source, R.id.change_phone_verify_but_lock, "field 'changePhoneVerifyButLock'", Button.class);
    view = Utils.findRequiredView(source, R.id.change_phone_verify_but_unlock, "field 'changePhoneVerifyButUnlock' and method 'onViewClicked'");
    target.changePhoneVerifyButUnlock = Utils.castView(view, R.id.change_phone_verify_but_unlock, "field 'changePhoneVerifyButUnlock'", Button.class);
    view2131296573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line2Id = Utils.findRequiredView(source, R.id.line2_id, "field 'line2Id'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneActivity target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException instead of running
    // again on fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumberEtId = null;
    target.verifyEtId = null;
    target.leftBackId = null;
    target.leftTitleId = null;
    target.titleId = null;
    target.saveId = null;
    target.titleSearch = null;
    target.btnAnswerMsg = null;
    target.phoneNumberClearId = null;
    target.lineId = null;
    target.changePhoneVerifyButLock = null;
    target.changePhoneVerifyButUnlock = null;
    target.line2Id = null;

    // Listeners are removed before the stored views are dropped, so those views no longer reach
    // the activity through their anonymous listeners.
    view2131297083.setOnClickListener(null);
    view2131297083 = null;
    view2131297626.setOnClickListener(null);
    view2131297626 = null;
    view2131297362.setOnClickListener(null);
    view2131297362 = null;
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
  }
}
