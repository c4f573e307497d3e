/*
 * Delivers a general search result as a SearchEntity, along with an int flag.
 */
package com.rennorex.doctoranswer.module.home.iview;

import com.rennorex.doctoranswer.bean.SearchEntity;

public interface ISearchView {
    void searchData(SearchEntity searchEntity,int flag);
}
