/*
 * Binds the views of an AccurateScreenActivity layout to the activity's fields, and clears them
 * again. The constructor looks up each view by id under a root view and casts it to the declared
 * type. unbind nulls those same fields. The fields hold views only between construction and
 * unbind, and unbind may run only once.
 */
package com.rennorex.doctoranswer.module.expert.ui.activity;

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

public class AccurateScreenActivity_ViewBinding implements Unbinder {
  private AccurateScreenActivity target;

  @UiThread
  public AccurateScreenActivity_ViewBinding(AccurateScreenActivity target) {
    // The one-argument form searches the whole window from its decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccurateScreenActivity_ViewBinding(AccurateScreenActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error message.
    target.leftBackId = Utils.findRequiredViewAsType(source, R.id.left_back_id, "field 'leftBackId'", RelativeLayout.class);
    target.leftTitleId = Utils.findRequiredViewAsType(source, R.id.left_title_id, "field 'leftTitleId'", TextView.class);
    target.rvMoreBodypartList = Utils.findRequiredViewAsType(source, R.id.rv_more_bodypartList, "field 'rvMoreBodypartList'", RecyclerView.class);
    target.rvMoreBodypartDisease = Utils.findRequiredViewAsType(source, R.id.rv_more_bodypartDisease, "field 'rvMoreBodypartDisease'", RecyclerView.class);
    target.llMoreBodypartDisease = Utils.findRequiredViewAsType(source, R.id.ll_more_bodypartDisease, "field 'llMoreBodypartDisease'", LinearLayout.class);
    target.rlErrorpageXzbw = Utils.findRequiredViewAsType(source, R.id.rl_errorpage_xzbw, "field 'rlErrorpageXzbw'", RelativeLayout.class);
    target.tvMoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_more_title, "field 'tvMoreTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccurateScreenActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBackId = null;
    target.leftTitleId = null;
    target.rvMoreBodypartList = null;
    target.rvMoreBodypartDisease = null;
    target.llMoreBodypartDisease = null;
    target.rlErrorpageXzbw = null;
    target.tvMoreTitle = null;
  }
}
