// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, the app's customised fork), which no registry here serves: a player view that keeps its video and play state.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.GSYBaseVideoPlayer;

/**
 * A player view. It decodes nothing: it keeps the URL and title given to {@link #setUp} and a play
 * state that its start button moves between normal, playing and paused ({@link #mCurrentState},
 * one of the {@code CURRENT_STATE_} values; error when there is no URL). Only one player plays at
 * a time: starting one puts the one playing before back to normal (see {@link GSYVideoManager}).
 * <p>
 * Its views come from {@link #getLayoutId()} when that is not 0: the start button, full-screen
 * button, back button, title, thumbnail container, lock button and share button are looked up by
 * the ids {@code start}, {@code fullscreen}, {@code back}, {@code title}, {@code thumb},
 * {@code lock_screen} and {@code full_screen_share}. Those the layout lacks (all of them when the
 * id is 0) are built in code.
 */
public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected View mStartButton;
    protected ViewGroup mThumbImageViewLayout;
    protected String mUrl = "";
    protected String mTitle = "";
    protected boolean mCache;
    protected boolean mIsTouchWiget = true;
    protected boolean mLocked;
    protected String mPlayTag = "";
    protected int mPlayPosition = -1;
    protected StandardVideoAllCallBack mVideoAllCallBack;

    public GSYVideoPlayer(Context context) {
        super(context);
        init();
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        init();
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setBackgroundColor(Color.BLACK);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            View.inflate(getContext(), layoutId, this);
        }
        View thumb = find("thumb");
        if (thumb instanceof ViewGroup) {
            mThumbImageViewLayout = (ViewGroup) thumb;
        } else {
            mThumbImageViewLayout = new FrameLayout(getContext());
            addView(mThumbImageViewLayout, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        mBackButton = find("back");
        View title = find("title");
        mTitleTextView = title instanceof TextView ? (TextView) title : null;
        mFullScreenShare = find("full_screen_share");
        if (mBackButton == null || mTitleTextView == null || mFullScreenShare == null) {
            LinearLayout topBar = new LinearLayout(getContext());
            topBar.setGravity(Gravity.CENTER_VERTICAL);
            if (mBackButton == null) {
                mBackButton = icon(android.R.drawable.ic_menu_revert);
                topBar.addView(mBackButton);
            }
            if (mTitleTextView == null) {
                mTitleTextView = new TextView(getContext());
                mTitleTextView.setTextColor(Color.WHITE);
                mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                mTitleTextView.setSingleLine(true);
                topBar.addView(mTitleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            if (mFullScreenShare == null) {
                mFullScreenShare = icon(android.R.drawable.ic_menu_share);
                topBar.addView(mFullScreenShare);
            }
            addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }

        mStartButton = find("start");
        if (mStartButton == null) {
            mStartButton = icon(android.R.drawable.ic_media_play);
            addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        mLockScreen = find("lock_screen");
        if (mLockScreen == null) {
            mLockScreen = icon(android.R.drawable.ic_lock_lock);
            addView(mLockScreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.START | Gravity.CENTER_VERTICAL));
        }
        mFullscreenButton = find("fullscreen");
        if (mFullscreenButton == null) {
            mFullscreenButton = icon(android.R.drawable.ic_menu_crop);
            addView(mFullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.END | Gravity.BOTTOM));
        }

        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mLocked) {
                    clickStartIcon();
                }
            }
        });
        mLockScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mLocked = !mLocked;
                mLockScreen.setSelected(mLocked);
            }
        });
        OnClickListener quit = new OnClickListener() {
            @Override
            public void onClick(View v) {
                backFromWindowFull(getContext());
            }
        };
        if (mIfCurrentIsFullscreen) {
            mFullscreenButton.setOnClickListener(quit);
            mBackButton.setOnClickListener(quit);
        } else {
            mFullscreenButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startWindowFullscreen(getContext(), true, true);
                }
            });
        }
        updateFullscreenViews();
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    private View find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    private ImageView icon(int resId) {
        ImageView view = new ImageView(getContext());
        view.setImageResource(resId);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /**
     * Sets the video to play: its URL, whether to cache while playing, and as the first of
     * {@code objects} its title. The player goes back to normal. Returns true.
     */
    public boolean setUp(String url, boolean cacheWithPlay, Object... objects) {
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.current() == this) {
            manager.release();
        }
        mUrl = url == null ? "" : url;
        mCache = cacheWithPlay;
        mTitle = objects != null && objects.length > 0 && objects[0] != null ? String.valueOf(objects[0]) : "";
        if (mTitleTextView != null) {
            mTitleTextView.setText(mTitle);
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
        // Always true in this stub; the library's setUp can return false, for instance when called
        // right after a full-screen switch.
        return true;
    }

    /** Starts playing the video (error without a URL), stopping any other player first. */
    public void startPlayLogic() {
        if (TextUtils.isEmpty(mUrl)) {
            setStateAndUi(CURRENT_STATE_ERROR);
            return;
        }
        GSYVideoManager manager = GSYVideoManager.instance();
        manager.setCurrent(this);
        manager.setPlayTag(mPlayTag);
        manager.setPlayPosition(mPlayPosition);
        // Goes straight to playing; the library first enters a preparing state (1) until its media
        // player is ready, so this stub never passes through it.
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    /** The start button: pauses a playing video, resumes a paused one, else starts it. */
    protected void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else if (TextUtils.isEmpty(mUrl)) {
            setStateAndUi(CURRENT_STATE_ERROR);
        } else {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartIcon(mUrl, mTitle, this);
            }
            if (mCurrentState != CURRENT_STATE_PLAYING) {
                startPlayLogic();
            }
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Stops whichever player plays, putting it back to normal. */
    public static void releaseAllVideos() {
        GSYVideoManager.instance().release();
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /** The tag of the list this player is in, given to the manager when it starts. */
    public void setPlayTag(String playTag) {
        mPlayTag = playTag == null ? "" : playTag;
    }

    /** The position of this player in its list, given to the manager when it starts. */
    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    /** Whether sliding on the video seeks (kept only: this stand-in has nothing to seek). */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    /** Sets the state and updates the views that show it. */
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        if (mThumbImageViewLayout != null) {
            boolean showThumb = state != CURRENT_STATE_PLAYING && state != CURRENT_STATE_PAUSE;
            mThumbImageViewLayout.setVisibility(showThumb ? VISIBLE : INVISIBLE);
        }
        // updateStartImage is empty here, so the start button's icon never follows the state; the
        // library swaps its play and pause images.
        updateStartImage();
    }

    /** Shows the state on the start button. */
    protected void updateStartImage() {
    }

    @Override
    protected void copyStateTo(GSYBaseVideoPlayer target) {
        if (!(target instanceof GSYVideoPlayer)) {
            return;
        }
        GSYVideoPlayer to = (GSYVideoPlayer) target;
        to.mUrl = mUrl;
        to.mTitle = mTitle;
        to.mCache = mCache;
        to.mIsTouchWiget = mIsTouchWiget;
        to.mPlayTag = mPlayTag;
        to.mPlayPosition = mPlayPosition;
        to.mVideoAllCallBack = mVideoAllCallBack;
        if (to.mTitleTextView != null) {
            to.mTitleTextView.setText(mTitle);
        }
        to.setStateAndUi(mCurrentState);
        GSYVideoManager.instance().handOver(this, to);
    }

    @Override
    protected void onQuitFullscreen() {
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
        }
    }
}
