package com.rennorex.doctoranswer.widget.pickerview.adapter;

/**
 * Adapter接口 绑定WheelView
 */
public interface WheelAdapter<T> {

    /**
     * 获取数据项
     * @param index   the item index
     * @return the item or null
     */
    T getItem(int index);

    /**
     *获取数据数量
     * @return the items count
     */
    int getItemsCount();

    /**
     * @param o the object.
     * @return the index of the object or -1.
     */
    int indexOf(T o);
}
