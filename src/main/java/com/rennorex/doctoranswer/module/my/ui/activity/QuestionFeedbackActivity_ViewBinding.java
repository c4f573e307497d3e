/*
 * Binds QuestionFeedbackActivity's five view fields and sends clicks on the back view to the
 * activity's no-argument onViewClicked. The back view is not put into any field of the activity;
 * only this binder keeps it, for unbind. unbind clears the fields and the listener, and it throws
 * if called a second time.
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

public class QuestionFeedbackActivity_ViewBinding implements Unbinder {
  private QuestionFeedbackActivity target;

  private View view2131297083;

  @UiThread
  public QuestionFeedbackActivity_ViewBinding(QuestionFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionFeedbackActivity_ViewBinding(final QuestionFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.etFeedbackContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'etFeedbackContent'", EditText.class);
    target.tvFeedbackCount = Utils.findRequiredViewAsType(source, R.id.tv_feedback_count, "field 'tvFeedbackCount'", TextView.class);
    target.rvFeedbackAddPic = Utils.findRequiredViewAsType(source, R.id.rv_feedback_add_pic, "field 'rvFeedbackAddPic'", RecyclerView.class);
    target.saveId = Utils.findRequiredViewAsType(source, R.id.save_id, "field 'saveId'", TextView.class);
    target.uploadPhotoNumberTvId = Utils.findRequiredViewAsType(source, R.id.upload_photo_number_tv_id, "field 'uploadPhotoNumberTvId'", TextView.class);
    // Only the method is named in the message, since no activity field receives this view; a
    // missing view throws with that description.
    view = Utils.findRequiredView(source, R.id.left_back_id, "method 'onViewClicked'");
    view2131297083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped here because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFeedbackContent = null;
    target.tvFeedbackCount = null;
    target.rvFeedbackAddPic = null;
    target.saveId = null;
    target.uploadPhotoNumberTvId = null;

    // Removing the listener lets the back view stop referring to the activity through the
    // anonymous listener.
    view2131297083.setOnClickListener(null);
    view2131297083 = null;
  }
}
