// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, the app's customised fork), which no registry here serves: the full-screen part of a player view.
package com.shuyu.gsyvideoplayer.video;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.reflect.Constructor;

/**
 * A player view that can go full screen: {@link #startWindowFullscreen} puts a new player of the
 * same class, made with its {@code (Context, Boolean)} constructor, over the whole activity
 * content, showing the same video, and {@link #backFromWindowFull} takes it away again, handing
 * the video back. The full-screen copy has {@link #mIfCurrentIsFullscreen} set from its
 * construction on (so {@link #getLayoutId()} can choose a landscape layout) and shows its share
 * button and, if wanted, its lock button.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout {
    private static final int FULLSCREEN_ID = View.generateViewId();

    /** Whether this is the full-screen copy. */
    protected boolean mIfCurrentIsFullscreen;

    /** The share button, shown only in full screen. */
    public View mFullScreenShare;

    /** The lock button, shown only in full screen when {@code setNeedLockFull(true)}. */
    public View mLockScreen;

    protected View mFullscreenButton;
    protected View mBackButton;
    protected TextView mTitleTextView;

    protected boolean mShowFullAnimation = true;
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mNeedLockFull;
    protected boolean mShowBackButton = true;

    private GSYBaseVideoPlayer mOriginPlayer;
    private boolean mHidActionBar;
    private boolean mHidStatusBar;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The layout to inflate into the player, or 0 to build the player's views in code. */
    public abstract int getLayoutId();

    /** Copies what the player shows (video, title, state, callback) into the other player. */
    protected abstract void copyStateTo(GSYBaseVideoPlayer target);

    /** Told once the full-screen copy of this player is gone and the video is back here. */
    protected abstract void onQuitFullscreen();

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public View getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    /** Whether the full-screen copy shows the lock button. */
    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
        updateFullscreenViews();
    }

    /** Shows or hides the back button of the normal player (the full-screen one always has it). */
    public void setShowmBackButton(boolean showBackButton) {
        mShowBackButton = showBackButton;
        updateFullscreenViews();
    }

    /** Sets which of the back, share and lock buttons show, for normal or full screen. */
    protected void updateFullscreenViews() {
        if (mBackButton != null) {
            mBackButton.setVisibility(mIfCurrentIsFullscreen || mShowBackButton ? VISIBLE : GONE);
        }
        if (mFullScreenShare != null) {
            mFullScreenShare.setVisibility(mIfCurrentIsFullscreen ? VISIBLE : GONE);
        }
        if (mLockScreen != null) {
            mLockScreen.setVisibility(mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);
        }
    }

    /**
     * Shows this video full screen over the activity's content, hiding the action bar and the
     * status bar if asked. Returns the full-screen player.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = activityOf(context);
        if (activity == null) {
            activity = activityOf(getContext());
        }
        if (activity == null) {
            throw new IllegalStateException("full screen needs an Activity context");
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        GSYBaseVideoPlayer old = fullscreenPlayerIn(content);
        if (old != null) {
            content.removeView(old);
        }
        GSYBaseVideoPlayer full;
        try {
            Constructor<? extends GSYBaseVideoPlayer> constructor =
                    getClass().getDeclaredConstructor(Context.class, Boolean.class);
            constructor.setAccessible(true);
            full = constructor.newInstance(activity, Boolean.TRUE);
        } catch (Exception e) {
            throw new IllegalStateException(getClass().getName()
                    + " needs a (Context, Boolean) constructor to go full screen", e);
        }
        full.setId(FULLSCREEN_ID);
        full.mOriginPlayer = this;
        full.mHidActionBar = actionBar;
        full.mHidStatusBar = statusBar;
        // These three settings are copied to the full-screen copy, but nothing in this stub reads
        // them, so there is no animation and no screen rotation. GSYVideoPlayer, unlike this stub,
        // animates into full screen and can turn the screen to landscape.
        full.mShowFullAnimation = mShowFullAnimation;
        full.mRotateViewAuto = mRotateViewAuto;
        full.mLockLand = mLockLand;
        full.mNeedLockFull = mNeedLockFull;
        full.mShowBackButton = mShowBackButton;
        full.updateFullscreenViews();
        content.addView(full, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        copyStateTo(full);
        if (actionBar) {
            setActionBarShown(activity, false);
        }
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        return full;
    }

    /**
     * Takes away the full-screen player of the context's activity, if there is one, handing its
     * video back to the player it came from. Returns whether there was one.
     */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = activityOf(context);
        if (activity == null) {
            return false;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        GSYBaseVideoPlayer full = fullscreenPlayerIn(content);
        if (full == null) {
            return false;
        }
        content.removeView(full);
        if (full.mHidActionBar) {
            setActionBarShown(activity, true);
        }
        if (full.mHidStatusBar) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        GSYBaseVideoPlayer origin = full.mOriginPlayer;
        full.mOriginPlayer = null;
        if (origin != null) {
            full.copyStateTo(origin);
            origin.onQuitFullscreen();
        }
        return true;
    }

    private static GSYBaseVideoPlayer fullscreenPlayerIn(ViewGroup content) {
        if (content == null) {
            return null;
        }
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child.getId() == FULLSCREEN_ID && child instanceof GSYBaseVideoPlayer) {
                return (GSYBaseVideoPlayer) child;
            }
        }
        return null;
    }

    private static void setActionBarShown(Activity activity, boolean shown) {
        if (activity instanceof AppCompatActivity) {
            android.support.v7.app.ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                if (shown) {
                    bar.show();
                } else {
                    bar.hide();
                }
            }
            return;
        }
        ActionBar bar = activity.getActionBar();
        if (bar != null) {
            if (shown) {
                bar.show();
            } else {
                bar.hide();
            }
        }
    }

    private static Activity activityOf(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }
}
