/*
 * Wraps PopupWindow so that showing it dims the host Activity window and dismissing it restores
 * full opacity. The nested Builder collects layout, size, dim level, animation and outside-touch
 * settings. create() inflates the layout, applies those settings to a new instance, and then hands
 * the inflated root to the ViewInterface callback so callers can bind views and listeners. The dim
 * level is copied onto the instance and reapplied by both show overrides.
 */
package com.rennorex.doctoranswer.widget.popup.PopupWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 通用弹出框：Builder 设置布局、宽高、背景变暗程度、动画和外部点击，
 * 创建时把布局交给 ViewInterface.getChildView 绑定控件；关闭时恢复窗口亮度
 */
public class CommonPopupWindow extends PopupWindow {
    private final Context context;
    /**
     * Alpha applied to the host window while the popup is shown. It stays 1.0 (no dimming) unless
     * create() copies a different value from the Builder.
     */
    private float backGroundLevel = 1.0f;

    private CommonPopupWindow(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dims only after the base call has shown the popup. With a level of 0.5, the whole
        // Activity window is drawn at half opacity behind the popup.
        setWindowAlpha(backGroundLevel);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        setWindowAlpha(backGroundLevel);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Always restores 1.0, whatever level was used while the popup was shown.
        setWindowAlpha(1.0f);
    }

    /** 设置所在 Activity 窗口的透明度（1.0 为不变暗） */
    private void setWindowAlpha(float alpha) {
        // Only an Activity context has a window to change. With any other context, such as an
        // application context, showing and dismissing leave the window alpha untouched.
        if (!(context instanceof Activity)) {
            return;
        }
        Window window = ((Activity) context).getWindow();
        // The attributes are read, changed and written back because the window only applies the
        // new alpha through setAttributes.
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    /** 弹出框布局创建后回调，用来找控件、设点击事件 */
    public interface ViewInterface {
        /**
         * Receives the inflated root view and the layout id it came from, so one implementation
         * can serve several layouts by checking the id.
         */
        void getChildView(View view, int layoutResId);
    }

    public static class Builder {
        private final Context context;
        /**
         * Must be set through setView before create(); it starts at 0.
         */
        private int layoutResId;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private float backGroundLevel = 1.0f;
        /**
         * 0 means no custom animation, and create() then leaves the platform default in place.
         */
        private int animationStyle;
        private boolean outsideTouchable = true;
        private ViewInterface viewInterface;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** 弹出时窗口的透明度，0.0-1.0，1.0 为不变暗 */
        public Builder setBackGroundLevel(float level) {
            this.backGroundLevel = level;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface viewInterface) {
            this.viewInterface = viewInterface;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public CommonPopupWindow create() {
            CommonPopupWindow popupWindow = new CommonPopupWindow(context);
            // Inflated without a parent, so the XML root's own layout size is not used; the popup
            // size comes from width and height below.
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            popupWindow.setContentView(view);
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
            popupWindow.backGroundLevel = backGroundLevel;
            if (animationStyle != 0) {
                popupWindow.setAnimationStyle(animationStyle);
            }
            // 有背景才能响应外部点击和返回键关闭
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popupWindow.setOutsideTouchable(outsideTouchable);
            // Focusable so that the popup receives key events such as back while it is shown.
            popupWindow.setFocusable(true);
            if (viewInterface != null) {
                // Called last, after every setting is applied, so the callback works on the fully
                // configured content view.
                viewInterface.getChildView(view, layoutResId);
            }
            return popupWindow;
        }
    }
}
