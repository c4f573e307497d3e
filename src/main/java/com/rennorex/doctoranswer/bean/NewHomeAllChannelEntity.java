/*
 * Channel list response that reuses the nested channel-group type from HomeAllChannelEntity for
 * channels not yet added, while the user's own channels use a lighter id-and-name type.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * 全部频道：data为我的频道，noadd为未添加的频道
 */
public class NewHomeAllChannelEntity extends ResultBaseEntity {
    private List<DataBean> data;
    private HomeAllChannelEntity.DataBean._$0Bean noadd;

    public List<DataBean> getData() {
        return data;
    }

    public HomeAllChannelEntity.DataBean._$0Bean getNoadd() {
        return noadd;
    }

    public static class DataBean {
        private String id;
        private String channelname;

        /**
         * The public constructor lets callers create channel entries in code, not only through
         * deserialization.
         */
        public DataBean(String id, String channelname) {
            this.id = id;
            this.channelname = channelname;
        }

        public String getId() {
            return id;
        }

        public String getChannelname() {
            return channelname;
        }
    }
}
