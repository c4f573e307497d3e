/*
 * Declares one callback, uploadFile, that receives an UploadFileEntity.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.UploadFileEntity;

public interface UploadFileView {
    void uploadFile(UploadFileEntity entity);
}
