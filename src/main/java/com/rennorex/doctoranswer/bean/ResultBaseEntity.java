/*
 * Base shared by the Entity response types: status and msg are strings with no setters, so they
 * stay null unless filled reflectively.
 */
package com.rennorex.doctoranswer.bean;

import java.io.Serializable;

/**
 * 接口返回的基类：status 6 成功，9 失败，0 未登录
 */
public class ResultBaseEntity implements Serializable {
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
