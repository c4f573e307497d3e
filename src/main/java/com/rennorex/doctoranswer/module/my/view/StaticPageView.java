/*
 * Declares one callback that hands a StaticPageEntity to its implementer.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.StaticPageEntity;

public interface StaticPageView {
    void showStaticPage(StaticPageEntity entity);
}
