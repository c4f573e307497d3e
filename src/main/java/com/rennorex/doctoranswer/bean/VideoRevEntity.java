/*
 * Uses HomePageEntity.DataBean.VideoListBean for its list items, so a change to that class also
 * changes how this list reads. videoList is null when absent.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * 视频详情页的关联视频，列表项同首页视频
 */
public class VideoRevEntity extends ResultBaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<HomePageEntity.DataBean.VideoListBean> videoList;

        public List<HomePageEntity.DataBean.VideoListBean> getVideoList() {
            return videoList;
        }
    }
}
