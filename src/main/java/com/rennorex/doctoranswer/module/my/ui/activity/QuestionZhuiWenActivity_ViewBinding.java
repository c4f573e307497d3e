/*
 * Binds five view fields of QuestionZhuiWenActivity and attaches a click listener to the
 * left_back_id view that calls onViewClicked. unbind clears those fields and detaches the
 * listener. The clickable view is kept in its own field because the activity holds no field for
 * it, and unbind still has to reach it. As in the other bindings, a missing or wrongly typed view
 * makes construction throw, and a second unbind throws.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennorex.doctoranswer.R;

public class QuestionZhuiWenActivity_ViewBinding implements Unbinder {
  private QuestionZhuiWenActivity target;

  /**
   * Held only so unbind can remove the click listener it set.
   */
  private View leftBackIdView;

  @UiThread
  public QuestionZhuiWenActivity_ViewBinding(QuestionZhuiWenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionZhuiWenActivity_ViewBinding(final QuestionZhuiWenActivity target, View source) {
    this.target = target;

    View view;
    target.saveId = Utils.findRequiredViewAsType(source, R.id.save_id, "field 'saveId'", TextView.class);
    target.etQuestionCloselyContent = Utils.findRequiredViewAsType(source, R.id.et_question_closely_content, "field 'etQuestionCloselyContent'", EditText.class);
    target.rvQuestionCloselyAddPic = Utils.findRequiredViewAsType(source, R.id.rv_question_closely_add_pic, "field 'rvQuestionCloselyAddPic'", RecyclerView.class);
    target.uploadPhotoNumberTvId = Utils.findRequiredViewAsType(source, R.id.upload_photo_number_tv_id, "field 'uploadPhotoNumberTvId'", TextView.class);
    target.tvQuestionCloselyCount = Utils.findRequiredViewAsType(source, R.id.tv_question_closely_count, "field 'tvQuestionCloselyCount'", TextView.class);
    // A plain View lookup, since only a listener is needed. The quoted text names the bound method
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.left_back_id, "method 'onViewClicked'");
    leftBackIdView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one fast double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionZhuiWenActivity target = this.target;
    // Unbinding twice is a programming error and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveId = null;
    target.etQuestionCloselyContent = null;
    target.rvQuestionCloselyAddPic = null;
    target.uploadPhotoNumberTvId = null;
    target.tvQuestionCloselyCount = null;

    // Detaching the listener stops it from calling onViewClicked on a target whose bindings are
    // cleared.
    leftBackIdView.setOnClickListener(null);
    leftBackIdView = null;
  }
}
