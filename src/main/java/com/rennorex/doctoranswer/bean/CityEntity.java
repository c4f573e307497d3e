/*
 * Response data is a list of cities with region_name only. Unlike CountryEntity, no region_code is
 * kept.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * 省下的城市
 */
public class CityEntity extends ResultBaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String region_name;

        public String getRegion_name() {
            return region_name;
        }
    }
}
