/*
 * Chat-opening response whose accid has the same name as the user's own accid in
 * LoginBeanEntity.ImInfoBean, so both sides are addressed by the same kind of id.
 */
package com.rennorex.doctoranswer.bean;

/**
 * 打开与专家的聊天：专家id、名字和云信账号
 */
public class OpenExpertChatEntity extends ResultBaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String expertname;
        private String accid;

        public String getId() {
            return id;
        }

        public String getExpertname() {
            return expertname;
        }

        public String getAccid() {
            return accid;
        }
    }
}
