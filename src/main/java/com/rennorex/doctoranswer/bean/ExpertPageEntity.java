/*
 * Holds the expert home page response as a tree of plain mutable objects. The outer entity adds a
 * timestamp and a data node to what ResultBaseEntity declares. The data node wraps one
 * expertvideoInfo page, and that page carries paging values plus a list of rows, each row a flat
 * set of expert profile and video fields. Nothing here computes or checks a value: every accessor
 * reads or writes its field directly. So any node that was never set stays null, and a chain such
 * as getData().getExpertvideoInfo().getRows() throws a NullPointerException if data or
 * expertvideoInfo is absent.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * 根据专家id获取专家主页信息
 */
public class ExpertPageEntity extends ResultBaseEntity {

    /**
     * Kept as text and never parsed in this class, so its format is exactly whatever the setter
     * received.
     */
    private String timestamp;
    /**
     * Root of the nested payload and the only way down to the rows; it is null until setData is
     * called.
     */
    private DataBean data;

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned object show up in
     * this entity too.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole subtree in one step; the previous DataBean is dropped, not merged with
     * the new one.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A single-field wrapper that adds one level of nesting, so the path to the rows is data, then
     * expertvideoInfo, then rows.
     */
    public static class DataBean {

        /**
         * Can be null even when the enclosing DataBean exists, so callers need a separate null
         * check at this level.
         */
        private ExpertvideoInfoBean expertvideoInfo;

        public ExpertvideoInfoBean getExpertvideoInfo() {
            return expertvideoInfo;
        }

        public void setExpertvideoInfo(ExpertvideoInfoBean expertvideoInfo) {
            this.expertvideoInfo = expertvideoInfo;
        }

        /**
         * One page of results: total, pageNum and pageSize describe the page and rows holds its
         * items. All three paging values are Strings, so any arithmetic needs parsing first, and
         * Integer.parseInt throws NumberFormatException on null or non-numeric text.
         */
        public static class ExpertvideoInfoBean {

            /**
             * If a caller derives a page count from total and pageSize, it must parse both and
             * round up: "45" and "10" give 4.5, which rounds up to 5 pages. Nothing in this class
             * does that work.
             */
            private String total;
            private String pageNum;
            private String pageSize;
            /**
             * Null until setRows is called, which is different from an empty list; a loop over
             * getRows() needs a null check first.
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
             * Returns the live list, not a copy, so adding or removing items through it changes
             * this page object.
             */
            public List<RowsBean> getRows() {
                return rows;
            }

            /**
             * Stores the caller's list by reference, so later changes the caller makes to that
             * list also show here.
             */
            public void setRows(List<RowsBean> rows) {
                this.rows = rows;
            }

            /**
             * One flat record per row, with every field a String that defaults to null. It mixes
             * profile text such as expertname, thehospital and the title fields, counters such as
             * videocount and attentioncount, and video fields at the end. No field depends on
             * another, so any subset may be filled.
             */
            public static class RowsBean {

                /**
                 * The id is a String, so comparing two rows' ids needs equals rather than ==,
                 * which only matches the same String object.
                 */
                private String id;
                private String cellphone;
                private String password;
                private String datastatus;
                private String expertname;
                private String pyjianma;
                private String headportrait;
                private String idnumber;
                private String yscertificationid;
                private String applystatus;
                private String thehospital;
                private String thedepartment;
                private String goodatdisease;
                private String technicaltitles;
                private String administrativetitles;
                private String teachingjobtitle;
                private String renzhengvideoid;
                private String videofenxianghburl;
                private String experthburl;
                /**
                 * The counters from videocount to givecount are text, so sorting them as strings
                 * gives wrong orders: "10".compareTo("9") is negative, so "9" sorts after "10".
                 * Parse them before comparing or adding.
                 */
                private String videocount;
                private String attentioncount;
                private String giftcount;
                private String givecount;
                /**
                 * Like inputtime and updatetime, statistime is unparsed text, and this class does
                 * not convert or compare it.
                 */
                private String statistime;
                private String paydayquestion;
                private String twmoney;
                private String sex;
                private String birthday;
                private String experthtmlurl;
                private String address;
                private String email;
                private String inviteid;
                private String invitenum;
                private String jpushregistrationid;
                /**
                 * Also present on ExpertSearchEntity's list items, where it is likewise a plain
                 * String with no interpretation here.
                 */
                private String recommend;
                private String pingjianum;
                private String servicenum;
                private String liaoxiaozhishu;
                private String taiduzhishu;
                /**
                 * Held as one String, not a list; nothing here splits or checks it.
                 */
                private String roles;
                private String inputtime;
                private String inputuserid;
                private String updatetime;
                private String updateuserid;
                /**
                 * Carried only as data: nothing in this class filters rows by deleteflag, so the
                 * rows list holds whatever was set into it.
                 */
                private String deleteflag;
                /**
                 * These three video fields sit on the same row as the profile fields, so one row
                 * describes an expert and a video together.
                 */
                private String videohburl;
                /**
                 * Text like the other fields, so a duration needs parsing by the caller before any
                 * arithmetic, and this class does not define its unit.
                 */
                private String videoduration;
                private String videoplayurl;

                /**
                 * Like every accessor in this record, it performs no validation or trimming; a
                 * null passed in is simply stored.
                 */
                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCellphone() {
                    return cellphone;
                }

                public void setCellphone(String cellphone) {
                    this.cellphone = cellphone;
                }

                public String getPassword() {
                    return password;
                }

                public void setPassword(String password) {
                    this.password = password;
                }

                public String getDatastatus() {
                    return datastatus;
                }

                public void setDatastatus(String datastatus) {
                    this.datastatus = datastatus;
                }

                public String getExpertname() {
                    return expertname;
                }

                public void setExpertname(String expertname) {
                    this.expertname = expertname;
                }

                public String getPyjianma() {
                    return pyjianma;
                }

                public void setPyjianma(String pyjianma) {
                    this.pyjianma = pyjianma;
                }

                public String getHeadportrait() {
                    return headportrait;
                }

                public void setHeadportrait(String headportrait) {
                    this.headportrait = headportrait;
                }

                public String getIdnumber() {
                    return idnumber;
                }

                public void setIdnumber(String idnumber) {
                    this.idnumber = idnumber;
                }

                public String getYscertificationid() {
                    return yscertificationid;
                }

                public void setYscertificationid(String yscertificationid) {
                    this.yscertificationid = yscertificationid;
                }

                public String getApplystatus() {
                    return applystatus;
                }

                public void setApplystatus(String applystatus) {
                    this.applystatus = applystatus;
                }

                public String getThehospital() {
                    return thehospital;
                }

                public void setThehospital(String thehospital) {
                    this.thehospital = thehospital;
                }

                public String getThedepartment() {
                    return thedepartment;
                }

                public void setThedepartment(String thedepartment) {
                    this.thedepartment = thedepartment;
                }

                public String getGoodatdisease() {
                    return goodatdisease;
                }

                public void setGoodatdisease(String goodatdisease) {
                    this.goodatdisease = goodatdisease;
                }

                public String getTechnicaltitles() {
                    return technicaltitles;
                }

                public void setTechnicaltitles(String technicaltitles) {
                    this.technicaltitles = technicaltitles;
                }

                public String getAdministrativetitles() {
                    return administrativetitles;
                }

                public void setAdministrativetitles(String administrativetitles) {
                    this.administrativetitles = administrativetitles;
                }

                public String getTeachingjobtitle() {
                    return teachingjobtitle;
                }

                public void setTeachingjobtitle(String teachingjobtitle) {
                    this.teachingjobtitle = teachingjobtitle;
                }

                public String getRenzhengvideoid() {
                    return renzhengvideoid;
                }

                public void setRenzhengvideoid(String renzhengvideoid) {
                    this.renzhengvideoid = renzhengvideoid;
                }

                public String getVideofenxianghburl() {
                    return videofenxianghburl;
                }

                public void setVideofenxianghburl(String videofenxianghburl) {
                    this.videofenxianghburl = videofenxianghburl;
                }

                public String getExperthburl() {
                    return experthburl;
                }

                public void setExperthburl(String experthburl) {
                    this.experthburl = experthburl;
                }

                public String getVideocount() {
                    return videocount;
                }

                public void setVideocount(String videocount) {
                    this.videocount = videocount;
                }

                public String getAttentioncount() {
                    return attentioncount;
                }

                public void setAttentioncount(String attentioncount) {
                    this.attentioncount = attentioncount;
                }

                public String getGiftcount() {
                    return giftcount;
                }

                public void setGiftcount(String giftcount) {
                    this.giftcount = giftcount;
                }

                public String getGivecount() {
                    return givecount;
                }

                public void setGivecount(String givecount) {
                    this.givecount = givecount;
                }

                public String getStatistime() {
                    return statistime;
                }

                public void setStatistime(String statistime) {
                    this.statistime = statistime;
                }

                public String getPaydayquestion() {
                    return paydayquestion;
                }

                public void setPaydayquestion(String paydayquestion) {
                    this.paydayquestion = paydayquestion;
                }

                public String getTwmoney() {
                    return twmoney;
                }

                public void setTwmoney(String twmoney) {
                    this.twmoney = twmoney;
                }

                public String getSex() {
                    return sex;
                }

                public void setSex(String sex) {
                    this.sex = sex;
                }

                public String getBirthday() {
                    return birthday;
                }

                public void setBirthday(String birthday) {
                    this.birthday = birthday;
                }

                public String getExperthtmlurl() {
                    return experthtmlurl;
                }

                public void setExperthtmlurl(String experthtmlurl) {
                    this.experthtmlurl = experthtmlurl;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public String getEmail() {
                    return email;
                }

                public void setEmail(String email) {
                    this.email = email;
                }

                public String getInviteid() {
                    return inviteid;
                }

                public void setInviteid(String inviteid) {
                    this.inviteid = inviteid;
                }

                public String getInvitenum() {
                    return invitenum;
                }

                public void setInvitenum(String invitenum) {
                    this.invitenum = invitenum;
                }

                public String getJpushregistrationid() {
                    return jpushregistrationid;
                }

                public void setJpushregistrationid(String jpushregistrationid) {
                    this.jpushregistrationid = jpushregistrationid;
                }

                public String getRecommend() {
                    return recommend;
                }

                public void setRecommend(String recommend) {
                    this.recommend = recommend;
                }

                public String getPingjianum() {
                    return pingjianum;
                }

                public void setPingjianum(String pingjianum) {
                    this.pingjianum = pingjianum;
                }

                public String getServicenum() {
                    return servicenum;
                }

                public void setServicenum(String servicenum) {
                    this.servicenum = servicenum;
                }

                public String getLiaoxiaozhishu() {
                    return liaoxiaozhishu;
                }

                public void setLiaoxiaozhishu(String liaoxiaozhishu) {
                    this.liaoxiaozhishu = liaoxiaozhishu;
                }

                public String getTaiduzhishu() {
                    return taiduzhishu;
                }

                public void setTaiduzhishu(String taiduzhishu) {
                    this.taiduzhishu = taiduzhishu;
                }

                public String getRoles() {
                    return roles;
                }

                public void setRoles(String roles) {
                    this.roles = roles;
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

                public String getVideohburl() {
                    return videohburl;
                }

                public void setVideohburl(String videohburl) {
                    this.videohburl = videohburl;
                }

                public String getVideoduration() {
                    return videoduration;
                }

                public void setVideoduration(String videoduration) {
                    this.videoduration = videoduration;
                }

                /**
                 * The last accessor pair follows the same pattern as all the others: a plain read
                 * or a plain write of one field.
                 */
                public String getVideoplayurl() {
                    return videoplayurl;
                }

                public void setVideoplayurl(String videoplayurl) {
                    this.videoplayurl = videoplayurl;
                }
            }
        }
    }
}
