/*
 * Order response for a recharge: the payload gives pay_way, the order id oid and the signed
 * parameters a payment client needs.
 */
package com.rennorex.doctoranswer.bean;

/**
 * 充值下单：支付方式、订单号和微信支付参数
 */
public class RechargeGetOrderEntity extends ResultBaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String pay_way;
        private String oid;
        /**
         * appid, partnerid, prepayid, noncestr, timestamp and sign match the fields of a WeChat
         * Pay app request; sign is computed over the others, so none may be altered, and timestamp
         * stays a string.
         */
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getPay_way() {
            return pay_way;
        }

        public String getOid() {
            return oid;
        }

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
