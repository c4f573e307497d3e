/*
 * Shows a full-screen overlay by adding it to a parent ViewGroup, with a content container at the
 * bottom, and removes it again after a slide-out animation. Subclasses call initViews first, since
 * every other method depends on it, and then fill contentContainer. Two flags track the overlay
 * between addView and the posted removal, so repeated show or dismiss calls do nothing more. The
 * back key and a touch on the outer area can both trigger dismiss.
 */
package com.rennorex.doctoranswer.widget.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.widget.pickerview.utils.PickerViewAnimateUtil;

/**
 * 选择器基类：把选择器（遮罩 + 底部内容区）加到 decorView 上显示（默认是 Activity 的内容区），
 * 内容区从底部滑入滑出；可设置点遮罩、按返回键是否关闭
 */
public class BasePickerView {
    private static final int DEFAULT_OVERLAY_COLOR = 0x60000000;

    protected final Context context;
    protected ViewGroup decorView;
    protected ViewGroup contentContainer;
    private ViewGroup rootView;
    private Animation inAnim;
    private Animation outAnim;
    /**
     * Set as soon as show adds the view, and cleared only once the posted removal runs.
     */
    private boolean showing;
    /**
     * Stops a second dismiss from restarting the slide-out while one is running.
     */
    private boolean dismissing;

    public BasePickerView(Context context) {
        this.context = context;
    }

    /**
     * @param decorView 选择器加入的 ViewGroup，为 null 时用 Activity 的内容区
     * @param backgroundColor 遮罩颜色，0 为透明
     */
    protected void initViews(ViewGroup decorView, int backgroundColor) {
        if (decorView == null) {
            // Without a given parent the context must be an Activity, and the overlay goes into
            // its content area.
            decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        }
        this.decorView = decorView;
        // Inflated against the parent without attaching, then given MATCH_PARENT frame params so
        // it covers the whole parent.
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_basepickerview, decorView, false);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(backgroundColor);
        contentContainer = (ViewGroup) rootView.findViewById(R.id.content_container);
        inAnim = AnimationUtils.loadAnimation(context, PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, true));
        outAnim = AnimationUtils.loadAnimation(context, PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, false));
        // By default the back key closes the picker.
        setKeyBackCancelable(true);
    }

    protected static int defaultBackgroundColor() {
        return DEFAULT_OVERLAY_COLOR;
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        showing = true;
        decorView.addView(rootView);
        contentContainer.startAnimation(inAnim);
        // Focus is needed for the back-key listener on rootView to receive key events.
        rootView.requestFocus();
    }

    public boolean isShowing() {
        // Counts as showing while attached or while flagged, which covers the span between addView
        // and the posted removal.
        return rootView.getParent() != null || showing;
    }

    public void dismiss() {
        if (dismissing || !isShowing()) {
            return;
        }
        dismissing = true;
        outAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismissImmediately();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentContainer.startAnimation(outAnim);
    }

    private void dismissImmediately() {
        // The removal is posted rather than done in the animation callback, so the view tree is
        // not changed while the animation finishes; both flags clear together with it.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                decorView.removeView(rootView);
                showing = false;
                dismissing = false;
            }
        });
    }

    /** 按返回键是否关闭选择器 */
    public void setKeyBackCancelable(boolean cancelable) {
        // The key listener gets events only while rootView can hold focus.
        rootView.setFocusable(cancelable);
        rootView.setFocusableInTouchMode(cancelable);
        if (cancelable) {
            rootView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && isShowing()) {
                        dismiss();
                        return true;
                    }
                    return false;
                }
            });
        } else {
            rootView.setOnKeyListener(null);
        }
    }

    /** 点内容区外的遮罩是否关闭选择器 */
    protected void setOutSideCancelable(boolean cancelable) {
        View outmost = rootView.findViewById(R.id.outmost_container);
        if (cancelable) {
            outmost.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Dismisses on the first touch down but returns false, so the touch is not
                    // consumed.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        dismiss();
                    }
                    return false;
                }
            });
        } else {
            outmost.setOnTouchListener(null);
        }
    }

    public View findViewById(int id) {
        // Looks only inside the content container, not the overlay.
        return contentContainer.findViewById(id);
    }
}
