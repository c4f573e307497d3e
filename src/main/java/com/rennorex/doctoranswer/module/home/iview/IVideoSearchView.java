/*
 * Delivers a video search result as a SearchVideoEntity, along with an int flag.
 */
package com.rennorex.doctoranswer.module.home.iview;

import com.rennorex.doctoranswer.bean.SearchVideoEntity;

public interface IVideoSearchView {
    void videoSearch(SearchVideoEntity searchEntity,int flag);
}
