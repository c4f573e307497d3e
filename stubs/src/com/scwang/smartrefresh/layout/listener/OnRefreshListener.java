// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), which no registry here serves: told when a refresh starts.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Told, on the UI thread, that the layout started refreshing; end it with
 * {@link RefreshLayout#finishRefresh()}.
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
