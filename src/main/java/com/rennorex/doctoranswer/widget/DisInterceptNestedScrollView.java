/*
 * NestedScrollView that asks its ancestors not to intercept while a drag moves, and withdraws that
 * request when the finger lifts or the gesture is cancelled, so outer containers can handle the
 * next gesture.
 */
package com.rennorex.doctoranswer.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不让外层拦截触摸的 NestedScrollView：拖动时自己滚动，外层（如下拉刷新、ViewPager）不抢事件
 */
public class DisInterceptNestedScrollView extends NestedScrollView {

    public DisInterceptNestedScrollView(Context context) {
        super(context);
        // At construction the view has no parent yet, so the request reaches no ancestor; the
        // calls in onTouchEvent are the ones that act during a drag.
        requestDisallowInterceptTouchEvent(true);
    }

    public DisInterceptNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        requestDisallowInterceptTouchEvent(true);
    }

    public DisInterceptNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Sent again on each move so the request holds for the whole drag.
                requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Released at the end of every gesture, so the outer layout is not blocked from
                // later gestures.
                requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
