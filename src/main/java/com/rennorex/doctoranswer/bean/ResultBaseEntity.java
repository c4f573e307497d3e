/*
 * Carries the status and msg that each API answer shares; failure overwrites both on a given
 * entity and returns it.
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

    /**
     * 请求没有得到回复（网络或服务器出错）时交给回调的失败结果：status 9
     */
    public static <T extends ResultBaseEntity> T failure(T entity) {
        // T's private inherited fields are reachable only through this ResultBaseEntity-typed
        // variable.
        ResultBaseEntity failure = entity;
        failure.status = "9";
        failure.msg = "网络请求失败，请稍后重试";
        return entity;
    }
}
