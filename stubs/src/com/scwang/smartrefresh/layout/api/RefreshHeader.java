// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), which no registry here serves: what a header view gives the layout.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.listener.OnStateChangedListener;

/**
 * A view placed in a {@link com.scwang.smartrefresh.layout.SmartRefreshLayout} above its content
 * (as a child in the layout XML or added in code). It is hidden while the layout is idle, shown
 * while it is pulled down or refreshing, and told of each state change.
 */
public interface RefreshHeader extends OnStateChangedListener {
    /** The view to show; usually the header itself. */
    View getView();

    /**
     * Told while the content is pulled down: {@code offset} pixels so far, which start a refresh
     * on release once they reach {@code headerHeight} ({@code percent} = offset / headerHeight).
     */
    void onPullingDown(float percent, int offset, int headerHeight, int extendHeight);
}
