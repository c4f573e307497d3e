/*
 * Receives the result of an expert search as an ExpertSearchEntity, along with an int flag
 * supplied by the caller.
 */
package com.rennorex.doctoranswer.module.home.iview;

import com.rennorex.doctoranswer.bean.ExpertSearchEntity;

public interface IExpertSearchView {
    void expertSearch(ExpertSearchEntity entity, int flag);
}
