/*
 * Declares a paged index load using String pagesize and pagenum, and a topic and answer load for
 * one diseaseid.
 */
package com.rennorex.doctoranswer.module.answer.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface IWendaIndexModel {
    void getWendaIndexData(int device, String token, String pagesize, String pagenum, OnLoadListener onLoadListener);
    void getTopicAndAnswer(int device, String token, String diseaseid, OnLoadListener onLoadListener);
}
