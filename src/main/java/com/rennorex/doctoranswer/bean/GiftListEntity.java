/*
 * Gift list response: data is a list of gifts, each with id, name, amount and icon as strings from
 * the response, plus a local choose flag.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * 礼物列表
 */
public class GiftListEntity extends ResultBaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String giftname;
        private String giftamount;
        private String gifticon;
        /**
         * Choose is the only mutable field: it has a setter so a caller can mark which gift is
         * picked, and it is false until set.
         */
        private boolean choose;

        public String getId() {
            return id;
        }

        public String getGiftname() {
            return giftname;
        }

        public String getGiftamount() {
            return giftamount;
        }

        public String getGifticon() {
            return gifticon;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
