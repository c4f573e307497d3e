/*
 * Finds the membership screen's views inside a source view hierarchy, stores six of them in fields
 * of the target activity, and attaches click listeners to four views. All four listeners forward
 * to the activity's single onViewClicked handler. The binding keeps the target and the four
 * clickable views in its own fields so that unbind can later detach them. Every lookup is
 * required, so binding fails when an id is missing from the hierarchy. Unbind may run only once,
 * and it leaves the target's bound fields null.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennorex.doctoranswer.R;

public class MembershipServiceActivity_ViewBinding implements Unbinder {
  private MembershipServiceActivity target;

  /**
   * Kept only so unbind can remove the listener; memberUnlockBut is the only clickable view that
   * is also stored on the target.
   */
  private View memberUnlockButView;
  private View leftBackIdView;
  private View memberTxtView;
  private View memberBtnView;

  @UiThread
  public MembershipServiceActivity_ViewBinding(MembershipServiceActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MembershipServiceActivity_ViewBinding(final MembershipServiceActivity target,
      View source) {
    this.target = target;

    View view;
    target.membershipServiceName = Utils.findRequiredViewAsType(source, R.id.membership_service_name, "field 'membershipServiceName'", TextView.class);
    target.recycleViewId = Utils.findRequiredViewAsType(source, R.id.recycle_view_id, "field 'recycleViewId'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.member_unlock_but, "field 'memberUnlockBut' and method 'onViewClicked'");
    target.memberUnlockBut = Utils.castView(view, R.id.member_unlock_but, "field 'memberUnlockBut'", Button.class);
    memberUnlockButView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.menberLockBut = Utils.findRequiredViewAsType(source, R.id.menber_lock_but, "field 'menberLockBut'", Button.class);
    target.tvPromptMsg = Utils.findRequiredViewAsType(source, R.id.tv_prompt_msg, "field 'tvPromptMsg'", TextView.class);
    target.rlBottomMember = Utils.findRequiredViewAsType(source, R.id.rl_bottom_member, "field 'rlBottomMember'", RelativeLayout.class);
    // These three views are bound for clicks only, and the same onViewClicked receives all four,
    // so the handler must tell them apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.left_back_id, "method 'onViewClicked'");
    leftBackIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_txt, "method 'onViewClicked'");
    memberTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_btn, "method 'onViewClicked'");
    memberBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MembershipServiceActivity target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.membershipServiceName = null;
    target.recycleViewId = null;
    target.memberUnlockBut = null;
    target.menberLockBut = null;
    target.tvPromptMsg = null;
    target.rlBottomMember = null;

    // Removing each listener drops the anonymous class that holds the activity.
    memberUnlockButView.setOnClickListener(null);
    memberUnlockButView = null;
    leftBackIdView.setOnClickListener(null);
    leftBackIdView = null;
    memberTxtView.setOnClickListener(null);
    memberTxtView = null;
    memberBtnView.setOnClickListener(null);
    memberBtnView = null;
  }
}
