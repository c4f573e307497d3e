/*
 * Gives every item space pixels on the left, right and bottom, and only the item at layout
 * position 0 the same space on top. Neighbouring rows are therefore separated by a single space,
 * and the list is framed evenly.
 */
package com.rennorex.doctoranswer.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 的 item 间距：左右下各留 space 像素，第一项上面也留
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = space;
        } else {
            outRect.top = 0;
        }
    }
}
