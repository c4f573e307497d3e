/*
 * Supplies TagFlowLayout with a count, the item at each position and a view built for it. A null
 * list becomes an empty one, and a given list is kept by reference rather than copied.
 */
package com.rennorex.doctoranswer.widget.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * TagFlowLayout 的适配器：提供标签数据和每个标签的 View
 */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas != null ? datas : new ArrayList<T>();
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * 生成第 position 个标签的 View
     */
    public abstract View getView(FlowLayout parent, int position, T t);
}
