/*
 * Looks up the six views that QuestionModifyActivity uses and stores them in its fields, then sets
 * those fields back to null on unbind. The one-argument constructor searches the activity's whole
 * window. Every lookup is required, so binding fails at once with an exception if the layout lacks
 * an id or holds a view of another type. The two constructors and unbind form one cycle: bind
 * once, unbind once.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.widget.HWEditText;

public class QuestionModifyActivity_ViewBinding implements Unbinder {
  private QuestionModifyActivity target;

  @UiThread
  public QuestionModifyActivity_ViewBinding(QuestionModifyActivity target) {
    // The window's decor view is the root, so any id placed anywhere in the activity's window can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionModifyActivity_ViewBinding(QuestionModifyActivity target, View source) {
    this.target = target;

    // If the id is missing or its view is not this type, the lookup throws, and the quoted text
    // names the field in the message.
    target.leftBackId = Utils.findRequiredViewAsType(source, R.id.left_back_id, "field 'leftBackId'", RelativeLayout.class);
    target.saveId = Utils.findRequiredViewAsType(source, R.id.save_id, "field 'saveId'", TextView.class);
    target.etQuestionModifyContent = Utils.findRequiredViewAsType(source, R.id.et_question_modify_content, "field 'etQuestionModifyContent'", HWEditText.class);
    target.tvQuestionModifyCount = Utils.findRequiredViewAsType(source, R.id.tv_question_modify_count, "field 'tvQuestionModifyCount'", TextView.class);
    target.rvQuestionModifyAddPic = Utils.findRequiredViewAsType(source, R.id.rv_question_modify_add_pic, "field 'rvQuestionModifyAddPic'", RecyclerView.class);
    target.tvQuestionModifyPicNumber = Utils.findRequiredViewAsType(source, R.id.tv_question_modify_pic_number, "field 'tvQuestionModifyPicNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionModifyActivity target = this.target;
    // Unbinding twice is a programming error, so the second call throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first lets the check above detect any later unbind call.
    this.target = null;

    target.leftBackId = null;
    target.saveId = null;
    target.etQuestionModifyContent = null;
    target.tvQuestionModifyCount = null;
    target.rvQuestionModifyAddPic = null;
    target.tvQuestionModifyPicNumber = null;
  }
}
