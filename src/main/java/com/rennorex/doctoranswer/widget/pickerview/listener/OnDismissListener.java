/*
 * Callback fired when the picker dialog closes, passing an opaque object.
 */
package com.rennorex.doctoranswer.widget.pickerview.listener;

/**
 * 回调接口 Dialog关闭事件
 */

public interface OnDismissListener {

    void onDismiss(Object object);

}
