/*
 * Response holding the banner list under data.banner. Each banner has pictureurl, isjump and
 * jumpurl strings. Reaching a banner goes through getData().getBanner(), and either level may
 * return null because nothing in these classes assigns the fields.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * 首页轮播图
 */
public class BannerDateBean extends ResultBaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BannerBean> banner;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public static class BannerBean {
            private String pictureurl;
            /**
             * Kept as raw text that this class never interprets, so callers decide which values
             * mean that jumpurl should be opened.
             */
            private String isjump;
            private String jumpurl;

            public String getPictureurl() {
                return pictureurl;
            }

            public String getIsjump() {
                return isjump;
            }

            public String getJumpurl() {
                return jumpurl;
            }
        }
    }
}
