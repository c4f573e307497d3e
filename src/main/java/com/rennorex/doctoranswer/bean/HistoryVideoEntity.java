/*
 * Watch history response: the payload wraps a list of video entries, each with id, title, play and
 * flower counts, thumbnail, channel id and duration.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * 观看历史
 */
public class HistoryVideoEntity extends ResultBaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Nothing in the class assigns this list, so it stays null unless filled reflectively, as
         * by a JSON mapper; check for null before iterating.
         */
        private List<VideoListBean> videoList;

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        /**
         * Every field, counts and duration included, is a string, so callers must parse before
         * doing arithmetic, and Integer.parseInt throws NumberFormatException on a blank or
         * non-numeric value.
         */
        public static class VideoListBean {
            private String v_id;
            private String v_title;
            private String playcount;
            private String flowercount;
            private String image_thumb;
            private String channelid;
            private String duration;

            public String getV_id() {
                return v_id;
            }

            public String getV_title() {
                return v_title;
            }

            public String getPlaycount() {
                return playcount;
            }

            public String getFlowercount() {
                return flowercount;
            }

            public String getImage_thumb() {
                return image_thumb;
            }

            public String getChannelid() {
                return channelid;
            }

            public String getDuration() {
                return duration;
            }
        }
    }
}
