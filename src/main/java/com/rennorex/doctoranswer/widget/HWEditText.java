/*
 * EditText that, while a finger is down, asks its parent not to intercept whenever its own text
 * can scroll up or down, and releases that request on lift or cancel. When the text fits, the
 * parent stays free to scroll as usual.
 */
package com.rennorex.doctoranswer.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可在 ScrollView 等滚动布局里上下滚动自身内容的输入框：
 * 内容能滚动时，手指在输入框里拖动不交给外层滚动
 */
public class HWEditText extends AppCompatEditText {

    public HWEditText(Context context) {
        super(context);
    }

    public HWEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HWEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a parent the requests are skipped, but the event is still handled normally.
        if (getParent() != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // Checked on down and on each move. canScrollVertically(1) is true when more
                    // text lies below and (-1) when some lies above; false for both means all the
                    // text is visible.
                    boolean canScroll = canScrollVertically(1) || canScrollVertically(-1);
                    getParent().requestDisallowInterceptTouchEvent(canScroll);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }
}
