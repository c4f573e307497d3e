/*
 * Serializable holder for a remark, a picture list, a size and a Long id. piclist and size are
 * single Strings, so a caller must split or parse whatever they hold.
 */
package com.rennorex.doctoranswer.bean;

import java.io.Serializable;

public class QuestionRem implements Serializable {
    private String remark;
    private String piclist;
    private String size;
    private Long id;

    public String getPiclist() {
        return piclist;
    }

    public void setPiclist(String piclist) {
        this.piclist = piclist;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The order is id, remark, piclist, size; all three after id are Strings, so swapping any two
     * of them compiles silently.
     */
    public QuestionRem(Long id, String remark, String piclist, String size) {
        this.id = id;
        this.remark = remark;
        this.piclist = piclist;
        this.size = size;
    }

    public QuestionRem() {
    }

    /**
     * Prints all four fields, and null ones appear as the text null, for example size='null' after
     * the empty constructor.
     */
    @Override
    public String toString() {
        return "QuestionRem{" +
                "id=" + id +
                ", remark='" + remark + '\'' +
                ", piclist='" + piclist + '\'' +
                ", size='" + size + '\'' +
                '}';
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
