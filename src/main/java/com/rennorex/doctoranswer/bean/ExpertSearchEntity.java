/*
 * Holds an expert search response. The entity adds one data node to ResultBaseEntity, and that
 * node carries a Total, a page number and a videoList whose items are flat records of expert
 * fields. Unlike ExpertPageEntity, the list sits directly under data with no extra wrapper, and
 * page is an int rather than text.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * 专家搜索
 */
public class ExpertSearchEntity extends ResultBaseEntity {

    /**
     * Null until setData is called, so a chain through getData() needs a null check first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The field keeps a capital T while the accessors are getTotal and setTotal, so JavaBeans
         * introspection reports a property named total. Anything that binds by field name sees
         * Total instead. It is a String, so it needs parsing before use as a count.
         */
        private String Total;
        /**
         * A primitive int, so an unset page reads as 0 rather than null, and a caller cannot tell
         * a missing page from a real 0.
         */
        private int page;
        /**
         * Null until set, and returned by reference, so edits through getVideoList() change this
         * object.
         */
        private List<VideoListBean> videoList;

        public String getTotal() {
            return Total;
        }

        public void setTotal(String Total) {
            this.Total = Total;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<VideoListBean> videoList) {
            this.videoList = videoList;
        }

        /**
         * Shares many fields with ExpertPageEntity's RowsBean but adds attitude, course, headimg
         * and imstatus, which RowsBean lacks. The two types are unrelated, so moving data between
         * them means copying the shared fields by hand.
         */
        public static class VideoListBean {

            private String id;
            private String attitude;
            private String course;
            private String expertname;
            private String goodatdisease;
            private String headportrait;
            /**
             * Separate from headportrait, with its own setter; neither field falls back to the
             * other when one is null.
             */
            private String headimg;
            private String sex;
            private String recommend;
            private String servicenum;
            private String technicaltitles;
            private String teachingjobtitle;
            private String thehospital;
            private String thedepartment;
            private String roles;
            private String attentioncount;
            private String videocount;
            private String imstatus;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRoles() {
                return roles;
            }

            public void setRoles(String roles) {
                this.roles = roles;
            }

            public String getVideocount() {
                return videocount;
            }

            public void setVideocount(String videocount) {
                this.videocount = videocount;
            }

            public String getAttentioncount() {
                return attentioncount;
            }

            public void setAttentioncount(String attentioncount) {
                this.attentioncount = attentioncount;
            }

            public String getRecommend() {
                return recommend;
            }

            public void setRecommend(String recommend) {
                this.recommend = recommend;
            }

            public String getCourse() {
                return course;
            }

            public void setCourse(String course) {
                this.course = course;
            }

            public String getAttitude() {
                return attitude;
            }

            public void setAttitude(String attitude) {
                this.attitude = attitude;
            }

            public String getServicenum() {
                return servicenum;
            }

            public void setServicenum(String servicenum) {
                this.servicenum = servicenum;
            }

            public String getExpertname() {
                return expertname;
            }

            public void setExpertname(String expertname) {
                this.expertname = expertname;
            }

            public String getThehospital() {
                return thehospital;
            }

            public void setThehospital(String thehospital) {
                this.thehospital = thehospital;
            }

            public String getThedepartment() {
                return thedepartment;
            }

            public void setThedepartment(String thedepartment) {
                this.thedepartment = thedepartment;
            }

            public String getTechnicaltitles() {
                return technicaltitles;
            }

            public void setTechnicaltitles(String technicaltitles) {
                this.technicaltitles = technicaltitles;
            }

            public String getTeachingjobtitle() {
                return teachingjobtitle;
            }

            public void setTeachingjobtitle(String teachingjobtitle) {
                this.teachingjobtitle = teachingjobtitle;
            }

            public String getGoodatdisease() {
                return goodatdisease;
            }

            public void setGoodatdisease(String goodatdisease) {
                this.goodatdisease = goodatdisease;
            }

            public String getHeadportrait() {
                return headportrait;
            }

            public void setHeadportrait(String headportrait) {
                this.headportrait = headportrait;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getImstatus() {
                return imstatus;
            }

            /**
             * Like every setter here, it stores the value as given with no checks, and null clears
             * the field.
             */
            public void setImstatus(String imstatus) {
                this.imstatus = imstatus;
            }
        }
    }
}
