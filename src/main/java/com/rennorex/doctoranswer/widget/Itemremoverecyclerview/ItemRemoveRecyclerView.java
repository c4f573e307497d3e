/*
 * Touch handling is split over three overrides. dispatchTouchEvent records the down point and the
 * touched row, handles whole gestures while a row is open, and reports item clicks.
 * onInterceptTouchEvent and onTouchEvent switch to horizontal dragging once a left swipe passes
 * the touch slop and outweighs vertical movement. A drag scrolls the row's own content with
 * scrollTo between 0 and the delete button width, and on release animates it fully open or shut.
 * Only one row is open at a time.
 */
package com.rennorex.doctoranswer.widget.Itemremoverecyclerview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 左滑露出删除按钮的 RecyclerView。
 * item 根布局横向排列，最后一个子 View 是删除按钮（宽度固定，放在屏幕右外侧）；
 * 左滑过半展开，点删除按钮回调 onDeleteClick，点 item 回调 onItemClick，有展开的项时任意触摸先把它收起
 */
public class ItemRemoveRecyclerView extends RecyclerView {
    /**
     * Duration in milliseconds of both the open and the close animation.
     */
    private static final int ANIM_DURATION = 200;

    /**
     * System distance in pixels a finger may move before a touch counts as a move or swipe.
     */
    private final int mTouchSlop;
    private OnItemClickListener mListener;

    private float mDownX;
    private float mDownY;
    /**
     * Set once the finger leaves the slop in either direction. A moved gesture is never reported
     * as an item or delete click.
     */
    private boolean mMoved;
    /**
     * True from startDrag until the next down. While set, onTouchEvent scrolls the touched row
     * instead of the list.
     */
    private boolean mDragging;
    /**
     * 本次触摸只用来处理已展开的项（点删除或收起）
     */
    private boolean mHandleOpenItem;

    /**
     * Row under the finger at the last down, or null when there is no row or the row is not a
     * ViewGroup. Together with mTouchPosition it names the row to drag or click.
     */
    private ViewGroup mTouchLayout;
    private int mTouchPosition = NO_POSITION;
    /**
     * Delete button width measured when the drag starts, which is the largest scrollX a dragged
     * row reaches.
     */
    private int mMaxLength;

    /**
     * Row left open after a release, or null; its adapter position and open width are kept next to
     * it.
     */
    private ViewGroup mOpenLayout;
    private int mOpenPosition = NO_POSITION;
    private int mOpenLength;

    public ItemRemoveRecyclerView(Context context) {
        this(context, null);
    }

    public ItemRemoveRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemRemoveRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mDownX = x;
            mDownY = y;
            mMoved = false;
            mDragging = false;
            // With a row open, the touched row is not looked up at all and the whole gesture is
            // handled by the open-row branch below.
            mHandleOpenItem = mOpenLayout != null;
            if (!mHandleOpenItem) {
                View child = findChildViewUnder(x, y);
                mTouchLayout = child instanceof ViewGroup ? (ViewGroup) child : null;
                // A row whose adapter position is NO_POSITION can be neither dragged nor clicked.
                mTouchPosition = child == null ? NO_POSITION : getChildAdapterPosition(child);
            }
        } else if (action == MotionEvent.ACTION_MOVE && !mMoved) {
            // Once true it stays true until the next down, so moving back near the start point
            // still counts as moved.
            mMoved = Math.abs(x - mDownX) > mTouchSlop || Math.abs(y - mDownY) > mTouchSlop;
        }

        if (mHandleOpenItem) {
            if (action == MotionEvent.ACTION_UP) {
                ViewGroup openLayout = mOpenLayout;
                int openPosition = mOpenPosition;
                // A delete click is a release without movement inside the button area. For a row
                // whose right edge is 1080 with an open width of 200, x from 880 up to 1079
                // counts.
                boolean deleteClicked = !mMoved && isInDeleteArea(openLayout, x, y);
                // The fields are copied first because closeOpenItem clears them. On delete the row
                // snaps shut without animation before the listener runs; otherwise it slides shut.
                closeOpenItem(!deleteClicked);
                if (deleteClicked && mListener != null && openPosition != NO_POSITION) {
                    mListener.onDeleteClick(openPosition);
                }
            }
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mHandleOpenItem = false;
            }
            // Returning true without calling super means the list and its rows see none of this
            // gesture, so it neither scrolls nor clicks.
            return true;
        }

        boolean handled = super.dispatchTouchEvent(e);
        // A click needs a release without movement or drag on a known row, and is raised after
        // super has processed the release. It fires even when a view inside the row handled the
        // tap itself.
        if (action == MotionEvent.ACTION_UP && !mMoved && !mDragging
                && mTouchLayout != null && mTouchPosition != NO_POSITION && mListener != null) {
            mListener.onItemClick(mTouchLayout, mTouchPosition);
        }
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Intercepting takes the gesture away from the row's children once a left swipe starts;
        // returning true routes later events to onTouchEvent.
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging && shouldStartDrag(e)) {
            startDrag();
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // This branch only runs when the list itself already receives the moves, because an
        // intercepted gesture has set mDragging first.
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging && shouldStartDrag(e)) {
            // 让列表自己的拖动作废，接下来只横向滑动这一项
            MotionEvent cancel = MotionEvent.obtain(e);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            startDrag();
        }
        if (!mDragging) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The distance moved left in pixels, clamped to [0, mMaxLength]. With a 200 px
                // button, a 250 px swipe scrolls 200, and moving back right past the start scrolls
                // 0.
                int scroll = (int) (mDownX - e.getX());
                mTouchLayout.scrollTo(Math.max(0, Math.min(scroll, mMaxLength)), 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Opens when more than half the button is showing. With 200 px, scrollX 101 opens
                // fully and 100 closes.
                if (mTouchLayout.getScrollX() > mMaxLength / 2) {
                    smoothScrollItem(mTouchLayout, mMaxLength);
                    mOpenLayout = mTouchLayout;
                    mOpenPosition = mTouchPosition;
                    mOpenLength = mMaxLength;
                } else {
                    smoothScrollItem(mTouchLayout, 0);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private boolean shouldStartDrag(MotionEvent e) {
        // No drag for a row without a delete child, a row without a usable position, or a button
        // that has no width yet.
        if (mTouchLayout == null || mTouchPosition == NO_POSITION || getDeleteWidth(mTouchLayout) <= 0) {
            return false;
        }
        float dx = e.getX() - mDownX;
        float dy = e.getY() - mDownY;
        // Leftward only and more horizontal than vertical: dx -20 with dy 10 starts a drag when
        // the slop is below 20, and a right swipe never does.
        return dx < -mTouchSlop && Math.abs(dx) > Math.abs(dy);
    }

    private void startDrag() {
        mDragging = true;
        mMaxLength = getDeleteWidth(mTouchLayout);
        if (getParent() != null) {
            // Keeps parents such as a refresh layout or a pager from taking the swipe once the row
            // has claimed it.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private static int getDeleteWidth(ViewGroup itemLayout) {
        if (itemLayout.getChildCount() < 2) {
            return 0;
        }
        // The last child is taken as the delete button, so a row with a single child has no delete
        // width and cannot be swiped.
        return itemLayout.getChildAt(itemLayout.getChildCount() - 1).getWidth();
    }

    private boolean isInDeleteArea(View itemLayout, float x, float y) {
        // Only the strip of width mOpenLength at the row's right edge counts; taps on the rest of
        // the row just close it.
        return itemLayout != null && y >= itemLayout.getTop() && y < itemLayout.getBottom()
                && x >= itemLayout.getRight() - mOpenLength && x < itemLayout.getRight();
    }

    /**
     * Always clears the open-row fields, even when no row is open, so the list is in the closed
     * state afterwards.
     */
    private void closeOpenItem(boolean animate) {
        if (mOpenLayout != null) {
            if (animate) {
                smoothScrollItem(mOpenLayout, 0);
            } else {
                mOpenLayout.scrollTo(0, 0);
            }
        }
        mOpenLayout = null;
        mOpenPosition = NO_POSITION;
        mOpenLength = 0;
    }

    private static void smoothScrollItem(View itemLayout, int to) {
        // Animates scrollX from its current value, so a partly dragged row covers the remaining
        // distance in the same 200 ms.
        ObjectAnimator.ofInt(itemLayout, "scrollX", itemLayout.getScrollX(), to).setDuration(ANIM_DURATION).start();
    }
}
