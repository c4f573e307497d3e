/*
 * Wraps one record of three strings reached through getData(). With no setters, values come only
 * from reflective population, and data or any field absent from the source stays null.
 */
package com.rennorex.doctoranswer.bean;

/**
 * 超级会员的等级信息
 */
public class SuperLevelEntity extends ResultBaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String nickname;
        private String headportrait;
        private String level_name;

        public String getNickname() {
            return nickname;
        }

        public String getHeadportrait() {
            return headportrait;
        }

        public String getLevel_name() {
            return level_name;
        }
    }
}
