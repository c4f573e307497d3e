/*
 * Registers item delegates under view types 0, 1, 2… in the order they are added, and picks the
 * delegate for an item. getItemViewType checks the most recently added delegate first, so a later
 * delegate wins when several match. convert uses the holder's view type and falls back to matching
 * the item.
 */
package doctor.hkby.com.recycleviewbaselibrary.base;

import android.support.v4.util.SparseArrayCompat;

/**
 * 管理多种 item 类型，按数据找到对应的 ItemViewDelegate
 */
public class ItemViewDelegateManager<T> {
    private final SparseArrayCompat<ItemViewDelegate<T>> delegates = new SparseArrayCompat<>();

    public int getItemViewDelegateCount() {
        return delegates.size();
    }

    public ItemViewDelegateManager<T> addDelegate(ItemViewDelegate<T> delegate) {
        if (delegate != null) {
            // The key is the current size, so keys stay dense (0..n-1). A null delegate is skipped
            // and uses no key.
            delegates.put(delegates.size(), delegate);
        }
        return this;
    }

    public int getItemViewType(T item, int position) {
        // Scans from the highest key down. Example: with delegates 0 and 1 both matching, type 1
        // is returned.
        for (int i = delegates.size() - 1; i >= 0; i--) {
            if (delegates.valueAt(i).isForViewType(item, position)) {
                return delegates.keyAt(i);
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate added that matches position=" + position + " in data source");
    }

    public void convert(ViewHolder holder, T item, int position) {
        // A holder whose view type has no delegate falls back to matching the item again.
        ItemViewDelegate<T> delegate = delegates.get(holder.getItemViewType());
        if (delegate == null) {
            delegate = delegates.get(getItemViewType(item, position));
        }
        delegate.convert(holder, item, position);
    }

    public ItemViewDelegate<T> getItemViewDelegate(int viewType) {
        return delegates.get(viewType);
    }
}
