/*
 * Callback that receives the selected index when the wheel scrolls.
 */
package com.rennorex.doctoranswer.widget.pickerview.listener;

/**
 * 回调接口 滚轮滚动事件
 */

public interface OnItemSelectedListener {

    void onItemSelected(int index);

}
