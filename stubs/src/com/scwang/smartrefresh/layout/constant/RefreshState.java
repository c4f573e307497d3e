// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), which no registry here serves: the states a refresh layout goes through.
package com.scwang.smartrefresh.layout.constant;

/**
 * Where a {@link com.scwang.smartrefresh.layout.SmartRefreshLayout} is: idle, being pulled,
 * pulled far enough to start on release, refreshing or loading more, or just finished.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish,
    PullToUpLoad,
    ReleaseToLoad,
    Loading,
    LoadFinish
}
