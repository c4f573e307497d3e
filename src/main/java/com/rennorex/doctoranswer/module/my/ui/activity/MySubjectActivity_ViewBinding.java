/*
 * Looks up the views of a MySubjectActivity layout by id, stores them in the activity's fields,
 * and routes clicks on two of them to the activity, then undoes all of this in unbind. The
 * constructor searches a root view (the window's decor view by default), casts each match to the
 * field's type, and installs debouncing listeners on the back button and the get-more button that
 * both call onViewClicked. The binding keeps the target and those two clickable views so that
 * unbind can null the fields and detach the listeners. unbind may run only once, because a second
 * call throws.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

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
import com.rennorex.doctoranswer.widget.footer.CustomFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MySubjectActivity_ViewBinding implements Unbinder {
    /**
     * Target activity; unbind sets this to null, which marks the bindings as cleared.
     */
    private MySubjectActivity target;

    /**
     * Held only so that unbind can remove this view's click listener.
     */
    private View leftBackView;
    private View getMoreSubjectButView;

    @UiThread
    public MySubjectActivity_ViewBinding(MySubjectActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MySubjectActivity_ViewBinding(final MySubjectActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted text names the field in that error.
        target.recycleViewId = Utils.findRequiredViewAsType(source, R.id.recycle_view_id, "field 'recycleViewId'", RecyclerView.class);
        target.customFooter = Utils.findRequiredViewAsType(source, R.id.custom_footer, "field 'customFooter'", CustomFooter.class);
        target.smartRefreshLayoutId = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_id, "field 'smartRefreshLayoutId'", SmartRefreshLayout.class);
        target.networkTopLl = Utils.findRequiredViewAsType(source, R.id.network_top_ll, "field 'networkTopLl'", LinearLayout.class);
        // A single lookup serves both the field and the click handler, so the error message names
        // both uses.
        view = Utils.findRequiredView(source, R.id.left_back_id, "field 'leftBackId' and method 'onViewClicked'");
        target.leftBackId = Utils.castView(view, R.id.left_back_id, "field 'leftBackId'", RelativeLayout.class);
        leftBackView = view;
        // The anonymous listener captures target, which is why unbind must detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.leftTitleId = Utils.findRequiredViewAsType(source, R.id.left_title_id, "field 'leftTitleId'", TextView.class);
        target.titleId = Utils.findRequiredViewAsType(source, R.id.title_id, "field 'titleId'", TextView.class);
        target.saveId = Utils.findRequiredViewAsType(source, R.id.save_id, "field 'saveId'", TextView.class);
        target.titleSearch = Utils.findRequiredViewAsType(source, R.id.title_search, "field 'titleSearch'", ImageView.class);
        target.btnAnswerMsg = Utils.findRequiredViewAsType(source, R.id.btn_answer_msg, "field 'btnAnswerMsg'", Button.class);
        // Only a listener is bound here, because no field holds this button.
        view = Utils.findRequiredView(source, R.id.get_more_subject_but, "method 'onViewClicked'");
        getMoreSubjectButView = view;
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
        MySubjectActivity target = this.target;
        // A repeated unbind fails loudly instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleViewId = null;
        target.customFooter = null;
        target.smartRefreshLayoutId = null;
        target.networkTopLl = null;
        target.leftBackId = null;
        target.leftTitleId = null;
        target.titleId = null;
        target.saveId = null;
        target.titleSearch = null;
        target.btnAnswerMsg = null;

        // Clearing the listeners drops the anonymous classes' references to the activity.
        leftBackView.setOnClickListener(null);
        leftBackView = null;
        getMoreSubjectButView.setOnClickListener(null);
        getMoreSubjectButView = null;
    }
}
