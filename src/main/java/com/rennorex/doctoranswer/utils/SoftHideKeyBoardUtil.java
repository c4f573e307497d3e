/*
 * Attaches a global-layout listener to the first child of the activity's content frame. Whenever
 * the window's visible height changes, it sets that child's height to end at the visible bottom
 * edge or restores the original layout height. assistActivity must run after setContentView;
 * otherwise the frame has no child and nothing is attached. Each instance stays reachable only
 * through the listener it registers.
 */
package com.rennorex.doctoranswer.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏或沉浸式状态栏下 adjustResize 不起作用时，软键盘弹出后手动把页面高度缩到键盘上方
 */
public class SoftHideKeyBoardUtil {
    private final View mChildOfContent;
    private final ViewGroup.LayoutParams frameLayoutParams;
    /**
     * The layout height captured at construction, restored when the keyboard hides. It may be a
     * constant such as MATCH_PARENT rather than a pixel count.
     */
    private final int originalHeight;
    /**
     * Starts at 0, so the first layout pass always runs the resize logic.
     */
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            new SoftHideKeyBoardUtil(content.getChildAt(0));
        }
    }

    private SoftHideKeyBoardUtil(View childOfContent) {
        mChildOfContent = childOfContent;
        frameLayoutParams = childOfContent.getLayoutParams();
        originalHeight = frameLayoutParams.height;
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // The keyboard counts as shown when it hides more than a quarter of the root height.
            // With a 1920 px root and 1100 px visible, the difference of 820 exceeds 480.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // 键盘弹出：页面底边缩到可见区域的底边
                Rect r = new Rect();
                mChildOfContent.getWindowVisibleDisplayFrame(r);
                int[] location = new int[2];
                mChildOfContent.getLocationOnScreen(location);
                // Measured from the child's top on screen to the visible frame's bottom, so the
                // page ends just above the keyboard even when it does not start at the top of the
                // screen.
                frameLayoutParams.height = r.bottom - location[1];
            } else {
                // 键盘收起：恢复原来的高度
                frameLayoutParams.height = originalHeight;
            }
            // Changing the params object alone does not lay the view out again; requestLayout
            // applies it. The next layout pass then sees an unchanged visible height and stops.
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Height of the window area left visible, which shrinks while the keyboard covers part of
        // it.
        return r.bottom - r.top;
    }
}
