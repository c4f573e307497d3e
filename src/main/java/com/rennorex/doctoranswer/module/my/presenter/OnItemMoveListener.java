/*
 * Callback for moving an item from one list position to another.
 */
package com.rennorex.doctoranswer.module.my.presenter;

/**
 * des: 移动回调
 */
public interface OnItemMoveListener {

    void onItemMove(int fromPosition, int toPosition);

}
