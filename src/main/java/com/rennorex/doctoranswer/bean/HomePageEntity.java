/*
 * Channel video list response: the payload wraps a list of entries, each with id, title, image
 * URL, play count and expert name as strings.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * 首页某个频道的视频列表
 */
public class HomePageEntity extends ResultBaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<VideoListBean> videoList;

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        /**
         * Same five fields as the entries of SearchVideoEntity and SearchEntity's video group, but
         * a separate type, so one cannot be passed where another is expected.
         */
        public static class VideoListBean {
            private String v_id;
            private String v_title;
            private String image_url;
            private String playcount;
            private String expertname;

            public String getV_id() {
                return v_id;
            }

            public String getV_title() {
                return v_title;
            }

            public String getImage_url() {
                return image_url;
            }

            public String getPlaycount() {
                return playcount;
            }

            public String getExpertname() {
                return expertname;
            }
        }
    }
}
