/*
 * Has the same single-path shape as UploadFileEntity but is a separate type. Data and path stay
 * null when absent.
 */
package com.rennorex.doctoranswer.bean;

/**
 * 上传头像：返回头像的相对路径
 */
public class UploadHeadEntity extends ResultBaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String path;

        public String getPath() {
            return path;
        }
    }
}
