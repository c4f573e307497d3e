/*
 * Binds the answer video screen's tab strip, pager, title bar views and filter button to the
 * activity's fields by view id, and clears them again on unbind. The constructor looks each view
 * up under a root view and assigns it; unbind can be called once and then rejects further calls.
 * The bound fields are valid only between these two calls.
 */
package com.rennorex.doctoranswer.module.answer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rennorex.doctoranswer.R;

public class AnswerVideoActivity_ViewBinding implements Unbinder{
  /**
   * Set in the constructor and cleared in unbind; a null value marks the binding as already
   * released.
   */
  private AnswerVideoActivity target;

  @UiThread
  public AnswerVideoActivity_ViewBinding(AnswerVideoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerVideoActivity_ViewBinding(AnswerVideoActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view is of a different
    // type, and the quoted field name appears in that error.
    target.tabAnswer = Utils.findRequiredViewAsType(source, R.id.tab_answer, "field 'tabAnswer'", SlidingTabLayout.class);
    target.rlAnswerMore = Utils.findRequiredViewAsType(source, R.id.rl_answer_more, "field 'rlAnswerMore'", RelativeLayout.class);
    target.vpAnswer = Utils.findRequiredViewAsType(source, R.id.vp_answer, "field 'vpAnswer'", ViewPager.class);
    target.ivAnswerMore = Utils.findRequiredViewAsType(source, R.id.iv_answer_more, "field 'ivAnswerMore'", ImageView.class);
    target.leftBackId = Utils.findRequiredViewAsType(source, R.id.left_back_id, "field 'leftBackId'", RelativeLayout.class);
    target.leftTitleId = Utils.findRequiredViewAsType(source, R.id.left_title_id, "field 'leftTitleId'", TextView.class);
    target.titleSearch = Utils.findRequiredViewAsType(source, R.id.title_search, "field 'titleSearch'", ImageView.class);
    target.btnShaixuan = Utils.findRequiredViewAsType(source, R.id.btn_shaixuan, "field 'btnShaixuan'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerVideoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding never touches
    // the activity again.
    this.target = null;

    target.tabAnswer = null;
    target.rlAnswerMore = null;
    target.vpAnswer = null;
    target.ivAnswerMore = null;
    target.leftBackId = null;
    target.leftTitleId = null;
    target.titleSearch = null;
    target.btnShaixuan = null;
  }
}
