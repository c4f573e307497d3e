/*
 * Binds the three answer-mode buttons and the preview TextView into QuestionsAnswerModeFragment by
 * their layout ids, and clears those fields again on unbind. The fragment's click listeners rely
 * on these fields being set first.
 */
package com.rennorex.doctoranswer.module.answer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.doctoranswer.R;

public class QuestionsAnswerModeFragment_ViewBinding implements Unbinder {
  private QuestionsAnswerModeFragment target;

  @UiThread
  public QuestionsAnswerModeFragment_ViewBinding(QuestionsAnswerModeFragment target,
      View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is absent from the layout or the view is not the
    // expected Button or TextView type. This makes layout mismatches fail early instead of at the
    // first click.
    target.btnQuestionAnswermodeZp = Utils.findRequiredViewAsType(source, R.id.btn_question_answermode_zp, "field 'btnQuestionAnswermodeZp'", Button.class);
    target.btnQuestionAnswermodeQk = Utils.findRequiredViewAsType(source, R.id.btn_question_answermode_qk, "field 'btnQuestionAnswermodeQk'", Button.class);
    target.btnQuestionAnswermodeXz = Utils.findRequiredViewAsType(source, R.id.btn_question_answermode_xz, "field 'btnQuestionAnswermodeXz'", Button.class);
    target.tvQuestionAnswermodeYl = Utils.findRequiredViewAsType(source, R.id.tv_question_answermode_yl, "field 'tvQuestionAnswermodeYl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionsAnswerModeFragment target = this.target;
    // unbind works once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the views be released while the fragment object lives on.
    target.btnQuestionAnswermodeZp = null;
    target.btnQuestionAnswermodeQk = null;
    target.btnQuestionAnswermodeXz = null;
    target.tvQuestionAnswermodeYl = null;
  }
}
