/*
 * Splits unread state into two parallel groups, dynamic and notice, each holding an int unread
 * count and a nested latest-item record. The two NewBean classes are separate types with different
 * text fields: summary in one, content in the other. Gson maps the JSON key "new" to newX because
 * new is a reserved word in Java.
 */
package com.rennorex.doctoranswer.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 未读消息：动态和公告的未读数与最新一条
 */
public class UnReadMessageEntity extends ResultBaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private DynamicBean dynamic;
        private NoticeBean notice;

        public DynamicBean getDynamic() {
            return dynamic;
        }

        public NoticeBean getNotice() {
            return notice;
        }

        public static class DynamicBean {
            /**
             * This is a primitive int, so it reads 0 rather than null when absent, unlike the
             * String and object fields around it.
             */
            private int unreadNum;
            /**
             * Without this annotation the key new could not fill the field, because the Java field
             * name differs from the key.
             */
            @SerializedName("new")
            private NewBean newX;

            public int getUnreadNum() {
                return unreadNum;
            }

            public NewBean getNewX() {
                return newX;
            }

            public static class NewBean {
                private String summary;
                private String inptime;

                public String getSummary() {
                    return summary;
                }

                public String getInptime() {
                    return inptime;
                }
            }
        }

        public static class NoticeBean {
            /**
             * Mirrors the dynamic count: it defaults to 0 and is read through a separate getter on
             * NoticeBean.
             */
            private int unreadNum;
            @SerializedName("new")
            private NewBean newX;

            public int getUnreadNum() {
                return unreadNum;
            }

            public NewBean getNewX() {
                return newX;
            }

            public static class NewBean {
                private String content;
                private String inptime;

                public String getContent() {
                    return content;
                }

                public String getInptime() {
                    return inptime;
                }
            }
        }
    }
}
