/*
 * Response holding bill entries under data.list, each with msgX, nums and inptime strings. All
 * levels are read-only and may be null until filled.
 */
package com.rennorex.doctoranswer.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 账单明细
 */
public class BillingDetailsEntity extends ResultBaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Gson fills this field from the JSON key msg. The field may be renamed freely, but
             * changing the annotation value breaks the mapping.
             */
            @SerializedName("msg")
            private String msgX;
            private String nums;
            private String inptime;

            public String getMsgX() {
                return msgX;
            }

            public String getNums() {
                return nums;
            }

            public String getInptime() {
                return inptime;
            }
        }
    }
}
