/*
 * Response whose data is a bare string instead of a nested object.
 */
package com.rennorex.doctoranswer.bean;

/**
 * 系统推荐的昵称
 */
public class NickNameEntity extends ResultBaseEntity {
    private String data;

    public String getData() {
        return data;
    }
}
