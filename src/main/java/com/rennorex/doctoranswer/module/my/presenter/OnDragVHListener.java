package com.rennorex.doctoranswer.module.my.presenter;

/**
 * des: 拖动回调
 */
public interface OnDragVHListener {

    /**
     * ItemView选中时
     */
    void onItemSelected();


    /**
     * ItemView 完成拖拽
     */
    void onItemFinish();
}
