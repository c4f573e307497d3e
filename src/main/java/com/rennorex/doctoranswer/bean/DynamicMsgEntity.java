/*
 * Response holding feed items under data.dylist, each with id, isread, summary, assoc and inptime
 * strings. It differs from DynamicMessageEntity in the list key (dylist, not list) and in the flag
 * name (isread, not ifread). The two beans are therefore not interchangeable.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * 动态列表
 */
public class DynamicMsgEntity extends ResultBaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DylistBean> dylist;

        public List<DylistBean> getDylist() {
            return dylist;
        }

        public static class DylistBean {
            private String id;
            private String isread;
            private String summary;
            private String assoc;
            private String inptime;

            public String getId() {
                return id;
            }

            public String getIsread() {
                return isread;
            }

            public String getSummary() {
                return summary;
            }

            public String getAssoc() {
                return assoc;
            }

            public String getInptime() {
                return inptime;
            }
        }
    }
}
