/*
 * Response data is a flat list in which each entry exposes only expertname, with no id field.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * 按疾病可选的专家
 */
public class ChooseExpertEntity extends ResultBaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String expertname;

        public String getExpertname() {
            return expertname;
        }
    }
}
