/*
 * Wraps a response whose payload is a list of video rows. The list and every field default to
 * null, so an absent data key gives null rather than an empty list, and callers must check before
 * iterating.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * 专题包的视频
 */
public class SubjectVideoEntity extends ResultBaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Like every field here, the id is a String, so any numeric use needs parsing first.
         */
        private String v_id;
        private String image_url;
        private String v_title;
        private String playcount;
        private String inputuserid;
        private String duration;

        public String getV_id() {
            return v_id;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getV_title() {
            return v_title;
        }

        public String getPlaycount() {
            return playcount;
        }

        public String getInputuserid() {
            return inputuserid;
        }

        public String getDuration() {
            return duration;
        }
    }
}
