/*
 * Adapts AsyncUpdataImag to IMultiTaskUploadModel, forwarding all upload arguments and relaying
 * its result list to IUploadResult.
 */
package com.rennorex.doctoranswer.module.answer.model;

import com.rennorex.doctoranswer.netapi.AsyncUpdataImag;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:提交问题中提交图片的模型层实现
 */
public class MultiTaskUploadModelImp implements IMultiTaskUploadModel {
    @Override
    public void multiTaskUpload(ArrayList<String> paths, int device, String token, String servicetype,
            int usertype, final IUploadResult uploadResult) {
        // The instance is not stored. Only its constructor runs here, and the path list arrives
        // later through imageUpLoadedOk.
        new AsyncUpdataImag(paths, device, token, servicetype, usertype,
                new AsyncUpdataImag.Callback() {
                    @Override
                    public void imageUpLoadedOk(List<String> pathlist) {
                        uploadResult.uploadResult(pathlist);
                    }
                });
    }
}
