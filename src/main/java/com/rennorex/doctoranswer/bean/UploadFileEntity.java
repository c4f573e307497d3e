/*
 * Returns one path string under data. Both data and path stay null when absent from the source.
 */
package com.rennorex.doctoranswer.bean;

/**
 * 上传文件，返回文件路径
 */
public class UploadFileEntity extends ResultBaseEntity {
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
