/*
 * Membership service response: the payload gives the user's current level as a string and a list
 * of levels that can be bought, each with id, name, icon, gift text and count, vote image, price
 * and remark.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * 会员服务：我的等级和可开通的等级
 */
public class MemberServiceEntity extends ResultBaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String myLevel;
        private List<LevelistBean> levelist;

        public String getMyLevel() {
            return myLevel;
        }

        public List<LevelistBean> getLevelist() {
            return levelist;
        }

        public static class LevelistBean {
            private String id;
            private String name;
            private String icon;
            private String giveMsg;
            private String givenum;
            private String voteimg;
            /**
             * paynum is the only numeric field, a double, so a price such as 9.9 is held as a
             * binary approximation and should be formatted for display rather than compared
             * exactly.
             */
            private double paynum;
            private String remark;
            /**
             * selected is client-side state with a setter, false by default; nothing here keeps
             * only one level selected, so a caller that marks one must clear the others itself.
             */
            private boolean selected;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public String getGiveMsg() {
                return giveMsg;
            }

            public String getGivenum() {
                return givenum;
            }

            public String getVoteimg() {
                return voteimg;
            }

            public double getPaynum() {
                return paynum;
            }

            public String getRemark() {
                return remark;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
