/*
 * Video search response: the payload gives a total count string and a list of video entries with
 * id, title, image URL, expert name and play count.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * 科普视频搜索
 */
public class SearchVideoEntity extends ResultBaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * total comes from the response apart from the list; nothing here checks it against
         * videoList's size, so the two can differ and paging must not assume they match.
         */
        private String total;
        private List<VideoListBean> videoList;

        public String getTotal() {
            return total;
        }

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        public static class VideoListBean {
            private String v_id;
            private String v_title;
            private String image_url;
            private String expertname;
            private String playcount;

            public String getV_id() {
                return v_id;
            }

            public String getV_title() {
                return v_title;
            }

            public String getImage_url() {
                return image_url;
            }

            public String getExpertname() {
                return expertname;
            }

            public String getPlaycount() {
                return playcount;
            }
        }
    }
}
