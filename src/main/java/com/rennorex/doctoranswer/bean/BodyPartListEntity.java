/*
 * Response whose data is a list of body parts, each with an int id and a partname string. The id
 * is a primitive, so it reads 0 when never set.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * 身体部位列表
 */
public class BodyPartListEntity extends ResultBaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String partname;

        public int getId() {
            return id;
        }

        public String getPartname() {
            return partname;
        }
    }
}
