/*
 * Response for a page of videos, with the list directly under data.videoList rather than under
 * expertInfo as in ExpertDetailEntity. Its VideoListBean has the same ten string fields as
 * ExpertDetailEntity's video bean, but the types are distinct. Appending this page to a list built
 * from ExpertDetailEntity therefore needs a conversion or a common list type.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * 专家详情页分页加载的视频
 */
public class ExpertDetailsPageVideoEntity extends ResultBaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<VideoListBean> videoList;

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        public static class VideoListBean {
            private String v_id;
            private String v_title;
            private String image_url;
            private String channelid;
            private String duration;
            private String playcount;
            private String flowercount;
            /**
             * recommend and videotype are raw strings, and this class fixes no meaning for any of
             * their values.
             */
            private String recommend;
            private String videotype;
            private String exp_id;

            public String getV_id() {
                return v_id;
            }

            public String getV_title() {
                return v_title;
            }

            public String getImage_url() {
                return image_url;
            }

            public String getChannelid() {
                return channelid;
            }

            public String getDuration() {
                return duration;
            }

            public String getPlaycount() {
                return playcount;
            }

            public String getFlowercount() {
                return flowercount;
            }

            public String getRecommend() {
                return recommend;
            }

            public String getVideotype() {
                return videotype;
            }

            public String getExp_id() {
                return exp_id;
            }
        }
    }
}
