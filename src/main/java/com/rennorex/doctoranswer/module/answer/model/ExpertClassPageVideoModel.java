/*
 * Declares a paged video query and an expert search by disease. The first pages with int page and
 * rows, the second with String pagesize and pagenum.
 */
package com.rennorex.doctoranswer.module.answer.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface ExpertClassPageVideoModel {
    void getExpertClassVideoPageVideo(int device, String token, int page, int rows, int partnum, String diseaseid,
                                      OnLoadListener onLoadListener);
    void findExpertByDisease(int device, String token, String pagesize, String pagenum, String bodypartid, String diseaseid,
                             OnLoadListener onLoadListener);
}
