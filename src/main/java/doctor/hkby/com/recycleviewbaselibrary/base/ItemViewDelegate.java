/*
 * One item type: its layout, which items it handles, and how to bind them.
 */
package doctor.hkby.com.recycleviewbaselibrary.base;

/**
 * 一种 item 类型：布局、是否用于该条数据、如何绑定数据
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
