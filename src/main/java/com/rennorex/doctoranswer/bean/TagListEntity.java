/*
 * Label names sit three levels deep, under data, then tagdata, then rows. Any of these levels may
 * be null when absent, so callers must check each one before iterating rows and calling
 * getLabelname.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * 专家印象标签
 */
public class TagListEntity extends ResultBaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private TagdataBean tagdata;

        public TagdataBean getTagdata() {
            return tagdata;
        }

        public static class TagdataBean {
            private List<RowsBean> rows;

            public List<RowsBean> getRows() {
                return rows;
            }

            public static class RowsBean {
                private String labelname;

                public String getLabelname() {
                    return labelname;
                }
            }
        }
    }
}
