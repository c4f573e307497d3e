/*
 * Wires every @BindView field of EnjoyVipActivity to its view in the window, failing fast when an
 * id is missing, and sends back-button clicks to onViewClicked. unbind clears the same thirteen
 * fields and the listener, and can be called only once per binding.
 */
package com.rennorex.doctoranswer.module.home.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.widget.CircleImageView;

public class EnjoyVipActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeat call is detected.
   */
  private EnjoyVipActivity target;

  /**
   * Holds the back view separately because target.leftBackId is nulled before the listener is
   * removed.
   */
  private View leftBackView;

  @UiThread
  public EnjoyVipActivity_ViewBinding(EnjoyVipActivity target) {
    // Searches the whole decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnjoyVipActivity_ViewBinding(final EnjoyVipActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent, with the field name in the message; a view of the
    // wrong type also throws.
    target.networkTopLl = Utils.findRequiredViewAsType(source, R.id.network_top_ll, "field 'networkTopLl'", LinearLayout.class);
    // findRequiredView plus castView keeps the raw View, so a listener can be attached as well as
    // the field being set.
    view = Utils.findRequiredView(source, R.id.left_back_id, "field 'leftBackId' and method 'onViewClicked'");
    target.leftBackId = Utils.castView(view, R.id.left_back_id, "field 'leftBackId'", RelativeLayout.class);
    leftBackView = view;
    // Debounced, so a second tap that arrives before the first is handled does not call
    // onViewClicked, and finish, again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.leftTitleId = Utils.findRequiredViewAsType(source, R.id.left_title_id, "field 'leftTitleId'", TextView.class);
    target.titleId = Utils.findRequiredViewAsType(source, R.id.title_id, "field 'titleId'", TextView.class);
    target.saveId = Utils.findRequiredViewAsType(source, R.id.save_id, "field 'saveId'", TextView.class);
    target.titleSearch = Utils.findRequiredViewAsType(source, R.id.title_search, "field 'titleSearch'", ImageView.class);
    target.btnAnswerMsg = Utils.findRequiredViewAsType(source, R.id.btn_answer_msg, "field 'btnAnswerMsg'", Button.class);
    target.memSerHeadId = Utils.findRequiredViewAsType(source, R.id.mem_ser_head_id, "field 'memSerHeadId'", CircleImageView.class);
    target.noMembershipName = Utils.findRequiredViewAsType(source, R.id.no_membership_name, "field 'noMembershipName'", TextView.class);
    target.noMembershipLevelTip = Utils.findRequiredViewAsType(source, R.id.no_membership_level_tip, "field 'noMembershipLevelTip'", TextView.class);
    target.noMembershipRl = Utils.findRequiredViewAsType(source, R.id.no_membership_rl, "field 'noMembershipRl'", RelativeLayout.class);
    target.recycleViewId = Utils.findRequiredViewAsType(source, R.id.recycle_view_id, "field 'recycleViewId'", RecyclerView.class);
    target.txtMylevel = Utils.findRequiredViewAsType(source, R.id.txt_mylevel, "field 'txtMylevel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnjoyVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding references to its views after unbinding.
    target.networkTopLl = null;
    target.leftBackId = null;
    target.leftTitleId = null;
    target.titleId = null;
    target.saveId = null;
    target.titleSearch = null;
    target.btnAnswerMsg = null;
    target.memSerHeadId = null;
    target.noMembershipName = null;
    target.noMembershipLevelTip = null;
    target.noMembershipRl = null;
    target.recycleViewId = null;
    target.txtMylevel = null;

    // Removing the listener drops the anonymous listener's reference back to the activity.
    leftBackView.setOnClickListener(null);
    leftBackView = null;
  }
}
