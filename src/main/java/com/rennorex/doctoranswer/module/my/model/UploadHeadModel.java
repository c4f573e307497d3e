/*
 * Contract for sending avatar file data as a string, along with its type labels.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface UploadHeadModel {
    void uploadHead(String filedata, int device, String token, String type, String filetype, OnLoadListener loadlitener);

}
