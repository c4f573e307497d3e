/*
 * Declares four callbacks: uploaded image results as a List of Strings, a questionnaire update
 * result, and the results of adding and deleting an attachment.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.SelectedImage;

import java.util.List;

public interface QuestionModifyView {
    void imageUpLoadedOk(List<String> entity);

    void questionnaireUpdate(ResultBaseEntity entity);

    /**
     * This callback and the one below both pass a SelectedImage alongside the ResultBaseEntity.
     */
    void uploadTiwenZhuiWenOrderAccessory(ResultBaseEntity entity,SelectedImage image);

    void delTiwenZhuiWenOrderAccessory(ResultBaseEntity entity,SelectedImage image);

}
