/*
 * Global search response: the payload holds two result groups, experts and videos, each with a
 * total count string and a list of entries. Both lists map to videoList, so the expert group's
 * list holds expert profiles despite its name, while video entries use the type VideoListBeanX.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * 全局搜索：专家和科普视频
 */
public class SearchEntity extends ResultBaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Either group is null if the response omits it, since nothing here assigns them; check
         * each before reading total or its list.
         */
        private ExpertBean expert;
        private VideoBean video;

        public ExpertBean getExpert() {
            return expert;
        }

        public VideoBean getVideo() {
            return video;
        }

        public static class ExpertBean {
            /**
             * total is a separate string; nothing here ties it to videoList's size, so iterate
             * over the list rather than treating total as its length.
             */
            private String total;
            private List<VideoListBean> videoList;

            public String getTotal() {
                return total;
            }

            public List<VideoListBean> getVideoList() {
                return videoList;
            }

            /**
             * Expert entry with the same fields as MyExpertEntity's entry minus recommend, course,
             * attitude and servicenum, but a separate type, so code written for one cannot take
             * the other.
             */
            public static class VideoListBean {
                private String id;
                private String expertname;
                private String teachingjobtitle;
                private String thehospital;
                private String thedepartment;
                private String technicaltitles;
                private String goodatdisease;
                private String sex;
                private String headportrait;
                /**
                 * Counts are strings; as text "10" sorts before "9", so parse them before
                 * comparing or summing.
                 */
                private String attentioncount;
                private String videocount;

                public String getId() {
                    return id;
                }

                public String getExpertname() {
                    return expertname;
                }

                public String getTeachingjobtitle() {
                    return teachingjobtitle;
                }

                public String getThehospital() {
                    return thehospital;
                }

                public String getThedepartment() {
                    return thedepartment;
                }

                public String getTechnicaltitles() {
                    return technicaltitles;
                }

                public String getGoodatdisease() {
                    return goodatdisease;
                }

                public String getSex() {
                    return sex;
                }

                public String getHeadportrait() {
                    return headportrait;
                }

                public String getAttentioncount() {
                    return attentioncount;
                }

                public String getVideocount() {
                    return videocount;
                }
            }
        }

        public static class VideoBean {
            private String total;
            private List<VideoListBeanX> videoList;

            public String getTotal() {
                return total;
            }

            public List<VideoListBeanX> getVideoList() {
                return videoList;
            }

            /**
             * Video entry with the same five fields as HomePageEntity and SearchVideoEntity
             * entries, in a different order; the three are distinct types despite the identical
             * shape.
             */
            public static class VideoListBeanX {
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
}
