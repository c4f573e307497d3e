/*
 * A FrameLayout holding one tag view. It adds Android's checked state to its drawable state when
 * checked and marks its child as selected to match.
 */
package com.rennorex.doctoranswer.widget.flowlayout;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * 包住一个标签的容器，带选中状态（标签 View 跟随它的状态显示选中样式）
 */
public class TagView extends FrameLayout implements Checkable {
    private static final int[] CHECK_STATE = new int[]{android.R.attr.state_checked};
    private boolean isChecked;

    public TagView(Context context) {
        super(context);
    }

    public View getTagView() {
        return getChildAt(0);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so mergeDrawableStates has room for the checked state.
        int[] states = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(states, CHECK_STATE);
        }
        return states;
    }

    @Override
    public void setChecked(boolean checked) {
        // Only a real change updates the child and calls refreshDrawableState, which rebuilds the
        // state through onCreateDrawableState.
        if (this.isChecked != checked) {
            this.isChecked = checked;
            View tagView = getTagView();
            if (tagView != null) {
                tagView.setSelected(checked);
            }
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void toggle() {
        setChecked(!isChecked);
    }
}
