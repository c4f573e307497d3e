/*
 * Declares uploading a list of image paths with device, token, servicetype and usertype; the
 * result comes back as a string list through IUploadResult.
 */
package com.rennorex.doctoranswer.module.answer.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:提交问题按钮的业务处理接口
 * 步骤:根据图片的张数,开启多个任务上传
 */
public interface IMultiTaskUploadModel {
    void multiTaskUpload(ArrayList<String> paths, int device, String token, String servicetype, int usertype, IUploadResult uploadResult);

    // 提交图片信息的结果接口
    interface IUploadResult {
        void uploadResult(List<String> pathlist);
    }
}
