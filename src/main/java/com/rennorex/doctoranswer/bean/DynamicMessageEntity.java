/*
 * Response holding message entries under data.list. Each entry carries id, title, content, ifread,
 * inptime, isjump, jumpurl and pictureurl, all as strings. No field is interpreted here: flags
 * such as ifread and isjump are raw text that callers compare themselves, and every getter may
 * return null until the object is filled.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * 消息列表
 */
public class DynamicMessageEntity extends ResultBaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String title;
            private String content;
            private String ifread;
            private String inptime;
            /**
             * Same isjump and jumpurl pair as BannerBean in BannerDateBean, so both can be handled
             * by the same flag-and-URL check.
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

            public String getContent() {
                return content;
            }

            public String getIfread() {
                return ifread;
            }

            public String getInptime() {
                return inptime;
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
