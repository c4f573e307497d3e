/*
 * Holds one page of video rows as a tree of plain beans. The entity carries a timestamp and a
 * DataBean, which wraps one WendaDataBean holding paging text and a list of RowsBean. Every getter
 * returns exactly what its setter stored, or null when unset, with no parsing or copying. Readers
 * walk getData().getWendaData().getRows() and must null-check each level, since any of them stays
 * null until its setter runs.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * @描述 问答界面的视频数据解析
 */
public class WenDaPageVideoEntity extends ResultBaseEntity {

    /**
     * Text only; no format is enforced, so two values compare by characters.
     */
    private String timestamp;
    /**
     * Null until setData is called.
     */
    private DataBean data;

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Returns the same DataBean instance on every call, so edits made through it change this
     * entity.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Adds one nesting level between the envelope and the paging bean and keeps the reference it
     * is given.
     */
    public static class DataBean {

        private WendaDataBean wendaData;

        /**
         * Null until setWendaData runs.
         */
        public WendaDataBean getWendaData() {
            return wendaData;
        }

        public void setWendaData(WendaDataBean wendaData) {
            this.wendaData = wendaData;
        }

        /**
         * Paging text plus the rows of that page. The values are not cross-checked, so rows.size()
         * may differ from pageSize.
         */
        public static class WendaDataBean {

            /**
             * All three are Strings, so numeric use needs Integer.parseInt by the caller. That
             * call throws NumberFormatException on null or non-digit text, while "20" parses to
             * 20.
             */
            private String total;
            private String pageSize;
            private String pageNum;
            /**
             * Null until setRows runs; an empty list yields no rows.
             */
            private List<RowsBean> rows;

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getPageSize() {
                return pageSize;
            }

            public void setPageSize(String pageSize) {
                this.pageSize = pageSize;
            }

            public String getPageNum() {
                return pageNum;
            }

            public void setPageNum(String pageNum) {
                this.pageNum = pageNum;
            }

            /**
             * Returns the stored list, not a copy, so changes made through it alter this bean.
             */
            public List<RowsBean> getRows() {
                return rows;
            }

            /**
             * Keeps the caller's reference, so later edits to that list appear here.
             */
            public void setRows(List<RowsBean> rows) {
                this.rows = rows;
            }

            /**
             * One row of the page with twenty-six fields, all String, even those a caller may
             * treat as numbers. Each accessor pair stores and returns its field unchanged.
             */
            public static class RowsBean {

                /**
                 * id is text; nothing in this bean ties it to other rows or to VideoEntityData.
                 */
                private String id;
                private String headline;
                private String videohburl;
                private String videotype;
                private String videolabel;
                /**
                 * payamount, videoduration, playcount and flowercount are text, so summing or
                 * comparing them requires parsing first. Joining "3" and "4" as Strings gives
                 * "34", not 7.
                 */
                private String payamount;
                private String videoduration;
                private String playcount;
                private String flowercount;
                private String videoplayurl;
                /**
                 * A flag stored as text; tests must use equals, and a null value cannot be the
                 * receiver of that call.
                 */
                private String homepageshowflag;
                /**
                 * A String, so sorting rows by it is lexical: "10" comes before "9" unless the
                 * caller parses it to a number.
                 */
                private String displayorder;
                private String htmvideolurl;
                private String videosource;
                private String wailianurl;
                /**
                 * This and the other time fields are text with no format rule.
                 */
                private String inputtime;
                private String inputuserid;
                private String updatetime;
                private String updateuserid;
                /**
                 * Stored as given; nothing here filters rows by this value.
                 */
                private String deleteflag;
                private String jiemumingcheng;
                private String jiemubiaoti;
                /**
                 * Another time value kept as text with no format rule, so ordering by it compares
                 * characters.
                 */
                private String jiemubochutime;
                private String jiemuurl;
                private String videojianjie;
                private String videosmallpicture;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getHeadline() {
                    return headline;
                }

                public void setHeadline(String headline) {
                    this.headline = headline;
                }

                public String getVideohburl() {
                    return videohburl;
                }

                public void setVideohburl(String videohburl) {
                    this.videohburl = videohburl;
                }

                public String getVideotype() {
                    return videotype;
                }

                public void setVideotype(String videotype) {
                    this.videotype = videotype;
                }

                public String getVideolabel() {
                    return videolabel;
                }

                public void setVideolabel(String videolabel) {
                    this.videolabel = videolabel;
                }

                public String getPayamount() {
                    return payamount;
                }

                public void setPayamount(String payamount) {
                    this.payamount = payamount;
                }

                public String getVideoduration() {
                    return videoduration;
                }

                public void setVideoduration(String videoduration) {
                    this.videoduration = videoduration;
                }

                public String getPlaycount() {
                    return playcount;
                }

                public void setPlaycount(String playcount) {
                    this.playcount = playcount;
                }

                public String getFlowercount() {
                    return flowercount;
                }

                public void setFlowercount(String flowercount) {
                    this.flowercount = flowercount;
                }

                public String getVideoplayurl() {
                    return videoplayurl;
                }

                public void setVideoplayurl(String videoplayurl) {
                    this.videoplayurl = videoplayurl;
                }

                public String getHomepageshowflag() {
                    return homepageshowflag;
                }

                public void setHomepageshowflag(String homepageshowflag) {
                    this.homepageshowflag = homepageshowflag;
                }

                public String getDisplayorder() {
                    return displayorder;
                }

                public void setDisplayorder(String displayorder) {
                    this.displayorder = displayorder;
                }

                public String getHtmvideolurl() {
                    return htmvideolurl;
                }

                public void setHtmvideolurl(String htmvideolurl) {
                    this.htmvideolurl = htmvideolurl;
                }

                public String getVideosource() {
                    return videosource;
                }

                public void setVideosource(String videosource) {
                    this.videosource = videosource;
                }

                public String getWailianurl() {
                    return wailianurl;
                }

                public void setWailianurl(String wailianurl) {
                    this.wailianurl = wailianurl;
                }

                public String getInputtime() {
                    return inputtime;
                }

                public void setInputtime(String inputtime) {
                    this.inputtime = inputtime;
                }

                public String getInputuserid() {
                    return inputuserid;
                }

                public void setInputuserid(String inputuserid) {
                    this.inputuserid = inputuserid;
                }

                public String getUpdatetime() {
                    return updatetime;
                }

                public void setUpdatetime(String updatetime) {
                    this.updatetime = updatetime;
                }

                public String getUpdateuserid() {
                    return updateuserid;
                }

                public void setUpdateuserid(String updateuserid) {
                    this.updateuserid = updateuserid;
                }

                public String getDeleteflag() {
                    return deleteflag;
                }

                public void setDeleteflag(String deleteflag) {
                    this.deleteflag = deleteflag;
                }

                public String getJiemumingcheng() {
                    return jiemumingcheng;
                }

                public void setJiemumingcheng(String jiemumingcheng) {
                    this.jiemumingcheng = jiemumingcheng;
                }

                public String getJiemubiaoti() {
                    return jiemubiaoti;
                }

                public void setJiemubiaoti(String jiemubiaoti) {
                    this.jiemubiaoti = jiemubiaoti;
                }

                public String getJiemubochutime() {
                    return jiemubochutime;
                }

                public void setJiemubochutime(String jiemubochutime) {
                    this.jiemubochutime = jiemubochutime;
                }

                public String getJiemuurl() {
                    return jiemuurl;
                }

                public void setJiemuurl(String jiemuurl) {
                    this.jiemuurl = jiemuurl;
                }

                public String getVideojianjie() {
                    return videojianjie;
                }

                public void setVideojianjie(String videojianjie) {
                    this.videojianjie = videojianjie;
                }

                public String getVideosmallpicture() {
                    return videosmallpicture;
                }

                public void setVideosmallpicture(String videosmallpicture) {
                    this.videosmallpicture = videosmallpicture;
                }
            }
        }
    }
}
