/*
 * Connects SubjectShareActivity's @BindView fields and @OnClick handler to the inflated layout, as
 * ButterKnife binding classes do. The constructor looks up each view by id and casts it to the
 * field's type. For the five clickable views it installs a debouncing listener that calls
 * onViewClicked, and it keeps those five views so unbind can detach their listeners. unbind may be
 * called once; afterwards the activity's bound fields are null.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class SubjectShareActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as the already-cleared marker.
   */
  private SubjectShareActivity target;

  private View subjectShareButShareView;
  private View subjectShareButYaoqingView;
  private View subjectShareXuzhiView;
  private View subjectShareYaoqingXuzhiView;
  private View shareBackView;

  @UiThread
  public SubjectShareActivity_ViewBinding(SubjectShareActivity target) {
    // Binds against the activity's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectShareActivity_ViewBinding(final SubjectShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.subject_share_but_share, "field 'subjectShareButShare' and method 'onViewClicked'");
    target.subjectShareButShare = Utils.castView(view, R.id.subject_share_but_share, "field 'subjectShareButShare'", Button.class);
    subjectShareButShareView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subject_share_but_yaoqing, "field 'subjectShareButYaoqing' and method 'onViewClicked'");
    target.subjectShareButYaoqing = Utils.castView(view, R.id.subject_share_but_yaoqing, "field 'subjectShareButYaoqing'", Button.class);
    subjectShareButYaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Container views with no click handler are bound by type only, and no reference is kept here.
    target.subjectShareButRl = Utils.findRequiredViewAsType(source, R.id.subject_share_but_rl, "field 'subjectShareButRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.subject_share_xuzhi, "field 'subjectShareXuzhi' and method 'onViewClicked'");
    target.subjectShareXuzhi = Utils.castView(view, R.id.subject_share_xuzhi, "field 'subjectShareXuzhi'", TextView.class);
    subjectShareXuzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.subjectShareXuzhiRl = Utils.findRequiredViewAsType(source, R.id.subject_share_xuzhi_rl, "field 'subjectShareXuzhiRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.subject_share_yaoqing_xuzhi, "field 'subjectShareYaoqingXuzhi' and method 'onViewClicked'");
    target.subjectShareYaoqingXuzhi = Utils.castView(view, R.id.subject_share_yaoqing_xuzhi, "field 'subjectShareYaoqingXuzhi'", TextView.class);
    subjectShareYaoqingXuzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_back, "field 'shareBack' and method 'onViewClicked'");
    target.shareBack = Utils.castView(view, R.id.share_back, "field 'shareBack'", ImageView.class);
    shareBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bootView = Utils.findRequiredViewAsType(source, R.id.boot_view, "field 'bootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectShareActivity target = this.target;
    // A second call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the activity keeps no references to these views after unbind.
    target.subjectShareButShare = null;
    target.subjectShareButYaoqing = null;
    target.subjectShareButRl = null;
    target.subjectShareXuzhi = null;
    target.subjectShareXuzhiRl = null;
    target.subjectShareYaoqingXuzhi = null;
    target.shareBack = null;
    target.bootView = null;

    // Detaches only the listeners installed in the constructor, then drops the stored views.
    subjectShareButShareView.setOnClickListener(null);
    subjectShareButShareView = null;
    subjectShareButYaoqingView.setOnClickListener(null);
    subjectShareButYaoqingView = null;
    subjectShareXuzhiView.setOnClickListener(null);
    subjectShareXuzhiView = null;
    subjectShareYaoqingXuzhiView.setOnClickListener(null);
    subjectShareYaoqingXuzhiView = null;
    shareBackView.setOnClickListener(null);
    shareBackView = null;
  }
}
