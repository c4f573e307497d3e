/*
 * Contract for submitting feedback text with file paths and for uploading file data, with each
 * result returned through an OnLoadListener callback.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface FeedbackModel {
    void feedback(int device, String token, String type, String content, String filepaths, final OnLoadListener onLoadListener);

    /**
     * In the implementation, filedata and filetype are passed unchanged to MeApi.backUload.
     */
    void backUpload(int device, String token, String filedata, String filetype, final OnLoadListener loadListener);
    void uploads(int device, String token, String usertype,final OnLoadListener loadListener);
}
