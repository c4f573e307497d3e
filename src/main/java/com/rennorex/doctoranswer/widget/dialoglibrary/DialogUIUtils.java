/*
 * Builds Dialogs around a view and returns them unshown, wrapped in a BuildBean whose show()
 * displays them. showLoading assembles a progress bar and a message in a LinearLayout, while the
 * custom variants take the caller's view. All three go through create, which sets gravity, cancel
 * behaviour and a transparent window background. dismiss accepts null and closes a dialog only
 * when it is showing.
 */
package com.rennorex.doctoranswer.widget.dialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rennorex.doctoranswer.widget.dialoglibrary.bean.BuildBean;

/**
 * 对话框工具：加载框、自定义弹框
 */
public class DialogUIUtils {

    /**
     * 加载框
     */
    public static BuildBean showLoading(Context context, CharSequence msg, boolean isVertical, boolean cancleable,
                                        boolean outsideTouchable, boolean isWhiteBg) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(isVertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        root.setBackgroundColor(isWhiteBg ? Color.WHITE : Color.DKGRAY);
        // Padding is in raw pixels, not dp, so it looks smaller on dense screens.
        root.setPadding(40, 40, 40, 40);
        root.addView(new ProgressBar(context));
        TextView tvMsg = new TextView(context);
        tvMsg.setText(msg);
        tvMsg.setTextColor(isWhiteBg ? Color.DKGRAY : Color.WHITE);
        root.addView(tvMsg);
        // The loading box is always centred; only the custom variants let the caller pick the
        // gravity.
        return new BuildBean(create(context, root, android.view.Gravity.CENTER, cancleable, outsideTouchable));
    }

    /**
     * 自定义内容的弹框
     */
    public static BuildBean showCustomAlert(Context context, View contentView, int gravity, boolean cancleable,
                                            boolean outsideTouchable) {
        return new BuildBean(create(context, contentView, gravity, cancleable, outsideTouchable));
    }

    /**
     * 自定义内容的加载框
     */
    public static BuildBean showCustomLoading(Context context, View contentView, int gravity, boolean cancleable,
                                              boolean outsideTouchable) {
        return new BuildBean(create(context, contentView, gravity, cancleable, outsideTouchable));
    }

    public static void dismiss(BuildBean buildBean) {
        if (buildBean != null) {
            dismiss(buildBean.dialog);
        }
    }

    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private static Dialog create(Context context, View contentView, int gravity, boolean cancleable,
                                 boolean outsideTouchable) {
        Dialog dialog = new Dialog(context);
        // The no-title feature has to be requested before setContentView, because the window
        // refuses feature requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A view can have only one parent. Detaching it first lets the same content view be reused
        // in a new dialog without adding it failing.
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        dialog.setContentView(contentView);
        dialog.setCancelable(cancleable);
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        Window window = dialog.getWindow();
        window.setGravity(gravity);
        // The background is transparent so only the content view's own background shows, not the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }
}
