/*
 * Follow or unfollow response whose payload holds a single string flag giving the expert's follow
 * state after the call.
 */
package com.rennorex.doctoranswer.bean;

/**
 * 关注/取消关注专家：concernflag 1已关注 0未关注
 */
public class GuanZhuExpertEntity extends ResultBaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String concernflag;

        public String getConcernflag() {
            return concernflag;
        }
    }
}
