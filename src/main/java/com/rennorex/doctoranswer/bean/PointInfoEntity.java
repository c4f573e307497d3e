/*
 * Points detail response: the payload gives the point total as a string and a page of rows, each
 * with its source text and an input time.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * 积分明细
 */
public class PointInfoEntity extends ResultBaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String integral;
        private PointdataBean pointdata;

        public String getIntegral() {
            return integral;
        }

        public PointdataBean getPointdata() {
            return pointdata;
        }

        public static class PointdataBean {
            private List<RowsBean> rows;

            public List<RowsBean> getRows() {
                return rows;
            }

            public static class RowsBean {
                private String integralsource;
                /**
                 * inputtime is a long, the only numeric time in these types, so it reads as 0 when
                 * the response omits it.
                 */
                private long inputtime;

                public String getIntegralsource() {
                    return integralsource;
                }

                public long getInputtime() {
                    return inputtime;
                }
            }
        }
    }
}
