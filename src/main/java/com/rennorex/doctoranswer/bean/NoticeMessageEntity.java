/*
 * Announcement list response: the payload wraps a list of notices, each with id, title, read flag,
 * start time, jump flag, jump URL and picture URL.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * 系统公告
 */
public class NoticeMessageEntity extends ResultBaseEntity {
    private DataBean data;

    public static class DataBean {
        private List<TbSystemNoticeBean> tbSystemNotice;

        public static class TbSystemNoticeBean {
            private String id;
            private String title;
            private String isread;
            private String starttime;
            /**
             * isread and isjump are kept as strings, not booleans, so callers compare them as
             * text; starttime likewise stays unparsed.
             */
            private String isjump;
            private String jumpurl;
            private String pictureurl;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getIsread() {
                return isread;
            }

            public String getStarttime() {
                return starttime;
            }

            public String getIsjump() {
                return isjump;
            }

            public String getJumpurl() {
                return jumpurl;
            }

            public String getPictureurl() {
                return pictureurl;
            }
        }
    }
}
