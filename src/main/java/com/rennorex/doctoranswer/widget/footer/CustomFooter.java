package com.rennorex.doctoranswer.widget.footer;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 上拉加载的尾部: a SmartRefreshLayout footer showing one centred image. When loading more starts
 * it tells {@link LoadingMore} (the page then shows the loading animation with
 * {@link #setProgressResource}). The animation stops when loading ends.
 */
public class CustomFooter extends LinearLayout implements RefreshFooter {

    /** Told that loading more started. */
    public interface LoadingMore {
        void onLoadingMore();
    }

    private final ImageView imageView;
    private LoadingMore loadingMore;

    public CustomFooter(Context context) {
        this(context, null);
    }

    public CustomFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnLoadingMore(LoadingMore loadingMore) {
        this.loadingMore = loadingMore;
    }

    /** Shows the loading image, running it if it is a frame animation. */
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
    public void onPullingUp(float percent, int offset, int footerHeight, int extendHeight) {
    }

    @Override
    public boolean setLoadmoreFinished(boolean finished) {
        // Nothing to show: once all is loaded the layout no longer pulls the footer out.
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (newState == RefreshState.Loading) {
            if (loadingMore != null) {
                loadingMore.onLoadingMore();
            }
        } else if (newState == RefreshState.LoadFinish || newState == RefreshState.None) {
            stopAnimation();
        }
    }
}
