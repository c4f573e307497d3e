/*
 * Exposes is_super as a String under data, so callers must compare it as text or parse it. Either
 * data or is_super may be null.
 */
package com.rennorex.doctoranswer.bean;

/**
 * 会员类型：is_super为0是普通会员，否则是超级会员
 */
public class VipTypeEntity extends ResultBaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String is_super;

        public String getIs_super() {
            return is_super;
        }
    }
}
