/*
 * Wraps each view from a TagAdapter in a checkable TagView and adds it as a child, so a child's
 * index equals its adapter position. Clicking a container first updates the selection in
 * mSelectedView, within the limit set by setMaxSelectCount, and then calls the OnTagClickListener.
 * setAdapter rebuilds all children and clears the selection, so positions stored before it are
 * dropped.
 */
package com.rennorex.doctoranswer.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 标签流式布局：由 TagAdapter 生成标签，点击标签切换选中并回调 OnTagClickListener
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;
    /**
     * 最多可选中的个数，-1 为不限
     */
    private int mSelectedMax = -1;
    /**
     * Holds the selected positions in the order they were chosen; single-select mode relies on
     * this order to find the earlier pick.
     */
    private final Set<Integer> mSelectedView = new LinkedHashSet<>();
    private OnTagClickListener mOnTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mSelectedView.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        if (mTagAdapter == null) {
            return;
        }
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            final TagView tagViewContainer = new TagView(getContext());
            // The tag view copies its container's drawable state, so its selectors react to the
            // checked state that TagView adds.
            tagView.setDuplicateParentStateEnabled(true);
            ViewGroup.LayoutParams tagLp = tagView.getLayoutParams();
            if (tagLp != null) {
                // 标签的外边距挪到容器上，换行计算才准确
                MarginLayoutParams containerLp = (MarginLayoutParams) generateLayoutParams(tagLp);
                tagViewContainer.setLayoutParams(containerLp);
                if (tagLp instanceof MarginLayoutParams) {
                    tagView.setLayoutParams(new LayoutParams(tagLp.width, tagLp.height));
                }
            } else {
                MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // 5 dp rounded to the nearest pixel: at density 1.5 this is 7.5 + 0.5, stored as
                // 8.
                int margin = (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
                lp.setMargins(margin, margin, margin, margin);
                tagViewContainer.setLayoutParams(lp);
            }
            tagViewContainer.addView(tagView);
            addView(tagViewContainer);

            final int position = i;
            tagViewContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection runs before the listener, so the listener sees the updated checked
                    // state. The listener is also called when the limit refused the selection.
                    doSelect(tagViewContainer, position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tagViewContainer, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    public void setMaxSelectCount(int count) {
        // A negative count means no limit and clears nothing. With three tags selected, setting 2
        // unchecks all three.
        if (mSelectedView.size() > count && count >= 0) {
            // 已选中的多于新的上限，全部取消
            for (Integer pos : mSelectedView) {
                ((TagView) getChildAt(pos)).setChecked(false);
            }
            mSelectedView.clear();
        }
        mSelectedMax = count;
    }

    private void doSelect(TagView child, int position) {
        if (!child.isChecked()) {
            // With a limit of 1, a new click moves the selection instead of being refused.
            if (mSelectedMax == 1 && mSelectedView.size() == 1) {
                // 单选：取消上一个，选中这个
                Integer preIndex = mSelectedView.iterator().next();
                ((TagView) getChildAt(preIndex)).setChecked(false);
                mSelectedView.remove(preIndex);
            } else if (mSelectedMax >= 0 && mSelectedView.size() >= mSelectedMax) {
                return;
            }
            child.setChecked(true);
            mSelectedView.add(position);
        } else {
            child.setChecked(false);
            mSelectedView.remove(position);
        }
    }
}
