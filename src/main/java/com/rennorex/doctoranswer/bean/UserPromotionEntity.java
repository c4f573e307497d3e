/*
 * The payload is a bare list of strings, which is null rather than empty when absent.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * 用户的权限列表
 */
public class UserPromotionEntity extends ResultBaseEntity {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
