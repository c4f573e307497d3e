// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), which no registry here serves: a plain pull-to-refresh and pull-to-load-more layout.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A vertical layout holding one content view, with an optional {@link RefreshHeader} child above
 * it and an optional {@link RefreshFooter} child below it (the first child of each kind; the first
 * other child is the content, which takes the height left over). Header and footer are hidden while
 * idle.
 * <p>
 * Pulling the content down when it is scrolled to its top shows the header growing with the pull;
 * released past the header's height it calls {@link #autoRefresh()}. Pulling up at the bottom does
 * the same with the footer and {@link #autoLoadmore()}. Those set the refreshing or loading state,
 * show the header or footer and call the listener; {@link #finishRefresh()} and
 * {@link #finishLoadmore()} end the state and hide them again. A refresh or load with no listener
 * set ends at once, as nothing else would end it.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;
    private static final int MIN_TRIGGER_DP = 60;

    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean loadmoreFinished;
    private RefreshState state = RefreshState.None;

    private final int touchSlop;
    private float downY;
    private boolean dragging;
    private int dragOffset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (header == null && child instanceof RefreshHeader) {
            header = (RefreshHeader) child;
            child.setVisibility(GONE);
        } else if (footer == null && child instanceof RefreshFooter) {
            footer = (RefreshFooter) child;
            child.setVisibility(GONE);
            footer.setLoadmoreFinished(loadmoreFinished);
        } else if (content == null) {
            content = child;
            LayoutParams lp = params instanceof LayoutParams ? (LayoutParams) params
                    : params instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) params)
                    : new LayoutParams(params);
            lp.width = LayoutParams.MATCH_PARENT;
            lp.height = 0;
            lp.weight = 1;
            params = lp;
        }
        super.addView(child, index, params);
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setLoadmoreFinished(boolean finished) {
        loadmoreFinished = finished;
        if (footer != null) {
            footer.setLoadmoreFinished(finished);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || isRefreshing() || isLoading()) {
            return false;
        }
        showPart(header == null ? null : header.getView(), ViewGroup.LayoutParams.WRAP_CONTENT);
        setState(RefreshState.Refreshing);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
        return true;
    }

    @Override
    public boolean autoLoadmore() {
        if (!enableLoadmore || loadmoreFinished || isRefreshing() || isLoading()) {
            return false;
        }
        showPart(footer == null ? null : footer.getView(), ViewGroup.LayoutParams.WRAP_CONTENT);
        setState(RefreshState.Loading);
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        } else {
            finishLoadmore();
        }
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            setState(RefreshState.RefreshFinish);
            // Here the header is hidden and the state drops back to None at once, with no closing
            // animation; SmartRefreshLayout instead animates the header back out of sight when a
            // refresh finishes.
            hidePart(header == null ? null : header.getView());
            setState(RefreshState.None);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        if (state == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            hidePart(footer == null ? null : footer.getView());
            setState(RefreshState.None);
        }
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return state == RefreshState.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return state == RefreshState.Loading;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) {
            return;
        }
        state = newState;
        if (header != null) {
            header.onStateChanged(this, old, newState);
        }
        if (footer != null) {
            footer.onStateChanged(this, old, newState);
        }
    }

    private static void showPart(View part, int height) {
        if (part == null) {
            return;
        }
        ViewGroup.LayoutParams lp = part.getLayoutParams();
        if (lp != null && lp.height != height) {
            lp.height = height;
            part.setLayoutParams(lp);
        }
        part.setVisibility(VISIBLE);
    }

    private static void hidePart(View part) {
        showPart(part, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (part != null) {
            part.setVisibility(GONE);
        }
    }

    // ---- the pull gesture ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return handleTouch(ev, true) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return handleTouch(ev, false) || super.onTouchEvent(ev);
    }

    private boolean handleTouch(MotionEvent ev, boolean intercepting) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                dragOffset = 0;
                // Untouched by the content: keep the gesture so a pull can start here.
                return !intercepting && state == RefreshState.None && (enableRefresh || enableLoadmore);
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (!dragging) {
                    if (state != RefreshState.None || Math.abs(dy) <= touchSlop) {
                        return false;
                    }
                    if (dy > 0 && enableRefresh && !canScroll(content, -1)) {
                        dragging = true;
                        downY += touchSlop;
                    } else if (dy < 0 && enableLoadmore && !loadmoreFinished && !canScroll(content, 1)) {
                        dragging = true;
                        downY -= touchSlop;
                    } else {
                        return false;
                    }
                    dy = ev.getY() - downY;
                }
                drag((int) (dy * DRAG_RATE));
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                return true;
            default:
                return dragging;
        }
    }

    private void drag(int offset) {
        if (dragOffset > 0 && offset < 0 || dragOffset < 0 && offset > 0) {
            offset = 0;
        }
        dragOffset = offset;
        if (offset >= 0) {
            int trigger = triggerHeight(header == null ? null : header.getView());
            setState(offset >= trigger ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            // The stub shows the pull by making the header view as tall as the offset, so the
            // layout pushes the content down; SmartRefreshLayout instead moves the header and the
            // content together by the pull offset.
            showPart(header == null ? null : header.getView(), offset);
            if (header != null) {
                header.onPullingDown(offset / (float) trigger, offset, trigger, trigger);
            }
        } else {
            int pull = -offset;
            int trigger = triggerHeight(footer == null ? null : footer.getView());
            setState(pull >= trigger ? RefreshState.ReleaseToLoad : RefreshState.PullToUpLoad);
            showPart(footer == null ? null : footer.getView(), pull);
            if (footer != null) {
                footer.onPullingUp(pull / (float) trigger, pull, trigger, trigger);
            }
        }
    }

    private void release(boolean up) {
        RefreshState pulled = state;
        hidePart(header == null ? null : header.getView());
        hidePart(footer == null ? null : footer.getView());
        setState(RefreshState.None);
        dragOffset = 0;
        if (up && pulled == RefreshState.ReleaseToRefresh) {
            autoRefresh();
        } else if (up && pulled == RefreshState.ReleaseToLoad) {
            autoLoadmore();
        }
    }

    /** The height of a part as laid out with wrap_content, at least MIN_TRIGGER_DP. */
    private int triggerHeight(View part) {
        int min = (int) (MIN_TRIGGER_DP * getResources().getDisplayMetrics().density);
        if (part == null) {
            return min;
        }
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        part.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return Math.max(min, part.getMeasuredHeight());
    }

    /** Whether the view or a visible view inside it can still scroll in the direction (-1 up, 1 down). */
    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
