package com.rennorex.doctoranswer.widget.recyclerviewuprefresh;

/**
 * recycleview 向上拉，加载更多的装置
 */

public interface LoadMoreListener {
    // 当占满屏幕的时候,回调的事件
    void onLoadMore();

}
