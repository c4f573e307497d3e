/*
 * My level response: the payload pairs the user's current level card, with portrait, level name,
 * due date and nickname, with a list of purchasable levels carrying id, name, remark, price and
 * gift count.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * 我的会员等级和可开通的等级
 */
public class MyLevelEntity extends ResultBaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private LevelBean level;
        private List<TopLevelBean> topLevel;

        public LevelBean getLevel() {
            return level;
        }

        public List<TopLevelBean> getTopLevel() {
            return topLevel;
        }

        public static class LevelBean {
            private String headportrait;
            private String levelname;
            /**
             * dueDate stays the raw string from the response; no date parsing happens here.
             */
            private String dueDate;
            private String nickname;

            public String getHeadportrait() {
                return headportrait;
            }

            public String getLevelname() {
                return levelname;
            }

            public String getDueDate() {
                return dueDate;
            }

            public String getNickname() {
                return nickname;
            }
        }

        public static class TopLevelBean {
            private String id;
            private String name;
            private String remark;
            /**
             * Unlike MemberServiceEntity, where paynum is a double, the price here is a string, so
             * code shared between the two level types must parse it first.
             */
            private String paynum;
            private String givenum;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getRemark() {
                return remark;
            }

            public String getPaynum() {
                return paynum;
            }

            public String getGivenum() {
                return givenum;
            }
        }
    }
}
