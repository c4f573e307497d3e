/*
 * Models a JSON response whose payload carries one expert record, one video record, a paged block
 * of suggested videos, a list of label entries and a few flags, all held as plain fields. Gson,
 * whose annotation appears here, matches JSON keys to field names by reflection, so each nested
 * static class mirrors one JSON object. Any key that is absent leaves its field at the Java
 * default: 0 for numeric fields and null for references. Every getter and setter only reads or
 * writes its field, so there is no validation, no derived value and no required call order.
 */
package com.rennorex.doctoranswer.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Adds a status, a timestamp and a data block to what ResultBaseEntity declares. Field names
 * double as JSON keys, so renaming one, for example timestamp to timeStamp, would leave that field
 * null after parsing unless a SerializedName keeps the old key.
 */
public class NormalEntity extends ResultBaseEntity {

    /**
     * The annotation binds the JSON key status to statusX, so Gson reads and writes status while
     * Java code calls getStatusX. Without the annotation Gson would look for a key literally named
     * statusX, find none and leave this field at 0.
     */
    @SerializedName("status")
    private int statusX;
    /**
     * Kept as raw text and never turned into a date or number here, so callers must convert it
     * themselves. A JSON number in this key still arrives as text, for example 1500 becomes
     * "1500".
     */
    private String timestamp;
    /**
     * Null when the response has no data key or sends data as null, so callers must check it
     * before reaching any nested bean.
     */
    private DataBean data;

    public int getStatusX() {
        return statusX;
    }

    /**
     * Gson sets statusX directly by reflection, so code added to this setter would not run while a
     * response is parsed; the same holds for every setter in this file.
     */
    public void setStatusX(int statusX) {
        this.statusX = statusX;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static, so an instance needs no enclosing NormalEntity and Gson can create it by
     * reflection without a custom creator. Its four nested types each mirror one JSON object or
     * array element inside data.
     */
    public static class DataBean {

        /**
         * A single nested object rather than a list; null if the key is missing.
         */
        private ExpertBean expert;
        private String userComment;
        /**
         * flag is a String while concernflag and flowerflag are ints, so they cannot be compared
         * the same way: a JSON 1 in flag arrives as the text "1", not the number 1.
         */
        private String flag;
        /**
         * Null when the key is missing; when present, the paging numbers and rows come from the
         * one JSON object.
         */
        private SuggestvideodataBean suggestvideodata;
        private VideoBean video;
        /**
         * Stays 0 when the key is absent or holds JSON null, so 0 cannot tell a missing value from
         * a real zero. A quoted number such as "1" is still read as 1, while other text makes the
         * whole parse fail.
         */
        private int concernflag;
        private int flowerflag;
        /**
         * Gson fills this with an ArrayList in JSON array order: an empty array gives an empty
         * list and a missing key gives null. The spelling videolable is the JSON key, so
         * correcting it would stop the list from filling.
         */
        private List<VideolableBean> videolable;

        public ExpertBean getExpert() {
            return expert;
        }

        public void setExpert(ExpertBean expert) {
            this.expert = expert;
        }

        public String getUserComment() {
            return userComment;
        }

        public void setUserComment(String userComment) {
            this.userComment = userComment;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public SuggestvideodataBean getSuggestvideodata() {
            return suggestvideodata;
        }

        public void setSuggestvideodata(SuggestvideodataBean suggestvideodata) {
            this.suggestvideodata = suggestvideodata;
        }

        public VideoBean getVideo() {
            return video;
        }

        public void setVideo(VideoBean video) {
            this.video = video;
        }

        public int getConcernflag() {
            return concernflag;
        }

        public void setConcernflag(int concernflag) {
            this.concernflag = concernflag;
        }

        public int getFlowerflag() {
            return flowerflag;
        }

        public void setFlowerflag(int flowerflag) {
            this.flowerflag = flowerflag;
        }

        /**
         * Returns the stored list itself, so a change a caller makes to it is seen by every holder
         * of this DataBean.
         */
        public List<VideolableBean> getVideolable() {
            return videolable;
        }

        public void setVideolable(List<VideolableBean> videolable) {
            this.videolable = videolable;
        }

        /**
         * Mirrors one expert record. Fields typed String or int have a fixed shape; fields typed
         * Object take whatever JSON arrives: a number becomes a Double, so 5 reads back as 5.0, an
         * object becomes a map, an array a list, a string a String, and null stays null. Callers
         * must check the runtime type with instanceof before casting any Object field.
         */
        public static class ExpertBean {

            /**
             * An int, so an absent id reads as 0, the same as an explicit 0.
             */
            private int id;
            /**
             * Typed Object, so it keeps whatever JSON type arrives, and a numeric value comes back
             * as a Double rather than as text.
             */
            private Object cellphone;
            private Object password;
            private int datastatus;
            /**
             * Gson matches keys case-sensitively by default, so a JSON key expertName would not
             * fill this field.
             */
            private String expertname;
            private String pyjianma;
            private String headportrait;
            private Object idnumber;
            private Object yscertificationid;
            private int applystatus;
            private String thehospital;
            private String thedepartment;
            private String goodatdisease;
            private String technicaltitles;
            private Object administrativetitles;
            private String teachingjobtitle;
            /**
             * An int and 0 when absent; nothing in this class tells a real id of 0 from a missing
             * one.
             */
            private int renzhengvideoid;
            private Object videofenxianghburl;
            private String experthburl;
            /**
             * videocount, attentioncount, giftcount and givecount are ints: a JSON value above
             * 2147483647, or one with a fraction such as 3.5, makes Gson fail the whole parse
             * rather than truncate it.
             */
            private int videocount;
            private int attentioncount;
            private int giftcount;
            private int givecount;
            /**
             * statistime, paydayquestion and twmoney are Object, so a numeric value such as 20
             * reads back as the Double 20.0 and must be converted before integer use.
             */
            private Object statistime;
            private Object paydayquestion;
            private Object twmoney;
            /**
             * Held as a number; nothing here maps it to a label.
             */
            private int sex;
            private Object birthday;
            /**
             * A String, while videofenxianghburl and the video URL fields further down are Object,
             * so code reading both kinds must handle the two types differently.
             */
            private String experthtmlurl;
            private Object address;
            private Object email;
            private Object inviteid;
            private Object invitenum;
            private Object jpushregistrationid;
            /**
             * recommend, pingjianum, servicenum, liaoxiaozhishu and taiduzhishu all take any JSON
             * type; numeric values arrive as Double.
             */
            private Object recommend;
            private Object pingjianum;
            private Object servicenum;
            private Object liaoxiaozhishu;
            private Object taiduzhishu;
            private Object roles;
            private Object qrcode;
            /**
             * Same key as VideoBean.inputtime, which is a long; here it is Object, so a numeric
             * value such as 1500000000000 reads as the Double 1.5E12, not a long, and shared code
             * must convert it.
             */
            private Object inputtime;
            private Object inputuserid;
            private Object updatetime;
            private Object updateuserid;
            /**
             * An int in all three beans that carry it, and 0 when absent, so an absent key and an
             * explicit 0 look the same.
             */
            private int deleteflag;
            /**
             * videohburl and videoplayurl are Object here but String in VideoBean, so the same key
             * yields different Java types depending on which bean holds it.
             */
            private Object videohburl;
            private Object videoduration;
            private Object videoplayurl;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public Object getCellphone() {
                return cellphone;
            }

            public void setCellphone(Object cellphone) {
                this.cellphone = cellphone;
            }

            public Object getPassword() {
                return password;
            }

            public void setPassword(Object password) {
                this.password = password;
            }

            public int getDatastatus() {
                return datastatus;
            }

            public void setDatastatus(int datastatus) {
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

            public Object getIdnumber() {
                return idnumber;
            }

            public void setIdnumber(Object idnumber) {
                this.idnumber = idnumber;
            }

            public Object getYscertificationid() {
                return yscertificationid;
            }

            public void setYscertificationid(Object yscertificationid) {
                this.yscertificationid = yscertificationid;
            }

            public int getApplystatus() {
                return applystatus;
            }

            public void setApplystatus(int applystatus) {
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

            public Object getAdministrativetitles() {
                return administrativetitles;
            }

            public void setAdministrativetitles(Object administrativetitles) {
                this.administrativetitles = administrativetitles;
            }

            public String getTeachingjobtitle() {
                return teachingjobtitle;
            }

            public void setTeachingjobtitle(String teachingjobtitle) {
                this.teachingjobtitle = teachingjobtitle;
            }

            public int getRenzhengvideoid() {
                return renzhengvideoid;
            }

            public void setRenzhengvideoid(int renzhengvideoid) {
                this.renzhengvideoid = renzhengvideoid;
            }

            public Object getVideofenxianghburl() {
                return videofenxianghburl;
            }

            public void setVideofenxianghburl(Object videofenxianghburl) {
                this.videofenxianghburl = videofenxianghburl;
            }

            public String getExperthburl() {
                return experthburl;
            }

            public void setExperthburl(String experthburl) {
                this.experthburl = experthburl;
            }

            public int getVideocount() {
                return videocount;
            }

            public void setVideocount(int videocount) {
                this.videocount = videocount;
            }

            public int getAttentioncount() {
                return attentioncount;
            }

            public void setAttentioncount(int attentioncount) {
                this.attentioncount = attentioncount;
            }

            public int getGiftcount() {
                return giftcount;
            }

            public void setGiftcount(int giftcount) {
                this.giftcount = giftcount;
            }

            public int getGivecount() {
                return givecount;
            }

            public void setGivecount(int givecount) {
                this.givecount = givecount;
            }

            public Object getStatistime() {
                return statistime;
            }

            public void setStatistime(Object statistime) {
                this.statistime = statistime;
            }

            public Object getPaydayquestion() {
                return paydayquestion;
            }

            public void setPaydayquestion(Object paydayquestion) {
                this.paydayquestion = paydayquestion;
            }

            public Object getTwmoney() {
                return twmoney;
            }

            public void setTwmoney(Object twmoney) {
                this.twmoney = twmoney;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public Object getBirthday() {
                return birthday;
            }

            public void setBirthday(Object birthday) {
                this.birthday = birthday;
            }

            public String getExperthtmlurl() {
                return experthtmlurl;
            }

            public void setExperthtmlurl(String experthtmlurl) {
                this.experthtmlurl = experthtmlurl;
            }

            public Object getAddress() {
                return address;
            }

            public void setAddress(Object address) {
                this.address = address;
            }

            public Object getEmail() {
                return email;
            }

            public void setEmail(Object email) {
                this.email = email;
            }

            public Object getInviteid() {
                return inviteid;
            }

            public void setInviteid(Object inviteid) {
                this.inviteid = inviteid;
            }

            public Object getInvitenum() {
                return invitenum;
            }

            public void setInvitenum(Object invitenum) {
                this.invitenum = invitenum;
            }

            public Object getJpushregistrationid() {
                return jpushregistrationid;
            }

            public void setJpushregistrationid(Object jpushregistrationid) {
                this.jpushregistrationid = jpushregistrationid;
            }

            public Object getRecommend() {
                return recommend;
            }

            public void setRecommend(Object recommend) {
                this.recommend = recommend;
            }

            public Object getPingjianum() {
                return pingjianum;
            }

            public void setPingjianum(Object pingjianum) {
                this.pingjianum = pingjianum;
            }

            public Object getServicenum() {
                return servicenum;
            }

            public void setServicenum(Object servicenum) {
                this.servicenum = servicenum;
            }

            public Object getLiaoxiaozhishu() {
                return liaoxiaozhishu;
            }

            public void setLiaoxiaozhishu(Object liaoxiaozhishu) {
                this.liaoxiaozhishu = liaoxiaozhishu;
            }

            public Object getTaiduzhishu() {
                return taiduzhishu;
            }

            public void setTaiduzhishu(Object taiduzhishu) {
                this.taiduzhishu = taiduzhishu;
            }

            public Object getRoles() {
                return roles;
            }

            public void setRoles(Object roles) {
                this.roles = roles;
            }

            public Object getQrcode() {
                return qrcode;
            }

            public void setQrcode(Object qrcode) {
                this.qrcode = qrcode;
            }

            public Object getInputtime() {
                return inputtime;
            }

            public void setInputtime(Object inputtime) {
                this.inputtime = inputtime;
            }

            public Object getInputuserid() {
                return inputuserid;
            }

            public void setInputuserid(Object inputuserid) {
                this.inputuserid = inputuserid;
            }

            public Object getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(Object updatetime) {
                this.updatetime = updatetime;
            }

            public Object getUpdateuserid() {
                return updateuserid;
            }

            public void setUpdateuserid(Object updateuserid) {
                this.updateuserid = updateuserid;
            }

            public int getDeleteflag() {
                return deleteflag;
            }

            public void setDeleteflag(int deleteflag) {
                this.deleteflag = deleteflag;
            }

            public Object getVideohburl() {
                return videohburl;
            }

            public void setVideohburl(Object videohburl) {
                this.videohburl = videohburl;
            }

            public Object getVideoduration() {
                return videoduration;
            }

            public void setVideoduration(Object videoduration) {
                this.videoduration = videoduration;
            }

            public Object getVideoplayurl() {
                return videoplayurl;
            }

            public void setVideoplayurl(Object videoplayurl) {
                this.videoplayurl = videoplayurl;
            }
        }

        /**
         * Paging block. total, pageSize and pageNum are copied from JSON as given, and nothing
         * here checks them against rows, so rows.size() need not equal pageSize.
         */
        public static class SuggestvideodataBean {

            private int total;
            private int pageSize;
            private int pageNum;
            /**
             * The wildcard gives Gson no element type, so each element is parsed as a plain
             * Object: a JSON object in the array becomes a map, not a VideoBean, and must be read
             * by key or converted again.
             */
            private List<?> rows;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getPageSize() {
                return pageSize;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public int getPageNum() {
                return pageNum;
            }

            public void setPageNum(int pageNum) {
                this.pageNum = pageNum;
            }

            public List<?> getRows() {
                return rows;
            }

            public void setRows(List<?> rows) {
                this.rows = rows;
            }
        }

        /**
         * Mirrors one video record; unlike ExpertBean it types videohburl and videoplayurl as
         * String, inputtime as long and inputuserid as int.
         */
        public static class VideoBean {

            private int id;
            private String headline;
            private String videohburl;
            private int videotype;
            /**
             * A single Object that is separate from the videolable list on DataBean; the two keys
             * differ in spelling, so Gson fills each only from its own key.
             */
            private Object videolabel;
            private Object iosamount;
            private Object payamount;
            private Object videoduration;
            /**
             * playcount and flowercount are ints and read 0 when absent; a fractional JSON value
             * makes the parse fail.
             */
            private int playcount;
            private int flowercount;
            /**
             * A String, so a JSON null leaves it null and a number would arrive as text.
             */
            private String videoplayurl;
            private Object homepageshowflag;
            private Object displayorder;
            private Object htmvideolurl;
            /**
             * An int; an absent key gives 0, the same as an explicit 0.
             */
            private int videosource;
            private Object wailianurl;
            /**
             * A long rather than an int, so values past 2147483647, such as 1500000000000, still
             * fit; an int here would make Gson fail on such a value.
             */
            private long inputtime;
            /**
             * An int here but Object in ExpertBean and VideolableBean, so an absent key gives 0
             * here and null there.
             */
            private int inputuserid;
            private Object updatetime;
            private Object updateuserid;
            private int deleteflag;
            /**
             * The remaining fields through comments are Object and accept any JSON type, with
             * numbers read as Double.
             */
            private Object jiemumingcheng;
            private Object jiemubiaoti;
            private Object jiemubochutime;
            private Object jiemuurl;
            private Object videojianjie;
            private Object videosmallpicture;
            private Object lookhot;
            private Object popularscience;
            private Object recommend;
            private Object comments;

            public int getId() {
                return id;
            }

            public void setId(int id) {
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

            public int getVideotype() {
                return videotype;
            }

            public void setVideotype(int videotype) {
                this.videotype = videotype;
            }

            public Object getVideolabel() {
                return videolabel;
            }

            public void setVideolabel(Object videolabel) {
                this.videolabel = videolabel;
            }

            public Object getIosamount() {
                return iosamount;
            }

            public void setIosamount(Object iosamount) {
                this.iosamount = iosamount;
            }

            public Object getPayamount() {
                return payamount;
            }

            public void setPayamount(Object payamount) {
                this.payamount = payamount;
            }

            public Object getVideoduration() {
                return videoduration;
            }

            public void setVideoduration(Object videoduration) {
                this.videoduration = videoduration;
            }

            public int getPlaycount() {
                return playcount;
            }

            public void setPlaycount(int playcount) {
                this.playcount = playcount;
            }

            public int getFlowercount() {
                return flowercount;
            }

            public void setFlowercount(int flowercount) {
                this.flowercount = flowercount;
            }

            public String getVideoplayurl() {
                return videoplayurl;
            }

            public void setVideoplayurl(String videoplayurl) {
                this.videoplayurl = videoplayurl;
            }

            public Object getHomepageshowflag() {
                return homepageshowflag;
            }

            public void setHomepageshowflag(Object homepageshowflag) {
                this.homepageshowflag = homepageshowflag;
            }

            public Object getDisplayorder() {
                return displayorder;
            }

            public void setDisplayorder(Object displayorder) {
                this.displayorder = displayorder;
            }

            public Object getHtmvideolurl() {
                return htmvideolurl;
            }

            public void setHtmvideolurl(Object htmvideolurl) {
                this.htmvideolurl = htmvideolurl;
            }

            public int getVideosource() {
                return videosource;
            }

            public void setVideosource(int videosource) {
                this.videosource = videosource;
            }

            public Object getWailianurl() {
                return wailianurl;
            }

            public void setWailianurl(Object wailianurl) {
                this.wailianurl = wailianurl;
            }

            public long getInputtime() {
                return inputtime;
            }

            public void setInputtime(long inputtime) {
                this.inputtime = inputtime;
            }

            public int getInputuserid() {
                return inputuserid;
            }

            public void setInputuserid(int inputuserid) {
                this.inputuserid = inputuserid;
            }

            public Object getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(Object updatetime) {
                this.updatetime = updatetime;
            }

            public Object getUpdateuserid() {
                return updateuserid;
            }

            public void setUpdateuserid(Object updateuserid) {
                this.updateuserid = updateuserid;
            }

            public int getDeleteflag() {
                return deleteflag;
            }

            public void setDeleteflag(int deleteflag) {
                this.deleteflag = deleteflag;
            }

            public Object getJiemumingcheng() {
                return jiemumingcheng;
            }

            public void setJiemumingcheng(Object jiemumingcheng) {
                this.jiemumingcheng = jiemumingcheng;
            }

            public Object getJiemubiaoti() {
                return jiemubiaoti;
            }

            public void setJiemubiaoti(Object jiemubiaoti) {
                this.jiemubiaoti = jiemubiaoti;
            }

            public Object getJiemubochutime() {
                return jiemubochutime;
            }

            public void setJiemubochutime(Object jiemubochutime) {
                this.jiemubochutime = jiemubochutime;
            }

            public Object getJiemuurl() {
                return jiemuurl;
            }

            public void setJiemuurl(Object jiemuurl) {
                this.jiemuurl = jiemuurl;
            }

            public Object getVideojianjie() {
                return videojianjie;
            }

            public void setVideojianjie(Object videojianjie) {
                this.videojianjie = videojianjie;
            }

            public Object getVideosmallpicture() {
                return videosmallpicture;
            }

            public void setVideosmallpicture(Object videosmallpicture) {
                this.videosmallpicture = videosmallpicture;
            }

            public Object getLookhot() {
                return lookhot;
            }

            public void setLookhot(Object lookhot) {
                this.lookhot = lookhot;
            }

            public Object getPopularscience() {
                return popularscience;
            }

            public void setPopularscience(Object popularscience) {
                this.popularscience = popularscience;
            }

            public Object getRecommend() {
                return recommend;
            }

            public void setRecommend(Object recommend) {
                this.recommend = recommend;
            }

            public Object getComments() {
                return comments;
            }

            public void setComments(Object comments) {
                this.comments = comments;
            }
        }

        /**
         * Mirrors one entry of the videolable array: parametertype, parametername and
         * parametervalue arrive as text, and parentid and parametersort as ints.
         */
        public static class VideolableBean {

            private int id;
            /**
             * An int and 0 when absent, the same as an explicit 0.
             */
            private int parentid;
            private String parametertype;
            private String parametername;
            private String parametervalue;
            /**
             * Read as given. The videolable list keeps JSON order and nothing here sorts it by
             * this value, so entries with sorts 2 then 1 stay in that order unless a caller sorts
             * them.
             */
            private int parametersort;
            /**
             * The four audit fields are Object, unlike VideoBean where inputtime is long and
             * inputuserid is int.
             */
            private Object inputtime;
            private Object inputuserid;
            private Object updatetime;
            private Object updateuserid;
            /**
             * An int and 0 when absent; nothing here filters entries by it.
             */
            private int deleteflag;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getParentid() {
                return parentid;
            }

            public void setParentid(int parentid) {
                this.parentid = parentid;
            }

            public String getParametertype() {
                return parametertype;
            }

            public void setParametertype(String parametertype) {
                this.parametertype = parametertype;
            }

            public String getParametername() {
                return parametername;
            }

            public void setParametername(String parametername) {
                this.parametername = parametername;
            }

            public String getParametervalue() {
                return parametervalue;
            }

            public void setParametervalue(String parametervalue) {
                this.parametervalue = parametervalue;
            }

            public int getParametersort() {
                return parametersort;
            }

            public void setParametersort(int parametersort) {
                this.parametersort = parametersort;
            }

            public Object getInputtime() {
                return inputtime;
            }

            public void setInputtime(Object inputtime) {
                this.inputtime = inputtime;
            }

            public Object getInputuserid() {
                return inputuserid;
            }

            public void setInputuserid(Object inputuserid) {
                this.inputuserid = inputuserid;
            }

            public Object getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(Object updatetime) {
                this.updatetime = updatetime;
            }

            public Object getUpdateuserid() {
                return updateuserid;
            }

            public void setUpdateuserid(Object updateuserid) {
                this.updateuserid = updateuserid;
            }

            public int getDeleteflag() {
                return deleteflag;
            }

            public void setDeleteflag(int deleteflag) {
                this.deleteflag = deleteflag;
            }
        }
    }
}
