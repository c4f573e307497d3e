package com.rennorex.doctoranswer.widget.refreshlib;

public interface ILoadingLayout {

    public enum State {
        /**
         * 初始化状态
         */
        NONE,
        /**
         * 复位状态
         */
        RESET,
        /**
         * @wiki 下拉刷新
         */
        PULL_TO_REFRESH,
        /**
         * @wiki 松手刷新
         */
        RELEASE_TO_REFRESH,
        /**
         * @wiki 正在刷新
         */
        REFRESHING,
        /**
         * @wiki 加载数据状态
         */
        @Deprecated
        LOADING,
        /**
         * @wiki 没有更多数据
         */
        NO_MORE_DATA
    }

    /**
     * 获取内容显示的长度（已经是适配过的宽或者高:px）
     */
    public int getContentSize();

    public void setState(State state);

    public State getState();

    /**
     * 在拖动的时候调用
     * @param pullOffset 拖动的距离
     */
    public void onPull(float pullOffset);

}
