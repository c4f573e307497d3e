/*
 * Shows a long-duration toast centred on screen, built from a layout with an ok row and an error
 * row. Type "6" shows the message in the ok row and hides the error row; any other type, including
 * null, does the reverse. The box is the screen width minus 150 pixels wide and 70 dp tall.
 */
package com.rennorex.doctoranswer.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.utils.DensityUtil;

public class CustomToast {
    /**
     * These static fields are overwritten on every call and only ever point at the views of the
     * latest toast.
     */
    private static LinearLayout ll_prompt_error;
    private static LinearLayout ll_prompt_ok;
    private static TextView tv_prompt_error;
    private static TextView tv_prompt_ok;

    public static void showMsgToast(Activity context, String type, String message) {
        View toastRoot = LayoutInflater.from(context).inflate(R.layout.widget_toast, null);
        ll_prompt_ok = (LinearLayout) toastRoot.findViewById(R.id.ll_prompt_ok);
        tv_prompt_ok = (TextView) toastRoot.findViewById(R.id.tv_prompt_ok);
        ll_prompt_error = (LinearLayout) toastRoot.findViewById(R.id.ll_prompt_error);
        tv_prompt_error = (TextView) toastRoot.findViewById(R.id.tv_prompt_error);
        // Calling equals on the literal means a null type does not throw and simply falls into the
        // error branch.
        if ("6".equals(type)) {
            ll_prompt_ok.setVisibility(View.VISIBLE);
            ll_prompt_error.setVisibility(View.GONE);
            tv_prompt_ok.setText(message);
        } else {
            ll_prompt_ok.setVisibility(View.GONE);
            ll_prompt_error.setVisibility(View.VISIBLE);
            tv_prompt_error.setText(message);
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // For example, a 1080 px wide display gives a 930 px wide toast.
        int toast_width = width - 150;
        RelativeLayout rl_toast = (RelativeLayout) toastRoot.findViewById(R.id.rl_toast);
        rl_toast.getLayoutParams().width = toast_width;
        rl_toast.getLayoutParams().height = DensityUtil.dp2px(context, 70.0f);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastRoot);
        toast.show();
    }
}
