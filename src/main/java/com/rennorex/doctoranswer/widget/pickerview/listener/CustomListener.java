/*
 * Callback that hands a custom layout view to the caller for setup.
 */
package com.rennorex.doctoranswer.widget.pickerview.listener;

import android.view.View;

/**
 * 回调接口 外部自定义布局回调接口
 */

public interface CustomListener {

    void customLayout(View v);

}
