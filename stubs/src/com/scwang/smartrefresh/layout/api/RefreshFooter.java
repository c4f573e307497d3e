// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), which no registry here serves: what a footer view gives the layout.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.listener.OnStateChangedListener;

/**
 * A view placed in a {@link com.scwang.smartrefresh.layout.SmartRefreshLayout} below its content
 * (as a child in the layout XML or added in code). It is hidden while the layout is idle, shown
 * while it is pulled up or loading more, and told of each state change.
 */
public interface RefreshFooter extends OnStateChangedListener {
    /** The view to show; usually the footer itself. */
    View getView();

    /**
     * Told while the content is pulled up: {@code offset} pixels so far, which start loading more
     * on release once they reach {@code footerHeight} ({@code percent} = offset / footerHeight).
     */
    void onPullingUp(float percent, int offset, int footerHeight, int extendHeight);

    /**
     * Told whether all data is loaded (no more to load). Returns whether the footer shows that.
     */
    boolean setLoadmoreFinished(boolean finished);
}
