/*
 * Gson model for the getisend reply used by the message actions: the base result fields plus a
 * data object with a log id, a message and a numeric status.
 */
package com.netease.nim.uikit.business.bean;

import com.google.gson.annotations.SerializedName;

public class GetIsendEntity extends ResultBaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload under "data"; ImageAction reads its operlogid and sends it back through
     * sendCallback.
     */
    public static class DataBean {

        private String operlogid;
        @SerializedName("msg")
        private String msg;
        /**
         * Declared int, so Gson needs a number or a numeric string here.
         */
        @SerializedName("status")
        private int status;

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

        public int getStatusX() {
            return status;
        }

        public void setStatusX(int status) {
            this.status = status;
        }
    }
}
