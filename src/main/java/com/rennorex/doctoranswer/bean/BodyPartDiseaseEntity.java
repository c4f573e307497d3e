/*
 * Response listing diseases three levels deep, as data.diseasedata.rows, where each row is an id
 * and an ailmentname string. A caller must walk getData, getDiseasedata and getRows in turn. Any
 * of them may return null, because nothing in these classes assigns the fields.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * 身体部位下的疾病
 */
public class BodyPartDiseaseEntity extends ResultBaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private DiseasedataBean diseasedata;

        public DiseasedataBean getDiseasedata() {
            return diseasedata;
        }

        public static class DiseasedataBean {
            private List<RowsBean> rows;

            public List<RowsBean> getRows() {
                return rows;
            }

            public static class RowsBean {
                private String id;
                private String ailmentname;

                public String getId() {
                    return id;
                }

                public String getAilmentname() {
                    return ailmentname;
                }
            }
        }
    }
}
