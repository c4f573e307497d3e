/*
 * Base response bean that exposes a status string and a message string through read-only getters.
 * Subclasses add their own payload fields.
 */
package com.netease.nim.uikit.business.bean;

import java.io.Serializable;

/**
 * 接口返回的基类：status 6 成功，0 未登录，其他见各接口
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
