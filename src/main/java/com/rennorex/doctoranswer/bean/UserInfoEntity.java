/*
 * Reaches one user record through data and then tbUser. Every profile field is a String with no
 * setter, so values come only from reflective population and stay null when absent. Callers must
 * check both data and tbUser for null before reading any field.
 */
package com.rennorex.doctoranswer.bean;

/**
 * 用户信息
 */
public class UserInfoEntity extends ResultBaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private TbUserBean tbUser;

        public TbUserBean getTbUser() {
            return tbUser;
        }

        public static class TbUserBean {
            private String cellphone;
            private String nickname;
            private String memberleve;
            /**
             * Both the memberleve and levelname strings are kept as they arrive, and nothing here
             * relates one to the other.
             */
            private String levelname;
            private String headportrait;
            private String sex;
            private String email;
            private String birthday;
            private String address;
            /**
             * Kept as a String like the rest, so invitenum must be parsed before any arithmetic,
             * and parsing fails on null or non-numeric text.
             */
            private String invitenum;
            private String invite;

            public String getCellphone() {
                return cellphone;
            }

            public String getNickname() {
                return nickname;
            }

            public String getMemberleve() {
                return memberleve;
            }

            public String getLevelname() {
                return levelname;
            }

            public String getHeadportrait() {
                return headportrait;
            }

            public String getSex() {
                return sex;
            }

            public String getEmail() {
                return email;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getAddress() {
                return address;
            }

            public String getInvitenum() {
                return invitenum;
            }

            public String getInvite() {
                return invite;
            }
        }
    }
}
