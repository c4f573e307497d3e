/*
 * Declares two callbacks: uploadResult receives a List of Strings, and QuestionZhuiWenResult
 * receives a ZhuiWenEntity.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.ZhuiWenEntity;

import java.util.List;

public interface QuestionZhuiWenView {
    void uploadResult(List<String> entity);

    void QuestionZhuiWenResult(ZhuiWenEntity entity);
}
