/*
 * Declares the WenDa paged video query and the expert search by disease, with the same parameter
 * lists as ExpertClassPageVideoModel, both reporting through OnLoadListener.
 */
package com.rennorex.doctoranswer.module.answer.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

/**
 * 问答视频二级页面模型接口
 */

public interface IPageVideoModel {
    void getWenDaVideoPageVideo(int device, String token, int page, int rows, int partnum, String diseaseid,
            OnLoadListener onLoadListener);

    void findExpertByDisease(int device, String token, String pagesize, String pagenum, String bodypartid,
            String diseaseid, OnLoadListener onLoadListener);
}
