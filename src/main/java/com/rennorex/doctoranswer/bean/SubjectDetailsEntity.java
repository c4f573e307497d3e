/*
 * Holds a response whose payload pairs one detail record with one video record, both reached
 * through getData(). There are no setters or constructors, so values can arrive only by reflective
 * field population, and any member absent from the source stays null. Callers must check data for
 * null before reading subDetail or video.
 */
package com.rennorex.doctoranswer.bean;

/**
 * 专题包详情
 */
public class SubjectDetailsEntity extends ResultBaseEntity {
    /**
     * Stays null until populated, so check it before calling getSubDetail or getVideo.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private SubDetailBean subDetail;
        private VideoBean video;

        public SubDetailBean getSubDetail() {
            return subDetail;
        }

        public VideoBean getVideo() {
            return video;
        }

        public static class SubDetailBean {
            private String title;
            private String jianjie;
            /**
             * Counts, amounts and flags in this class are all Strings, so callers must parse them
             * before arithmetic or comparison, and parsing fails on empty or non-numeric text.
             */
            private String videocount;
            private String appamount;
            private String bigurl;
            private String pictureurl;
            private String ifpay;

            public String getTitle() {
                return title;
            }

            public String getJianjie() {
                return jianjie;
            }

            public String getVideocount() {
                return videocount;
            }

            public String getAppamount() {
                return appamount;
            }

            public String getBigurl() {
                return bigurl;
            }

            public String getPictureurl() {
                return pictureurl;
            }

            public String getIfpay() {
                return ifpay;
            }
        }

        /**
         * Keeps its own copy of the video fields instead of reusing another bean, so names such as
         * image_url and player_url must match the source keys exactly.
         */
        public static class VideoBean {
            private String image_url;
            private String player_url;
            private String v_title;
            private String playcount;
            private String duration;

            public String getImage_url() {
                return image_url;
            }

            public String getPlayer_url() {
                return player_url;
            }

            public String getV_title() {
                return v_title;
            }

            public String getPlaycount() {
                return playcount;
            }

            public String getDuration() {
                return duration;
            }
        }
    }
}
