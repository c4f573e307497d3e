package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * 积分明细
 */
public class PointInfoEntity extends ResultBaseEntity {
    private DataBean data;

    public static class DataBean {
        private PointdataBean pointdata;

        public static class PointdataBean {
            private List<RowsBean> rows;

            public static class RowsBean {
                private String integralsource;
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
