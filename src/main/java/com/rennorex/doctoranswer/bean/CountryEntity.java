/*
 * Response data is a list of provinces, each with a region_code and a region_name string, both
 * read-only. getData returns the held list itself rather than a copy.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * 省份列表
 */
public class CountryEntity extends ResultBaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String region_code;
        private String region_name;

        public String getRegion_code() {
            return region_code;
        }

        public String getRegion_name() {
            return region_name;
        }
    }
}
