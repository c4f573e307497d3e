// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), which no registry here serves: the refresh layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A layout that refreshes its content when pulled down and loads more when pulled up
 * (or when {@link #autoRefresh()} / {@link #autoLoadmore()} are called).
 */
public interface RefreshLayout {
    RefreshLayout setEnableRefresh(boolean enable);

    RefreshLayout setEnableLoadmore(boolean enable);

    /** Marks that all data is loaded: loading more is not started again until this is cleared. */
    RefreshLayout setLoadmoreFinished(boolean finished);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);

    /** Starts refreshing, as a pull down does; false if refreshing is disabled or already busy. */
    boolean autoRefresh();

    /** Starts loading more, as a pull up does; false if disabled, finished or already busy. */
    boolean autoLoadmore();

    /** Ends the refresh in progress. */
    RefreshLayout finishRefresh();

    /** Ends the loading in progress. */
    RefreshLayout finishLoadmore();

    boolean isRefreshing();

    boolean isLoading();

    /**
     * Only part of the library's RefreshLayout is declared here; the library also has delayed
     * finishRefresh and finishLoadmore overloads.
     */
    RefreshState getState();
}
