/*
 * Returns amount and orderno as Strings under data. Amount must be parsed before arithmetic, and
 * either field stays null when absent.
 */
package com.rennorex.doctoranswer.bean;

/**
 * 追问下单：金额和订单号
 */
public class ZhuiWenEntity extends ResultBaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String amount;
        private String orderno;

        public String getAmount() {
            return amount;
        }

        public String getOrderno() {
            return orderno;
        }
    }
}
