/*
 * Response for purchasable subject packages. data holds a topImage string and a list of packages,
 * each with id, title, suitsthecrowd, videocount, appamount and beijingyanseurl, all strings.
 * Counts and amounts come as text, so callers must parse videocount or appamount before any
 * arithmetic.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * 可购买的专题包
 */
public class BuySubjectEntity extends ResultBaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String topImage;
        private List<ListBean> list;

        public String getTopImage() {
            return topImage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String title;
            private String suitsthecrowd;
            private String videocount;
            /**
             * Held as a string, so an empty or non-numeric value reaches callers unchanged.
             */
            private String appamount;
            private String beijingyanseurl;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getSuitsthecrowd() {
                return suitsthecrowd;
            }

            public String getVideocount() {
                return videocount;
            }

            public String getAppamount() {
                return appamount;
            }

            public String getBeijingyanseurl() {
                return beijingyanseurl;
            }
        }
    }
}
