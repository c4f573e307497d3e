/*
 * Mutable image holder with a type code, URL and id, all set through setters; type is a primitive
 * int, so it is 0 until set, matching neither code in the class comment.
 */
package com.rennorex.doctoranswer.bean;

/**
 * 修改问题时的图片：type 1本地图片 2网络图片
 */
public class SelectedImage {
    private int type;
    private String url;
    private String id;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
