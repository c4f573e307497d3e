/*
 * Response data is a private list of districts, each exposing only region_name.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * 城市下的区县
 */
public class DistrictEntity extends ResultBaseEntity {
    private List<DataBean> data;

    public static class DataBean {
        private String region_name;

        public String getRegion_name() {
            return region_name;
        }
    }
}
