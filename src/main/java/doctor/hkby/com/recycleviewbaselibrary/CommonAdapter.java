/*
 * Single-layout adapter: it registers one delegate that matches every item and forwards binding to
 * the subclass's convert.
 */
package doctor.hkby.com.recycleviewbaselibrary;

import android.content.Context;

import java.util.List;

import doctor.hkby.com.recycleviewbaselibrary.base.ItemViewDelegate;
import doctor.hkby.com.recycleviewbaselibrary.base.ViewHolder;

/**
 * 单一布局的通用适配器，子类只需实现 convert 绑定数据
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    protected int mLayoutId;

    public CommonAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;

        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                // The field is read each time a holder is created, so changing mLayoutId only
                // affects holders inflated afterwards.
                return mLayoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Always matches, so all rows share one view type.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    /**
     * 绑定一条数据，position 为数据在 mDatas 里的位置
     */
    protected abstract void convert(ViewHolder holder, T t, int position);
}
