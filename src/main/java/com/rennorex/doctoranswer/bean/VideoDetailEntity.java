/*
 * Wraps one flat video record under data. Every field is a String, including playcount,
 * flowercount, price, concernflag and isbuy, so callers must parse values or compare them as text.
 * Any field absent from the source stays null.
 */
package com.rennorex.doctoranswer.bean;

/**
 * 视频详情
 */
public class VideoDetailEntity extends ResultBaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String v_title;
        private String expertname;
        /**
         * Holds the expert id apart from expertname. Both are Strings and either may be null.
         */
        private String exp_id;
        private String image_url;
        private String player_url;
        private String playcount;
        private String flowercount;
        private String concernflag;
        private String videotype;
        private String isbuy;
        private String price;

        public String getV_title() {
            return v_title;
        }

        public String getExpertname() {
            return expertname;
        }

        public String getExp_id() {
            return exp_id;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getPlayer_url() {
            return player_url;
        }

        public String getPlaycount() {
            return playcount;
        }

        public String getFlowercount() {
            return flowercount;
        }

        public String getConcernflag() {
            return concernflag;
        }

        public String getVideotype() {
            return videotype;
        }

        public String getIsbuy() {
            return isbuy;
        }

        public String getPrice() {
            return price;
        }
    }
}
