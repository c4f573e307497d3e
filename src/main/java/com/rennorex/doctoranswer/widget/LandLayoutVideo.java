/*
 * Extends the GSY standard player so that full-screen playback uses a landscape layout and its own
 * start-button images, while the inline player keeps the library's defaults.
 */
package com.rennorex.doctoranswer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.rennorex.doctoranswer.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 全屏时使用横屏布局的播放器
 */
public class LandLayoutVideo extends StandardGSYVideoPlayer {
    public LandLayoutVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public LandLayoutVideo(Context context) {
        super(context);
    }

    public LandLayoutVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The full-screen flag of this instance picks the layout: the landscape layout in full screen,
     * the normal one otherwise.
     */
    @Override
    public int getLayoutId() {
        return mIfCurrentIsFullscreen ? R.layout.sample_video_land : R.layout.sample_video_normal;
    }

    /**
     * In full screen the start button shows the pause selector only while playing; error and every
     * other state show the play selector. Outside full screen the parent class decides.
     */
    @Override
    protected void updateStartImage() {
        if (mIfCurrentIsFullscreen) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.video_click_pause_selector);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_click_play_selector);
            } else {
                imageView.setImageResource(R.drawable.video_click_play_selector);
            }
        } else {
            super.updateStartImage();
        }
    }
}
