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
        private String total;
        private List<VideoListBean> videoList;

        public String getTotal() {
            return total;
        }

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        public static class VideoListBean {
        }
    }
}
