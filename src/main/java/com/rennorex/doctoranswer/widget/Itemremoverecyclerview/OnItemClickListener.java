/*
 * Callback pair for list rows: a tap on the row and a tap on its delete control, both receiving
 * the row position.
 */
package com.rennorex.doctoranswer.widget.Itemremoverecyclerview;

import android.view.View;

public interface OnItemClickListener {

    /**
     * item 点击事件
     */
    void onItemClick(View v, int position);

    /**
     * item 删除点击事件
     */
    void onDeleteClick(int position);

}
