/*
 * Binds the search screen's views to AskExpertSearchActivity fields and wires the back button to
 * the activity's onViewClicked. The constructor finds each view under the root and keeps the back
 * view in a field so unbind can remove its listener. unbind clears the fields and that listener,
 * and it works only once.
 */
package com.rennorex.doctoranswer.module.expert.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.widget.footer.CustomFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AskExpertSearchActivity_ViewBinding implements Unbinder {
  private AskExpertSearchActivity target;

  private View view2131297083;

  @UiThread
  public AskExpertSearchActivity_ViewBinding(AskExpertSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskExpertSearchActivity_ViewBinding(final AskExpertSearchActivity target, View source) {
    this.target = target;

    View view;
    // The back view is found and cast in two steps because the same view also gets a click
    // listener below; the message names both the field and the method for a lookup failure.
    view = Utils.findRequiredView(source, R.id.left_back_id, "field 'leftBackId' and method 'onViewClicked'");
    target.leftBackId = Utils.castView(view, R.id.left_back_id, "field 'leftBackId'", RelativeLayout.class);
    view2131297083 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvExpertSearch = Utils.findRequiredViewAsType(source, R.id.rv_expert_search, "field 'rvExpertSearch'", RecyclerView.class);
    target.customFooter = Utils.findRequiredViewAsType(source, R.id.custom_footer, "field 'customFooter'", CustomFooter.class);
    target.smartRefreshLayoutId = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_id, "field 'smartRefreshLayoutId'", SmartRefreshLayout.class);
    target.leftTitleId = Utils.findRequiredViewAsType(source, R.id.left_title_id, "field 'leftTitleId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskExpertSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBackId = null;
    target.rvExpertSearch = null;
    target.customFooter = null;
    target.smartRefreshLayoutId = null;
    target.leftTitleId = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so the view
    // no longer holds it after unbinding.
    view2131297083.setOnClickListener(null);
    view2131297083 = null;
  }
}
