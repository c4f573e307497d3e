/*
 * Returns one path string under data. Data and path stay null when absent from the source.
 */
package com.rennorex.doctoranswer.bean;

/**
 * 分享专题包的图片
 */
public class UserPiEntity extends ResultBaseEntity {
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
