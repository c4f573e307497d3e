/*
 * Vertical LinearLayout that stacks a text header above a subclass-supplied content view and turns
 * vertical drags into scrolling of the whole layout. A negative top padding places the header
 * above the visible area, so pulling down makes scrollY negative and reveals it. The touch
 * handlers move the layout at half the finger's speed and update the header's state and opacity.
 * Releasing past the header height switches to REFRESHING, posts the listener callback and parks
 * the header in view until onPullDownRefreshComplete scrolls it back. Pulling up at the bottom
 * only scrolls to positive values and springs back to 0 on release.
 */
package com.rennorex.doctoranswer.widget.refreshlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新的基类：子类提供可刷新的内容 View，并告诉何时可以下拉、上拉。
 * 下拉超过头部高度松手进入刷新并回调 OnRefreshListener，刷新完调用 onPullDownRefreshComplete 收起；
 * 可上拉时上拉只有回弹效果
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    /**
     * 拖动的阻尼，手指移动 2 像素内容移动 1 像素
     */
    private static final float OFFSET_RADIO = 2.0f;
    /**
     * Duration in milliseconds of every animated scroll, whether back to 0 or to the parked header
     * position.
     */
    private static final int SCROLL_DURATION = 200;

    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);
    }

    private T mRefreshableView;
    private HeaderLayout mHeaderLayout;
    private OnRefreshListener<T> mRefreshListener;
    /**
     * Last measured header height. It is also the negative top padding and the pull distance
     * needed to trigger a refresh.
     */
    private int mHeaderHeight;
    private int mTouchSlop;

    /**
     * Y of the previous event; each move computes its delta from this value and then replaces it.
     */
    private float mLastMotionY = -1;
    /**
     * Set once a move is claimed as a pull. After that, the intercept method returns true for
     * every following event until UP or CANCEL.
     */
    private boolean mIsHandledTouchEvent;
    /**
     * Kept so that a new smooth scroll can cancel one that is still running.
     */
    private ValueAnimator mScrollAnimator;

    public PullToRefreshBase(Context context) {
        super(context);
        init(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderLayout = new HeaderLayout(context);
        mRefreshableView = createRefreshableView(context, attrs);
        // The header is added first so that it lies above the content in the vertical stack.
        addView(mHeaderLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * 创建可以刷新的内容 View
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * 内容是否已到顶，可以下拉
     */
    protected abstract boolean isReadyForPullDown();

    /**
     * 内容是否已到底，可以上拉
     */
    protected abstract boolean isReadyForPullUp();

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> refreshListener) {
        mRefreshListener = refreshListener;
    }

    /**
     * 刷新结束，收起头部
     */
    public void onPullDownRefreshComplete() {
        // Does nothing unless a refresh is in progress, so an early or repeated call leaves the
        // view as it is.
        if (mHeaderLayout.getState() == ILoadingLayout.State.REFRESHING) {
            mHeaderLayout.setState(ILoadingLayout.State.RESET);
            smoothScrollTo(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 头部用负的上内边距放到可见区域上方，内容按权重正好占满整个高度
        measureChild(mHeaderLayout, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int headerHeight = mHeaderLayout.getMeasuredHeight();
        // Padding is reset only when the height changes, because setPadding requests another
        // layout.
        if (headerHeight != mHeaderHeight) {
            mHeaderHeight = headerHeight;
            setPadding(getPaddingLeft(), -mHeaderHeight, getPaddingRight(), getPaddingBottom());
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // A finished gesture always clears the claim, so the next DOWN starts fresh.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mIsHandledTouchEvent = false;
            return false;
        }
        if (action != MotionEvent.ACTION_DOWN && mIsHandledTouchEvent) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = event.getY();
                mIsHandledTouchEvent = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = event.getY() - mLastMotionY;
                // A move counts only once it passes the touch slop. During a refresh any movement
                // is examined, so the parked header can be pushed back.
                if (Math.abs(deltaY) > mTouchSlop || isRefreshing()) {
                    mLastMotionY = event.getY();
                    if (isReadyForPullDown()) {
                        // 已拉出头部时，往回推也由自己处理
                        mIsHandledTouchEvent = Math.abs(getScrollY()) > 0 || deltaY > 0.5f;
                    } else if (isReadyForPullUp()) {
                        // At the bottom, claims upward moves of more than 0.5px, or any move while
                        // the layout is already scrolled past the bottom.
                        mIsHandledTouchEvent = Math.abs(getScrollY()) > 0 || deltaY < -0.5f;
                    }
                }
                break;
            default:
                break;
        }
        return mIsHandledTouchEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = event.getY();
                mIsHandledTouchEvent = false;
                // Accepting DOWN only when an edge is reached makes the framework deliver the
                // following moves here.
                return isReadyForPullDown() || isReadyForPullUp();
            case MotionEvent.ACTION_MOVE:
                float deltaY = event.getY() - mLastMotionY;
                mLastMotionY = event.getY();
                // Pulls the header when the content is at the top and either the finger moves down
                // or the header is already showing. For example, a 40px finger move gives a 20px
                // delta.
                if (isReadyForPullDown() && getScrollY() <= 0 && (deltaY > 0 || getScrollY() < 0)) {
                    pullHeaderLayout(deltaY / OFFSET_RADIO);
                    return true;
                } else if (isReadyForPullUp() && getScrollY() >= 0) {
                    pullFooter(deltaY / OFFSET_RADIO);
                    return true;
                }
                mIsHandledTouchEvent = false;
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reports the gesture as consumed if it was claimed or if it left the layout
                // scrolled.
                boolean handled = mIsHandledTouchEvent || getScrollY() != 0;
                mIsHandledTouchEvent = false;
                if (getScrollY() < 0) {
                    // A refresh starts only when the last pull passed the header height; a shorter
                    // pull just scrolls back to 0.
                    if (mHeaderLayout.getState() == ILoadingLayout.State.RELEASE_TO_REFRESH) {
                        startRefreshing();
                    }
                    resetHeaderLayout();
                } else if (getScrollY() > 0) {
                    smoothScrollTo(0);
                }
                return handled;
            default:
                return false;
        }
    }

    private boolean isRefreshing() {
        return mHeaderLayout.getState() == ILoadingLayout.State.REFRESHING;
    }

    /**
     * 拉动头部，delta 为正时往下拉
     */
    private void pullHeaderLayout(float delta) {
        int oldScrollY = getScrollY();
        // Pushing back up never scrolls past 0. With scrollY -10 and delta -15, -10+15=5 is at
        // least 0, so the layout snaps to 0 instead of showing 5px of the bottom side.
        if (delta < 0 && oldScrollY - delta >= 0) {
            scrollTo(0, 0);
            return;
        }
        // The sign is flipped into scroll terms, so a 20px pull moves scrollY from 0 to -20. The
        // int cast drops the fraction of each step.
        scrollBy(0, -(int) delta);
        int pullOffset = Math.abs(getScrollY());
        // Pull fraction for the header: with a header height of 60, 30px gives 0.5. A zero height,
        // before measurement, gives 0 instead of dividing by zero.
        mHeaderLayout.onPull(mHeaderHeight == 0 ? 0 : (float) pullOffset / mHeaderHeight);
        // During a refresh the state stays REFRESHING while the header is moved.
        if (!isRefreshing()) {
            mHeaderLayout.setState(pullOffset > mHeaderHeight
                    ? ILoadingLayout.State.RELEASE_TO_REFRESH : ILoadingLayout.State.PULL_TO_REFRESH);
        }
    }

    /**
     * 上拉只回弹，delta 为负时往上拉
     */
    private void pullFooter(float delta) {
        int newScrollY = getScrollY() - (int) delta;
        // Clamped at 0 so that a reversed upward pull stops at the resting position. For example,
        // scrollY 10 and delta 25 gives -15, which is kept at 0.
        scrollTo(0, Math.max(0, newScrollY));
    }

    private void resetHeaderLayout() {
        if (isRefreshing()) {
            // 刷新中停在刚好露出头部的位置
            smoothScrollTo(-mHeaderHeight);
        } else {
            mHeaderLayout.setState(ILoadingLayout.State.RESET);
            smoothScrollTo(0);
        }
    }

    private void startRefreshing() {
        mHeaderLayout.setState(ILoadingLayout.State.REFRESHING);
        if (mRefreshListener != null) {
            // The callback is posted so it runs after the current touch event is handled. The null
            // check is repeated because the listener may be cleared before the runnable runs.
            post(new Runnable() {
                @Override
                public void run() {
                    if (mRefreshListener != null) {
                        mRefreshListener.onPullDownToRefresh(PullToRefreshBase.this);
                    }
                }
            });
        }
    }

    private void smoothScrollTo(int newScrollY) {
        if (mScrollAnimator != null) {
            // Cancels a running animation first so that two animators never write scrollY at the
            // same time.
            mScrollAnimator.cancel();
        }
        // Animates from the current scrollY, so a scroll already moved by touch continues from
        // where it is.
        mScrollAnimator = ValueAnimator.ofInt(getScrollY(), newScrollY).setDuration(SCROLL_DURATION);
        mScrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        mScrollAnimator.start();
    }

    /**
     * 默认的刷新头部：一行提示文字
     */
    private static class HeaderLayout extends TextView implements ILoadingLayout {
        private State mState = State.NONE;

        HeaderLayout(Context context) {
            super(context);
            // Converts 15dp to pixels, rounded to the nearest value by adding 0.5 before
            // truncation; at density 2 this is 30px.
            int padding = (int) (15 * context.getResources().getDisplayMetrics().density + 0.5f);
            setPadding(0, padding, 0, padding);
            setGravity(Gravity.CENTER);
            setTextColor(0xff999999);
            setText("下拉刷新");
        }

        @Override
        public int getContentSize() {
            return getHeight();
        }

        @Override
        public void setState(State state) {
            // Repeated states return early, so the text only changes on a real state change.
            if (mState == state) {
                return;
            }
            mState = state;
            switch (state) {
                case PULL_TO_REFRESH:
                case RESET:
                case NONE:
                    setText("下拉刷新");
                    break;
                case RELEASE_TO_REFRESH:
                    setText("松开刷新");
                    break;
                case REFRESHING:
                case LOADING:
                    setText("正在刷新...");
                    break;
                case NO_MORE_DATA:
                    setText("没有更多数据了");
                    break;
                default:
                    break;
            }
        }

        @Override
        public State getState() {
            return mState;
        }

        @Override
        public void onPull(float pullOffset) {
            // Opacity starts at 0.3 and grows with the pull fraction, reaching full opacity at
            // 0.7. A fraction of 0.5 gives 0.8.
            setAlpha(Math.min(1f, 0.3f + pullOffset));
        }
    }
}
