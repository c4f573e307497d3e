/*
 * Response base holding a status string and a message string, both private and with no accessors.
 */
package com.netease.nim.avchatkit.common.entity;

import java.io.Serializable;

/**
 * 接口返回的基类：status 和 msg
 */
public class ResultBaseEntity implements Serializable {
    private String status;
    private String msg;
}
