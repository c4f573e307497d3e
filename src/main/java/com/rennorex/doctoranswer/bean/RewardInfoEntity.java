/*
 * Reward info response: the payload holds a warm string used as a balance hint and the expert
 * being rewarded, with name, titles, hospital, department, portrait and sex.
 */
package com.rennorex.doctoranswer.bean;

/**
 * 打赏信息：暖币余额提示和专家信息
 */
public class RewardInfoEntity extends ResultBaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String warm;
        private ExpertBean expert;

        public String getWarm() {
            return warm;
        }

        public ExpertBean getExpert() {
            return expert;
        }

        /**
         * These expert fields are a subset of those in MyExpertEntity, without id or any counts,
         * so a caller needing the expert's id must get it elsewhere.
         */
        public static class ExpertBean {
            private String expertname;
            private String teachingjobtitle;
            private String technicaltitles;
            private String thehospital;
            private String thedepartment;
            private String headportrait;
            private String sex;

            public String getExpertname() {
                return expertname;
            }

            public String getTeachingjobtitle() {
                return teachingjobtitle;
            }

            public String getTechnicaltitles() {
                return technicaltitles;
            }

            public String getThehospital() {
                return thehospital;
            }

            public String getThedepartment() {
                return thedepartment;
            }

            public String getHeadportrait() {
                return headportrait;
            }

            public String getSex() {
                return sex;
            }
        }
    }
}
