/*
 * Both payload values are strings, so the balance must be parsed before arithmetic and the
 * payment-password flag compared as text, not as a boolean.
 */
package com.rennorex.doctoranswer.bean;

/**
 * 我的钱包：暖币余额和是否设置了支付密码
 */
public class MyWalletEntity extends ResultBaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String virtualnums;
        private String ifsetPayment;

        public String getVirtualnums() {
            return virtualnums;
        }

        public String getIfsetPayment() {
            return ifsetPayment;
        }
    }
}
