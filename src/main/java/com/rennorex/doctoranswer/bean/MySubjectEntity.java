/*
 * Topic pack list response: data is the list itself, with no wrapper object, and each pack carries
 * id, title, video count, amount and a background URL, all strings.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * 我的专题包
 */
public class MySubjectEntity extends ResultBaseEntity {
    /**
     * Null when the response omits data, so a missing list and an empty one need separate
     * handling.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String videocount;
        private String appamount;
        private String beijingyanseurl;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getVideocount() {
            return videocount;
        }

        public String getAppamount() {
            return appamount;
        }

        public String getBeijingyanseurl() {
            return beijingyanseurl;
        }
    }
}
