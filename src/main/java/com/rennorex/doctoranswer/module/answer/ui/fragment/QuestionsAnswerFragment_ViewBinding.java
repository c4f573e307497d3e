/*
 * Binds the RecyclerView with id ry_questions into QuestionsAnswerFragment.ryQuestions, and clears
 * that reference again on unbind.
 */
package com.rennorex.doctoranswer.module.answer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.doctoranswer.R;

public class QuestionsAnswerFragment_ViewBinding implements Unbinder {
  private QuestionsAnswerFragment target;

  @UiThread
  public QuestionsAnswerFragment_ViewBinding(QuestionsAnswerFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks ry_questions or that view is not a RecyclerView, so a layout
    // change fails at bind time.
    target.ryQuestions = Utils.findRequiredViewAsType(source, R.id.ry_questions, "field 'ryQuestions'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionsAnswerFragment target = this.target;
    // A binding can be cleared only once; a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryQuestions = null;
  }
}
