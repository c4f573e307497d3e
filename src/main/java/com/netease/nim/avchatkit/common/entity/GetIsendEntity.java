/*
 * Gson model for the getisend reply: the base result fields plus a nested data object that carries
 * a log id, a message and a status, all read as strings.
 */
package com.netease.nim.avchatkit.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 *desc 获取使用当前条会话
 */

public class GetIsendEntity extends ResultBaseEntity{


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload under "data"; the X-suffixed accessors read the nested msg and status fields.
     */
    public static class DataBean {
        @SerializedName("msg")
        private String msg;
        /**
         * Has no annotation, so Gson maps it from the JSON key "operlogid" by field name.
         */
        private String operlogid;
        @SerializedName("status")
        private String status;

        public String getOperlogid() {
            return operlogid;
        }

        public void setOperlogid(String operlogid) {
            this.operlogid = operlogid;
        }

        public String getMsgX() {
            return msg;
        }

        public void setMsgX(String msg) {
            this.msg = msg;
        }

        public String getStatusX() {
            return status;
        }

        public void setStatusX(String status) {
            this.status = status;
        }
    }
}
