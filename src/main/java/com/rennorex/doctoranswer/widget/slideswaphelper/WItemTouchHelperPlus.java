/*
 * Item touch listener that lets rows slide left, by up to the holder's action width, to reveal
 * buttons; PlusItemSlideCallback chooses the view to translate. A DOWN records the start point and
 * translation, and a horizontal move past the touch slop starts a drag. During a drag,
 * onTouchEvent translates the view and, on release, animates it open or closed. mOpenHolder tracks
 * the single open row: while it is set, a DOWN anywhere except on its revealed buttons is
 * intercepted and used only to close the row or drag it back. attachToRecyclerView installs the
 * touch, scroll and detach listeners.
 */
package com.rennorex.doctoranswer.widget.slideswaphelper;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 列表项左滑露出操作按钮：滑过一半松手停在展开位置，否则回弹。
 * 同一时间只展开一项；有展开的项时，点别处先收起，点了操作按钮后也收起
 */
public class WItemTouchHelperPlus implements RecyclerView.OnItemTouchListener {
    /**
     * Milliseconds for each open or close animation.
     */
    private static final int ANIM_DURATION = 200;

    private final PlusItemSlideCallback mCallback;
    private RecyclerView mRecyclerView;
    private int mTouchSlop;

    private float mDownX;
    private float mDownY;
    /**
     * Slide view translation at DOWN; a drag adds the finger's x offset to it.
     */
    private float mStartTranslation;
    private boolean mDragging;
    private boolean mMoved;
    /**
     * 本次触摸由自己处理（收起展开项），不交给列表项
     */
    private boolean mSwallow;
    /**
     * 点的是展开项露出的按钮，抬手后收起
     */
    private boolean mCloseOnUp;

    /**
     * Slideable row under the current DOWN, or null when the touch cannot start a drag.
     */
    private RecyclerView.ViewHolder mTouchHolder;
    /**
     * The one row currently left open, or null.
     */
    private RecyclerView.ViewHolder mOpenHolder;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Starting a touch scroll of the list closes the open row with animation.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                closeOpenItem(true);
            }
        }
    };

    private final RecyclerView.OnChildAttachStateChangeListener mAttachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    // 展开的项被回收时复位，免得复用时还是展开的样子
                    if (mOpenHolder != null && mOpenHolder.itemView == view) {
                        closeOpenItem(false);
                    }
                }
            };

    public WItemTouchHelperPlus(PlusItemSlideCallback callback) {
        mCallback = callback;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        // Attaching the same list again is ignored, so listeners are never added twice.
        if (mRecyclerView == recyclerView) {
            return;
        }
        if (mRecyclerView != null) {
            mRecyclerView.removeOnItemTouchListener(this);
            mRecyclerView.removeOnScrollListener(mScrollListener);
            mRecyclerView.removeOnChildAttachStateChangeListener(mAttachListener);
            // The old list's open row is reset at once, without animation.
            closeOpenItem(false);
        }
        mRecyclerView = recyclerView;
        if (recyclerView != null) {
            // The slop is read from the list's context, so the threshold matches the platform's.
            mTouchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
            recyclerView.addOnItemTouchListener(this);
            recyclerView.addOnScrollListener(mScrollListener);
            recyclerView.addOnChildAttachStateChangeListener(mAttachListener);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mDragging = false;
                mMoved = false;
                mSwallow = false;
                mCloseOnUp = false;
                mTouchHolder = findSlideHolder(rv, x, y);
                if (mOpenHolder != null) {
                    if (mTouchHolder == mOpenHolder && !isOnSlideView(rv, mOpenHolder, x, y)) {
                        // 点在露出的按钮上：按钮自己处理点击，抬手后收起
                        mCloseOnUp = true;
                        mTouchHolder = null;
                        return false;
                    }
                    // A touch on another row, or on empty space, clears mTouchHolder, so that
                    // touch cannot start a drag and only closes the open row.
                    if (mTouchHolder != mOpenHolder) {
                        mTouchHolder = null;
                    }
                    // 点在展开项本身或别处：这次触摸只用来收起（或拖回）
                    mSwallow = true;
                    mStartTranslation = mTouchHolder != null ? mCallback.getSlideView(mTouchHolder).getTranslationX() : 0;
                    // Returning true claims the gesture for this listener.
                    return true;
                }
                if (mTouchHolder != null) {
                    mStartTranslation = mCallback.getSlideView(mTouchHolder).getTranslationX();
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                // With no open row, a horizontal move claims the gesture, while vertical moves
                // stay with the list.
                if (!mDragging && shouldStartDrag(x, y)) {
                    startDrag(rv);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 列表在 DOWN 时拦截后不会把后续事件交给 onTouchEvent，收起放在这里做
                if (mCloseOnUp || mSwallow) {
                    closeOpenItem(true);
                    mCloseOnUp = false;
                    mSwallow = false;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            if (!mMoved) {
                mMoved = Math.abs(x - mDownX) > mTouchSlop || Math.abs(y - mDownY) > mTouchSlop;
            }
            if (!mDragging && mSwallow && shouldStartDrag(x, y)) {
                startDrag(rv);
            }
        }
        if (mDragging) {
            View slideView = mCallback.getSlideView(mTouchHolder);
            float actionWidth = mCallback.getActionWidth(mTouchHolder);
            switch (action) {
                case MotionEvent.ACTION_MOVE:
                    float translation = mStartTranslation + x - mDownX;
                    // Clamped between fully open and closed. With an action width of 200, a start
                    // of -200 and an 80px move right, the translation is -120.
                    slideView.setTranslationX(Math.max(-actionWidth, Math.min(0, translation)));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Opens when past half the width: -120 < -100 stays open, while -90 would
                    // close.
                    if (slideView.getTranslationX() < -actionWidth / 2) {
                        animateTo(slideView, -actionWidth);
                        // The dragged row becomes the single open row.
                        mOpenHolder = mTouchHolder;
                    } else {
                        animateTo(slideView, 0);
                        if (mOpenHolder == mTouchHolder) {
                            mOpenHolder = null;
                        }
                    }
                    mDragging = false;
                    mSwallow = false;
                    break;
                default:
                    break;
            }
            return;
        }
        // A swallowed touch that never became a drag closes the open row on release.
        if (mSwallow && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            closeOpenItem(true);
            mSwallow = false;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private boolean shouldStartDrag(float x, float y) {
        // No drag starts without a slideable row, or while the list itself is being scrolled by
        // touch.
        if (mTouchHolder == null || mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
            return false;
        }
        float dx = x - mDownX;
        float dy = y - mDownY;
        // Needs a mostly horizontal move past the slop. For example, dx 20, dy 5 and slop 8 starts
        // a drag, but dx 20, dy 25 does not.
        return Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy);
    }

    private void startDrag(RecyclerView rv) {
        mDragging = true;
        mMoved = true;
        if (rv.getParent() != null) {
            // Stops ancestors, such as a horizontal pager, from taking the rest of the gesture.
            rv.getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private RecyclerView.ViewHolder findSlideHolder(RecyclerView rv, float x, float y) {
        View child = rv.findChildViewUnder(x, y);
        if (child == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = rv.getChildViewHolder(child);
        return holder != null && mCallback.canSlide(holder) ? holder : null;
    }

    /**
     * 触点是否落在（已移动的）滑动 View 上，而不是露出的按钮上
     */
    private boolean isOnSlideView(RecyclerView rv, RecyclerView.ViewHolder holder, float x, float y) {
        View slideView = mCallback.getSlideView(holder);
        int[] rvLocation = new int[2];
        int[] viewLocation = new int[2];
        rv.getLocationOnScreen(rvLocation);
        slideView.getLocationOnScreen(viewLocation);
        // Screen positions include the translation, so subtracting the list's screen position
        // gives the slid view's bounds in event coordinates. Slid by -200, its right edge ends
        // 200px short of the row, and that strip holds the buttons.
        float left = viewLocation[0] - rvLocation[0];
        float top = viewLocation[1] - rvLocation[1];
        return x >= left && x < left + slideView.getWidth() && y >= top && y < top + slideView.getHeight();
    }

    private void closeOpenItem(boolean animate) {
        if (mOpenHolder != null) {
            View slideView = mCallback.getSlideView(mOpenHolder);
            if (animate) {
                animateTo(slideView, 0);
            } else {
                // Without animation, any pending animation is cancelled first so it cannot move
                // the view again after the reset.
                slideView.animate().cancel();
                slideView.setTranslationX(0);
            }
            mOpenHolder = null;
        }
    }

    private static void animateTo(View view, float translationX) {
        view.animate().translationX(translationX).setDuration(ANIM_DURATION).start();
    }
}
