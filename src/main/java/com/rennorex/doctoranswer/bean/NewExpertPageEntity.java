/*
 * Holds one page of expert entries as plain data. The outer entity inherits from ResultBaseEntity
 * and wraps a DataBean, which carries a page number, a total kept as text and a list of
 * VideoListBean records. Every accessor only reads or writes its field, so no value is checked,
 * converted or copied. Nothing here fills the object, so whichever code builds it must call the
 * setters. Unset object fields stay null and the int page stays 0.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

public class NewExpertPageEntity extends ResultBaseEntity {


    /**
     * Null until setData is called, so code reading getData must handle a missing body before
     * reaching page, Total or videoList.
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
         * Zero when never set, since int fields default to 0; nothing here checks that it is
         * positive or within the total.
         */
        private int page;
        /**
         * Kept as a String, unlike page, so a caller wanting a number must parse it and deal with
         * null or non-numeric text; the getter and setter use this capitalised name as it stands.
         */
        private String Total;
        /**
         * The getter hands back this same list reference, so a caller that adds or removes entries
         * changes the page held here; it may also be null if never set.
         */
        private List<VideoListBean> videoList;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public String getTotal() {
            return Total;
        }

        public void setTotal(String Total) {
            this.Total = Total;
        }

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<VideoListBean> videoList) {
            this.videoList = videoList;
        }

        /**
         * One expert entry in which every field is text, including counts such as attentioncount,
         * videocount and servicenum, so arithmetic or sorting on them needs parsing first and must
         * allow for null.
         */
        public static class VideoListBean {
            private String id;
            private String thehospital;
            private String technicaltitles;
            private String goodatdisease;
            private String expertname;
            private String attentioncount;
            private String headportrait;
            private String teachingjobtitle;
            private String recommend;
            private String course;
            private String attitude;
            private String videocount;
            private String servicenum;
            private String thedepartment;
            /**
             * Stored as free text with no set of allowed values enforced, so callers comparing it
             * must handle unexpected or null strings.
             */
            private String roles;
            private String sex;

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getRoles() {
                return roles;
            }

            public void setRoles(String roles) {
                this.roles = roles;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getThehospital() {
                return thehospital;
            }

            public void setThehospital(String thehospital) {
                this.thehospital = thehospital;
            }

            public String getTechnicaltitles() {
                return technicaltitles;
            }

            public void setTechnicaltitles(String technicaltitles) {
                this.technicaltitles = technicaltitles;
            }

            public String getGoodatdisease() {
                return goodatdisease;
            }

            public void setGoodatdisease(String goodatdisease) {
                this.goodatdisease = goodatdisease;
            }

            public String getExpertname() {
                return expertname;
            }

            public void setExpertname(String expertname) {
                this.expertname = expertname;
            }

            public String getAttentioncount() {
                return attentioncount;
            }

            public void setAttentioncount(String attentioncount) {
                this.attentioncount = attentioncount;
            }

            public String getHeadportrait() {
                return headportrait;
            }

            public void setHeadportrait(String headportrait) {
                this.headportrait = headportrait;
            }

            public String getTeachingjobtitle() {
                return teachingjobtitle;
            }

            public void setTeachingjobtitle(String teachingjobtitle) {
                this.teachingjobtitle = teachingjobtitle;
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

            public String getVideocount() {
                return videocount;
            }

            public void setVideocount(String videocount) {
                this.videocount = videocount;
            }

            public String getServicenum() {
                return servicenum;
            }

            public void setServicenum(String servicenum) {
                this.servicenum = servicenum;
            }

            /**
             * Like every accessor in these classes, this returns the stored reference unchanged,
             * with no default for an unset field.
             */
            public String getThedepartment() {
                return thedepartment;
            }

            public void setThedepartment(String thedepartment) {
                this.thedepartment = thedepartment;
            }
        }
    }
}
