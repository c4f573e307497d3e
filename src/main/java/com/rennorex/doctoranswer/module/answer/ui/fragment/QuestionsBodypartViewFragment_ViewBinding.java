/*
 * Binds the five view fields of QuestionsBodypartViewFragment from an inflated layout and clears
 * them again later. The constructor looks up each view by id and assigns it to the fragment with a
 * type check. unbind drops the fragment reference first and then nulls every field, so calling it
 * a second time throws instead of silently repeating.
 */
package com.rennorex.doctoranswer.module.answer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.doctoranswer.R;

public class QuestionsBodypartViewFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private QuestionsBodypartViewFragment target;

  @UiThread
  public QuestionsBodypartViewFragment_ViewBinding(QuestionsBodypartViewFragment target,
      View source) {
    this.target = target;

    // Each lookup is required: it fails if the id is absent from source or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.rvMoreBodypartList = Utils.findRequiredViewAsType(source, R.id.rv_more_bodypartList, "field 'rvMoreBodypartList'", RecyclerView.class);
    target.rvMoreBodypartDisease = Utils.findRequiredViewAsType(source, R.id.rv_more_bodypartDisease, "field 'rvMoreBodypartDisease'", RecyclerView.class);
    target.rlErrorpageXzbw = Utils.findRequiredViewAsType(source, R.id.rl_errorpage_xzbw, "field 'rlErrorpageXzbw'", RelativeLayout.class);
    target.tvMoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_more_title, "field 'tvMoreTitle'", TextView.class);
    target.llMoreBodypartDisease = Utils.findRequiredViewAsType(source, R.id.ll_more_bodypartDisease, "field 'llMoreBodypartDisease'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionsBodypartViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared before the fields are nulled, so any later unbind call hits the check above.
    this.target = null;

    target.rvMoreBodypartList = null;
    target.rvMoreBodypartDisease = null;
    target.rlErrorpageXzbw = null;
    target.tvMoreTitle = null;
    target.llMoreBodypartDisease = null;
  }
}
