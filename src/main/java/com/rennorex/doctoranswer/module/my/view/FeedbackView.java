/*
 * Declares three callbacks: feedbackResult receives a FeedBackEntity, uploadResult a List of
 * Strings, and backUpload a BackUploadEntity.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.BackUploadEntity;
import com.rennorex.doctoranswer.bean.FeedBackEntity;

import java.util.List;

public interface FeedbackView {
    void feedbackResult(FeedBackEntity entity);
    void uploadResult(List<String> entity);
    void backUpload(BackUploadEntity entity);
}
