/*
 * Contract for uploading a local file, given as a path string, under a service type.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface UploadFileModel {
    /**
     * 上传文件
     */
    void uploadFile(int device, String token, String file, String servicetype, OnLoadListener loadlitener);
}
