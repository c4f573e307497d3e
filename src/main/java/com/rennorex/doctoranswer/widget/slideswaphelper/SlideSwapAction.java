package com.rennorex.doctoranswer.widget.slideswaphelper;

import android.view.View;

/**
 * <p>Item 拥有该接口 即 Item拥有了侧滑功能</p>
 *
 */

public interface SlideSwapAction {

    /**
     * <p>获取侧滑Item</p>
     *
     * @return Item
     */
    View ItemView();

    /**
     * <p>获取侧滑的距离</p>
     *
     * @return 侧滑的距离。
     */
    float getActionWidth();

}
