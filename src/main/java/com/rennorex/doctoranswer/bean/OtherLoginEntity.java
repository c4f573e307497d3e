/*
 * Response whose payload holds only a token string, unlike LoginBeanEntity, which also carries the
 * user record and messaging account.
 */
package com.rennorex.doctoranswer.bean;

public class OtherLoginEntity extends ResultBaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
