/*
 * Maps one answer listing a department's experts: the inherited status and msg, then a data object
 * whose list holds one bean per expert. All fields are Strings exposed by getters alone; no code
 * here sets them, and any field the answer leaves out stays null.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * 科室下的专家列表
 */
public class DepartExpListEntity extends ResultBaseEntity {
    /**
     * Stays null if the answer carries no data object; getData hands it back unchecked.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * May be null as well as empty, and getVideoList returns this same list, not a copy.
         */
        private List<VideoListBean> videoList;

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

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
            private String recommend;
            private String course;
            /**
             * servicenum, attitude, videocount and attentioncount are held as text, so any
             * arithmetic on them must parse them first and cope with null or non-numeric values.
             */
            private String servicenum;
            private String attitude;
            private String videocount;
            private String attentioncount;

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

            public String getRecommend() {
                return recommend;
            }

            public String getCourse() {
                return course;
            }

            public String getServicenum() {
                return servicenum;
            }

            public String getAttitude() {
                return attitude;
            }

            public String getVideocount() {
                return videocount;
            }

            public String getAttentioncount() {
                return attentioncount;
            }
        }
    }
}
