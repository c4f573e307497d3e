/*
 * Declares a paged load of the user's experts, using page and rows, reported through a listener.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface MyExpertModel {
    public void loadMyExpert(int deviceType, String userToken, int page, int rows, OnLoadListener loadlitener);
}
