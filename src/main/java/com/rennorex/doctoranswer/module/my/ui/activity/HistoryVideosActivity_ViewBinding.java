/*
 * Wires HistoryVideosActivity's fields to views in its layout and routes clicks on the back area
 * to onViewClicked. The constructor looks up each view by id, casting it to the field's type. It
 * holds the activity so that unbind can later clear every field and detach the click listener.
 * unbind may be called only once per binding.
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
import com.rennorex.doctoranswer.widget.Itemremoverecyclerview.ItemRemoveRecyclerView;

public class HistoryVideosActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also uses it to detect a second call.
   */
  private HistoryVideosActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View leftBackView;

  @UiThread
  public HistoryVideosActivity_ViewBinding(HistoryVideosActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryVideosActivity_ViewBinding(final HistoryVideosActivity target, View source) {
    this.target = target;

    // Required lookups throw IllegalStateException when the id is absent or the view has the wrong
    // type. The quoted text names the field in that message.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view_id, "field 'recycleView'", ItemRemoveRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.left_back_id, "field 'leftBackId' and method 'onViewClicked'");
    target.leftBackId = Utils.castView(view, R.id.left_back_id, "field 'leftBackId'", RelativeLayout.class);
    leftBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap calls onViewClicked once.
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
    target.noDataTopIv = Utils.findRequiredViewAsType(source, R.id.no_data_top_iv, "field 'noDataTopIv'", ImageView.class);
    target.noDataFirstTv = Utils.findRequiredViewAsType(source, R.id.no_data_first_tv, "field 'noDataFirstTv'", TextView.class);
    target.noDataSecondTv = Utils.findRequiredViewAsType(source, R.id.no_data_second_tv, "field 'noDataSecondTv'", TextView.class);
    target.noDataBut = Utils.findRequiredViewAsType(source, R.id.no_data_but, "field 'noDataBut'", Button.class);
    target.noDataRl = Utils.findRequiredViewAsType(source, R.id.no_data_rl, "field 'noDataRl'", RelativeLayout.class);
    target.networkTopLl = Utils.findRequiredViewAsType(source, R.id.network_top_ll, "field 'networkTopLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryVideosActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views, so the activity no longer keeps them alive after
    // unbinding.
    target.recycleView = null;
    target.leftBackId = null;
    target.leftTitleId = null;
    target.titleId = null;
    target.saveId = null;
    target.titleSearch = null;
    target.btnAnswerMsg = null;
    target.noDataTopIv = null;
    target.noDataFirstTv = null;
    target.noDataSecondTv = null;
    target.noDataBut = null;
    target.noDataRl = null;
    target.networkTopLl = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    leftBackView.setOnClickListener(null);
    leftBackView = null;
  }
}
