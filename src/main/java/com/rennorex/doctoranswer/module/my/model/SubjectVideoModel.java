package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

/**
 * 功能：视频列表相关操作层接口定义
 */

public interface SubjectVideoModel {

    /**
     * 获取视频列表
     *
     * @param device
     * @param loadlitener
     */
    void getSubjectVideo(int device, String token, int subjectId, int page, int rows, final OnLoadListener loadlitener);
}
