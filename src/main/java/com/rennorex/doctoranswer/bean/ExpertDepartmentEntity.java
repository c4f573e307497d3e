/*
 * Response data is a list of departments, each with a depart name and an icon string, both
 * read-only.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * 问专家：科室列表
 */
public class ExpertDepartmentEntity extends ResultBaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String depart;
        private String icon;

        public String getDepart() {
            return depart;
        }

        public String getIcon() {
            return icon;
        }
    }
}
