/*
 * Draws a vertical wheel of text rows and turns touch into a fractional row position. Drags from
 * the GestureDetector change position directly, while flings and snaps run through a Scroller in
 * pixels that computeScroll converts back to rows. Every gesture ends by snapping to a whole row.
 * onStopped then posts the listener call to the main thread, but only if the selected index
 * differs from the last one reported. setCurrentItem moves without a callback and records the new
 * index, so no callback follows.
 */
package com.rennorex.doctoranswer.widget.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.rennorex.doctoranswer.widget.pickerview.adapter.WheelAdapter;
import com.rennorex.doctoranswer.widget.pickerview.listener.OnItemSelectedListener;
import com.rennorex.doctoranswer.widget.pickerview.model.IPickerViewData;

/**
 * 滚轮控件：显示 7 行，中间一行为选中项（上下两条分割线之间，深色字，可带单位 label）；
 * 拖动、惯性滑动后自动对齐到整行，点击上下的行滚到该行；停下且选中项变化时回调 OnItemSelectedListener
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 7;
    /**
     * Each row is twice the text height.
     */
    private static final float LINE_SPACING = 2.0f;
    private static final int DEFAULT_TEXT_SIZE_SP = 18;
    private static final int SNAP_DURATION = 250;
    /**
     * The listener runs from this handler, after the current touch or scroll pass returns, not
     * inside it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private String label;

    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float itemHeight;

    /** 当前滚动位置，单位为行，0 表示第一项在中间 */
    private float position;
    /**
     * Tells computeScroll whether a finished scroller ended a fling, which still needs a snap, or
     * a snap, which ends the motion.
     */
    private boolean flinging;
    private int snapTarget;
    /**
     * Starts at -1 so the first stop reports even index 0, unless setCurrentItem ran first.
     */
    private int lastSelected = -1;

    private final Scroller scroller;
    private final GestureDetector gestureDetector;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintOuter.setColor(0xFFA8A8A8);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setColor(0xFF2A2A2A);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTypeface(Typeface.MONOSPACE);
        paintOuter.setTypeface(Typeface.MONOSPACE);
        paintDivider.setColor(0xFFD5D5D5);
        paintDivider.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        setTextSize(DEFAULT_TEXT_SIZE_SP);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down is what makes GestureDetector go on to report scrolls and
                // flings.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which advances to later items:
                // with itemHeight 100, dragging up 50 px adds 0.5 rows.
                position = clamp(position + distanceY / itemHeight);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                flinging = true;
                // The scroller works in pixels from 0 to the last item's offset; velocity is
                // negated because a downward fling moves toward earlier items.
                int maxY = (int) (Math.max(getItemsCount() - 1, 0) * itemHeight);
                scroller.fling(0, (int) (position * itemHeight), 0, (int) -velocityY, 0, 0, 0, maxY);
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Counts rows between the tap and the center: a tap 150 px below center with
                // itemHeight 100 gives round(1.5) = 2, so the item two rows below is selected.
                int offset = Math.round((e.getY() - getHeight() / 2f) / itemHeight);
                scrollToItem(Math.round(position) + offset);
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        scroller.forceFinished(true);
        // Rounds and clamps the old position to the new item count, so a wheel stopped mid-row or
        // beyond the new end lands on a valid row.
        position = clamp(Math.round(position));
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    /** 直接选中第 index 项（不回调） */
    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        position = clamp(index);
        // Recording the index here keeps the next stop at this row from calling the listener.
        lastSelected = getCurrentItem();
        invalidate();
    }

    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Rounding picks the nearest row: position 2.49 selects 2 and 2.5 selects 3.
        return Math.max(0, Math.min(count - 1, Math.round(position)));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /** 选中项后面显示的单位，如“年” */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** 文字大小，单位 sp */
    public void setTextSize(float sizeSp) {
        float px = sizeSp * getResources().getDisplayMetrics().scaledDensity;
        paintOuter.setTextSize(px);
        paintCenter.setTextSize(px);
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        // Row height is the font's ascent-to-descent height, at least the pixel size and at least
        // 1 px, then doubled; a 24 px line gives 48 px rows.
        itemHeight = Math.max(Math.max(fm.descent - fm.ascent, px), 1f) * LINE_SPACING;
        requestLayout();
        invalidate();
    }

    public void setDividerColor(int color) {
        paintDivider.setColor(color);
        invalidate();
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float clamp(float pos) {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        return Math.max(0, Math.min(count - 1, pos));
    }

    private String textOf(Object item) {
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        int width = getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight();
        int count = getItemsCount();
        // Only the first 100 items are measured for width.
        for (int i = 0; i < count && i < 100; i++) {
            width = Math.max(width, (int) paintCenter.measureText(textOf(adapter.getItem(i))));
        }
        if (label != null) {
            // The label is drawn beside the centered text, so its width is added.
            width += (int) paintCenter.measureText(label);
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, paintDivider);
        canvas.drawLine(0, bottom, getWidth(), bottom, paintDivider);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        // Shifts the baseline so the glyphs are centered vertically on each row's y.
        float baselineOffset = -(fm.ascent + fm.descent) / 2f;
        int base = (int) Math.floor(position);
        float fraction = position - base;
        // half is 4, so 9 rows are drawn and the partly visible rows at both edges are filled
        // while the wheel moves.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = base + i;
            if (index < 0 || index >= count) {
                continue;
            }
            // At position 2.3, base is 2 and fraction is 0.3, so item 2 sits 0.3 rows above center
            // and item 3 sits 0.7 rows below.
            float y = centerY + (i - fraction) * itemHeight;
            float distance = Math.abs(y - centerY);
            String text = textOf(adapter.getItem(index));
            // The row within half a row of center is the selected one and uses the dark paint.
            if (distance < itemHeight / 2f) {
                canvas.drawText(text, centerX, y + baselineOffset, paintCenter);
                if (label != null && label.length() > 0) {
                    // Left alignment starts the label just past the text's right edge; the
                    // alignment is restored for the following rows.
                    Paint.Align align = paintCenter.getTextAlign();
                    paintCenter.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(label, centerX + paintCenter.measureText(text) / 2f + 4,
                            y + baselineOffset, paintCenter);
                    paintCenter.setTextAlign(align);
                }
            } else {
                // Alpha falls with distance over four rows: one row away gives fade 0.75 and alpha
                // 210, and four rows or more gives alpha 76.
                float fade = 1f - Math.min(distance / (itemHeight * (VISIBLE_ITEMS / 2f + 0.5f)), 1f);
                paintOuter.setAlpha((int) (255 * (0.3f + 0.7f * fade)));
                canvas.drawText(text, centerX, y + baselineOffset, paintOuter);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the view takes no touches.
        if (getItemsCount() == 0) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A new touch stops any fling or snap in progress, and the parent is told not to
            // intercept so it cannot take over the vertical drag.
            scroller.forceFinished(true);
            flinging = false;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // If a fling started during this gesture the scroller is still running, and computeScroll
        // snaps when it ends; otherwise the wheel snaps now.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            scrollToItem(Math.round(position));
        }
        return true;
    }

    /** 平滑滚动到第 index 项，停下后回调 */
    private void scrollToItem(int index) {
        flinging = false;
        // The target is clamped, so a tap beyond either end snaps to the first or last item.
        snapTarget = (int) clamp(index);
        int startY = Math.round(position * itemHeight);
        int endY = Math.round(snapTarget * itemHeight);
        // When the wheel is already aligned no animation is needed, but the stop is still
        // reported.
        if (startY == endY) {
            position = snapTarget;
            invalidate();
            onStopped();
            return;
        }
        scroller.startScroll(0, startY, 0, endY - startY, SNAP_DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Converts the scroller's pixels back to rows.
            position = clamp(scroller.getCurrY() / itemHeight);
            if (scroller.isFinished()) {
                // A finished fling can stop anywhere, so it chains into a snap; a finished snap
                // sets the exact row and reports.
                if (flinging) {
                    scrollToItem(Math.round(position));
                } else {
                    position = snapTarget;
                    onStopped();
                }
            }
            // Keeps frames coming until computeScrollOffset returns false.
            postInvalidateOnAnimation();
        }
    }

    private void onStopped() {
        final int current = getCurrentItem();
        if (current != lastSelected) {
            lastSelected = current;
            if (onItemSelectedListener != null) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        onItemSelectedListener.onItemSelected(current);
                    }
                });
            }
        }
    }
}
