/*
 * Binds sixteen views from a layout tree onto fields of a QuestionsSubmitOrderActivity, then
 * clears them again. The constructor looks up each view by resource ID with ButterKnife's
 * Utils.findRequiredViewAsType, which checks that the view exists and has the expected type, and
 * stores it on the target. unbind nulls those same fields and the stored target, so it works only
 * once per binding instance.
 */
package com.rennorex.doctoranswer.module.answer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.doctoranswer.R;

public class QuestionsSubmitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; a null value marks the bindings as already cleared.
   */
  private QuestionsSubmitOrderActivity target;

  @UiThread
  public QuestionsSubmitOrderActivity_ViewBinding(QuestionsSubmitOrderActivity target) {
    // Uses the window's decor view as the root, so every ID is searched across the activity's
    // whole view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionsSubmitOrderActivity_ViewBinding(QuestionsSubmitOrderActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view has another type, and the quoted string
    // names the field in that error. A failure partway leaves the earlier fields already assigned.
    target.leftBackId = Utils.findRequiredViewAsType(source, R.id.left_back_id, "field 'leftBackId'", RelativeLayout.class);
    target.leftTitleId = Utils.findRequiredViewAsType(source, R.id.left_title_id, "field 'leftTitleId'", TextView.class);
    target.tvSubmitorderOrder = Utils.findRequiredViewAsType(source, R.id.tv_submitorder_order, "field 'tvSubmitorderOrder'", TextView.class);
    target.tvSubmitorderSpend = Utils.findRequiredViewAsType(source, R.id.tv_submitorder_spend, "field 'tvSubmitorderSpend'", TextView.class);
    target.cbSubmitorderTq = Utils.findRequiredViewAsType(source, R.id.cb_submitorder_tq, "field 'cbSubmitorderTq'", CheckBox.class);
    target.tvSubmitorderSurplusCount = Utils.findRequiredViewAsType(source, R.id.tv_submitorder_surplus_count, "field 'tvSubmitorderSurplusCount'", TextView.class);
    target.btnSubmitorderSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submitorder_submit, "field 'btnSubmitorderSubmit'", Button.class);
    target.titleId = Utils.findRequiredViewAsType(source, R.id.title_id, "field 'titleId'", TextView.class);
    target.saveId = Utils.findRequiredViewAsType(source, R.id.save_id, "field 'saveId'", TextView.class);
    target.titleSearch = Utils.findRequiredViewAsType(source, R.id.title_search, "field 'titleSearch'", ImageView.class);
    target.btnAnswerMsg = Utils.findRequiredViewAsType(source, R.id.btn_answer_msg, "field 'btnAnswerMsg'", Button.class);
    target.tvSubmitorderCount = Utils.findRequiredViewAsType(source, R.id.tv_submitorder_count, "field 'tvSubmitorderCount'", TextView.class);
    target.bottomBsbTip = Utils.findRequiredViewAsType(source, R.id.bottom_bsb_tip, "field 'bottomBsbTip'", TextView.class);
    target.networkTopLl = Utils.findRequiredViewAsType(source, R.id.network_top_ll, "field 'networkTopLl'", LinearLayout.class);
    target.tvSubmitorderNianYouhui = Utils.findRequiredViewAsType(source, R.id.tv_submitorder_nian_youhui, "field 'tvSubmitorderNianYouhui'", TextView.class);
    target.bottomVideoYulan = Utils.findRequiredViewAsType(source, R.id.bottom_video_yulan, "field 'bottomVideoYulan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionsSubmitOrderActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first is what makes any later call reach the check above.
    this.target = null;

    // Nulling drops the activity's references to its views so they can be released; this list must
    // match the fields assigned in the constructor.
    target.leftBackId = null;
    target.leftTitleId = null;
    target.tvSubmitorderOrder = null;
    target.tvSubmitorderSpend = null;
    target.cbSubmitorderTq = null;
    target.tvSubmitorderSurplusCount = null;
    target.btnSubmitorderSubmit = null;
    target.titleId = null;
    target.saveId = null;
    target.titleSearch = null;
    target.btnAnswerMsg = null;
    target.tvSubmitorderCount = null;
    target.bottomBsbTip = null;
    target.networkTopLl = null;
    target.tvSubmitorderNianYouhui = null;
    target.bottomVideoYulan = null;
  }
}
