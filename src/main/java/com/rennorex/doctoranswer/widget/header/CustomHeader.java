package com.rennorex.doctoranswer.widget.header;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 下拉刷新的头部: a SmartRefreshLayout header showing one centred image. While the list is pulled
 * down it reports the pull offset to {@link PullDown} (the page then picks the arrow frame with
 * {@link #setArrowDrawable}); when the refresh starts it tells {@link Refreshing} (the page then
 * shows the progress animation with {@link #setProgressResource}). The animation stops when the
 * refresh ends.
 */
public class CustomHeader extends LinearLayout implements RefreshHeader {

    /** Told the pull offset in pixels while the list is pulled down. */
    public interface PullDown {
        void pullDownRefresh(int offset);
    }

    /** Told that the refresh started. */
    public interface Refreshing {
        void onRefreshing();
    }

    private final ImageView imageView;
    private PullDown pullDown;
    private Refreshing refreshing;

    public CustomHeader(Context context) {
        this(context, null);
    }

    public CustomHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnPullDown(PullDown pullDown) {
        this.pullDown = pullDown;
    }

    public void setOnRefreshing(Refreshing refreshing) {
        this.refreshing = refreshing;
    }

    /** Shows the arrow frame for the current pull. */
    public void setArrowDrawable(Drawable drawable) {
        stopAnimation();
        imageView.setImageDrawable(drawable);
    }

    /** Shows the refreshing image, running it if it is a frame animation. */
    public void setProgressResource(int resId) {
        stopAnimation();
        imageView.setImageResource(resId);
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    private void stopAnimation() {
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float percent, int offset, int headerHeight, int extendHeight) {
        if (pullDown != null) {
            pullDown.pullDownRefresh(offset);
        }
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (newState == RefreshState.Refreshing) {
            if (refreshing != null) {
                refreshing.onRefreshing();
            }
        } else if (newState == RefreshState.RefreshFinish || newState == RefreshState.None) {
            stopAnimation();
        }
    }
}
