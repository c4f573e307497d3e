/*
 * Tells the slide helper whether a row can slide, which view to translate and how far, reading all
 * of this from ViewHolders that implement SlideSwapAction.
 */
package com.rennorex.doctoranswer.widget.slideswaphelper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 侧滑的配置：哪个 View 跟着手指滑动、最多滑多远（由实现了 SlideSwapAction 的 ViewHolder 提供）
 */
public class PlusItemSlideCallback {
    /**
     * "itemView"：只滑动 SlideSwapAction.ItemView() 返回的那部分；其他值：滑动整个 item
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 能否侧滑
     */
    boolean canSlide(RecyclerView.ViewHolder holder) {
        // The instanceof check runs first, so the cast in getActionWidth only runs for
        // implementers. A width of 0 disables sliding.
        return holder instanceof SlideSwapAction && getActionWidth(holder) > 0;
    }

    View getSlideView(RecyclerView.ViewHolder holder) {
        if ("itemView".equals(type) && holder instanceof SlideSwapAction) {
            View view = ((SlideSwapAction) holder).ItemView();
            if (view != null) {
                return view;
            }
        }
        // Falls back to the whole row when type is not "itemView" or the holder returns no view.
        return holder.itemView;
    }

    float getActionWidth(RecyclerView.ViewHolder holder) {
        // The holder must implement SlideSwapAction.
        return ((SlideSwapAction) holder).getActionWidth();
    }
}
