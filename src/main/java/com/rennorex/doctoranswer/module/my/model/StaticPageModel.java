package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

/**
 * 功能：静态页面相关操作层接口定义
 */

public interface StaticPageModel {
    /**
     * 获取静态界面
     * @param device
     * @param pagecode
     * @param loadlitener
     */
    void loadStaticPage(int device, String pagecode, final OnLoadListener loadlitener);
}
