/*
 * Exposes a single exp_accid string under data. Both data and the field stay null when absent from
 * the source.
 */
package com.rennorex.doctoranswer.bean;

/**
 * 超级会员的专属服务专家
 */
public class SuperServiceEntity extends ResultBaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String exp_accid;

        public String getExp_accid() {
            return exp_accid;
        }
    }
}
