/*
 * Maps a dialog gravity to its enter or exit animation resource.
 */
package com.rennorex.doctoranswer.widget.pickerview.utils;

import android.view.Gravity;

import com.rennorex.doctoranswer.R;

/**
 * 加载动画 工具类
 */

public class PickerViewAnimateUtil {

    private static final int INVALID = -1;

    /**
     * 根据Gravity获取进出动画资源Id
     *
     * @param gravity Dialog Gravity
     * @param isInAnim 是否加载进入动画
     * @return 动画资源Id
     */
    public static int getAnimationResource(int gravity, boolean isInAnim) {
        int resId = INVALID;
        // Only Gravity.BOTTOM is mapped. Any other gravity, for example Gravity.CENTER, returns
        // INVALID (-1), so callers must check the result before using it as a resource id.
        switch (gravity) {
            case Gravity.BOTTOM:
                resId = isInAnim ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
                break;
        }
        return resId;
    }

}
