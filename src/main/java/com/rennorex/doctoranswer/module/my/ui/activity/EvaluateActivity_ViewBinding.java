/*
 * Binds EvaluateActivity's four annotated view fields to their views by id and clears them again
 * on unbind. The single-argument constructor searches the window's decor view.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.doctoranswer.R;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // The decor view is the window's root view, so the search covers the whole layout inflated for
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with this id is missing or is not of the requested
    // type, so the binding fails at construction rather than later.
    target.leftBackId = Utils.findRequiredViewAsType(source, R.id.left_back_id, "field 'leftBackId'", RelativeLayout.class);
    target.rgEvaluateEvaluate = Utils.findRequiredViewAsType(source, R.id.rg_evaluate_evaluate, "field 'rgEvaluateEvaluate'", RadioGroup.class);
    target.etEvaluateRemark = Utils.findRequiredViewAsType(source, R.id.et_evaluate_remark, "field 'etEvaluateRemark'", EditText.class);
    target.saveId = Utils.findRequiredViewAsType(source, R.id.save_id, "field 'saveId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateActivity target = this.target;
    // Unbinding a second time throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields means the activity is no longer held by
    // this binder.
    this.target = null;

    target.leftBackId = null;
    target.rgEvaluateEvaluate = null;
    target.etEvaluateRemark = null;
    target.saveId = null;
  }
}
