/*
 * Response whose data is a list of channels, each with an id and a channelname string. getData
 * returns the held list itself, so changes made by callers show up in this entity.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * 首页我的频道
 */
public class AllChannelEntity extends ResultBaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String channelname;

        public String getId() {
            return id;
        }

        public String getChannelname() {
            return channelname;
        }
    }
}
