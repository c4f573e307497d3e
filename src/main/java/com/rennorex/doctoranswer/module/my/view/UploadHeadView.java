/*
 * Declares one callback, uploadHead, that receives an UploadHeadEntity.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.UploadHeadEntity;

public interface UploadHeadView {
    void uploadHead(UploadHeadEntity entity);
}
