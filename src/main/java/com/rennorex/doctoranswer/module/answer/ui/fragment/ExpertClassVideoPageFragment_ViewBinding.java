/*
 * Binds the views of an ExpertClassVideoPageFragment. The constructor finds four required views
 * inside the given source view by id and assigns them to the fragment's fields. unbind later
 * clears those fields, and it may be called only once per binding.
 */
package com.rennorex.doctoranswer.module.answer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.widget.footer.CustomFooter;
import com.rennorex.doctoranswer.widget.header.CustomHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExpertClassVideoPageFragment_ViewBinding implements Unbinder {
    private ExpertClassVideoPageFragment target;

    @UiThread
    public ExpertClassVideoPageFragment_ViewBinding(ExpertClassVideoPageFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has the wrong type, and
        // names the quoted field in the error.
        target.customHeader = Utils.findRequiredViewAsType(source, R.id.custom_header, "field 'customHeader'", CustomHeader.class);
        target.recycleViewId = Utils.findRequiredViewAsType(source, R.id.recycle_view_id, "field 'recycleViewId'", RecyclerView.class);
        target.customFooter = Utils.findRequiredViewAsType(source, R.id.custom_footer, "field 'customFooter'", CustomFooter.class);
        target.smartRefreshLayoutId = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_id, "field 'smartRefreshLayoutId'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertClassVideoPageFragment target = this.target;
        // A second unbind call lands here because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields leaves the fragment holding no references to its old view
        // hierarchy.
        target.customHeader = null;
        target.recycleViewId = null;
        target.customFooter = null;
        target.smartRefreshLayoutId = null;
    }
}
