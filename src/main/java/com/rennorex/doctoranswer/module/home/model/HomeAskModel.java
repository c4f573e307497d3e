/*
 * Model contract for the ask-an-expert requests: the department list and one department's expert
 * list. Results come back through an OnLoadListener.
 */
package com.rennorex.doctoranswer.module.home.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface HomeAskModel {
    void getDepartment(int deivce, String token, OnLoadListener loadListener);

    /**
     * Here flag and p are Strings, while the view receives p as an int.
     */
    void getDepartExpList(int deivce, String token,String departId, String flag, String p, OnLoadListener loadListener);
}
