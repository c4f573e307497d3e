/*
 * Holds one expert's profile and video record as plain String properties, each exposed through a
 * getter and setter pair with no logic between them. Every field, counts and dates included, is
 * kept as text exactly as set, so null, empty or non-numeric values pass through untouched and any
 * parsing or checking falls to the caller. The class implements Serializable, so an instance with
 * all its fields can be written and read back with Java object serialization. No constructor is
 * declared, so the default one leaves every field null until a setter runs.
 */
package com.rennorex.doctoranswer.bean;

import java.io.Serializable;

/**
 * 专家数据
 */
public class ExpertdataBean implements Serializable{
    /** 视频时长 */
    private String videoduration;
    /** 视频URL */
    private String videourl;
    /** 视频ID */
    private String videoid;
    /** 视频类型 */
    private String videotype;
    /** 鲜花个数 */
    private String flowercount;
    /** 播放次数 */
    private String playcount;
    /** 身份证号 */
    private String idnumber;
    /** 微信token */
    private String weixintoken;
    /** 新浪微博token */
    private String sinaweibotoken;
    /** 邀请码 */
    private String invitationcode;
    /** 个人头像URL */
    private String headportrait;
    /** 职位名称 */
    private String positionaltitle;
    /** 教学职称 */
    private String teachingtitle;
    /** 科室名称	 */
    private String partname;
    /** 性别 */
    private String sex;
    /** 标题称号 */
    private String title;
    /** 技术职称 */
    private String technicaltitle;
    /** 简介 */
    private String briefintroduction;
    /** 所属区域代码 */
    private String areacode;
    /** 删除标志 */
    private String deleteflag;
    /** 事业部ID */
    private String bpid;
    /** 粉丝总数 */
    private String fanstotal;
    /** 礼物总数 */
    private String usergifttotal;
    /** 医生证件 */
    private String doctorcertificate;
    /** 视频总数 */
    private String videototal;
    /** 海报 */
    private String poster;
    /** qq登录识别令牌 */
    private String qqtoken;
    /** 医院 */
    private String hospital;
    /** 出生日期 */
    private String birthday;
    /** 邮箱 */
    private String email;
    /** ID */
    private String id;
    /** 用户类型 */
    private String crowdflag;
    /** 生活照 */
    private String lifephoto;
    /** 身份证件类型 */
    private String identitytype;
    /** 更新时间 */
    private String updatetime;
    /** 工作职称 */
    private String jobtitle;
    /** 录入用户ID */
    private String inputuserid;
    /** 科别	 */
    private String section;
    /** 国家code */
    private String countrycode;
    /** 录入时间 */
    private String inputtime;
    /** 联系电话 */
    private String cellphone;
    /** 昵称 */
    private String nickname;
    /** 更新用户ID */
    private String updateuserid;
    /** 所属地区名称 */
    private String areaname;
    /** 真实姓名 */
    private String realname;
    /** 地址 */
    private String address;
    /** 国家名称 */
    private String countryname;
    /** 用户ID */
    private String userid;
    /**
     * Like every field here, the duration is held as text; its unit and format are whatever the
     * caller set, and this class converts nothing.
     */
    public String getVideoduration() {
        return videoduration;
    }

    /**
     * Stores the reference as given with no trimming, null check or format check, and the same
     * holds for every setter in this class.
     */
    public void setVideoduration(String videoduration) {
        this.videoduration = videoduration;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The area code and the area name are separate fields; setting one never updates the other, so
     * callers must keep the pair consistent.
     */
    public String getAreacode() {
        return areacode;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    /**
     * Returns the birth date as the raw string last set, or null if it was never set; comparing
     * dates or computing an age needs parsing first.
     */
    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * bpid has no link in code to id or userid; the class enforces no relationship between these
     * three identifiers.
     */
    public String getBpid() {
        return bpid;
    }

    public void setBpid(String bpid) {
        this.bpid = bpid;
    }

    public String getBriefintroduction() {
        return briefintroduction;
    }

    public void setBriefintroduction(String briefintroduction) {
        this.briefintroduction = briefintroduction;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getCountrycode() {
        return countrycode;
    }

    public void setCountrycode(String countrycode) {
        this.countrycode = countrycode;
    }

    public String getCountryname() {
        return countryname;
    }

    public void setCountryname(String countryname) {
        this.countryname = countryname;
    }

    /**
     * Returns the stored flag unchanged; this class defines no set of allowed values, so any
     * string, including null, may come back.
     */
    public String getCrowdflag() {
        return crowdflag;
    }

    public void setCrowdflag(String crowdflag) {
        this.crowdflag = crowdflag;
    }

    /**
     * The flag is only stored; nothing here hides or filters a record whose flag marks it deleted,
     * so readers must check it themselves.
     */
    public String getDeleteflag() {
        return deleteflag;
    }

    public void setDeleteflag(String deleteflag) {
        this.deleteflag = deleteflag;
    }

    public String getDoctorcertificate() {
        return doctorcertificate;
    }

    public void setDoctorcertificate(String doctorcertificate) {
        this.doctorcertificate = doctorcertificate;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Returns the fan total as text, so a caller needing a number must parse it:
     * Integer.parseInt("120") gives 120, while null or "" throws NumberFormatException in the
     * caller.
     */
    public String getFanstotal() {
        return fanstotal;
    }

    public void setFanstotal(String fanstotal) {
        this.fanstotal = fanstotal;
    }

    /**
     * This is a text-held count like fanstotal, playcount, usergifttotal and videototal, and none
     * of them is incremented here, so adding one flower means reading, parsing, adding one and
     * setting the result back.
     */
    public String getFlowercount() {
        return flowercount;
    }

    public void setFlowercount(String flowercount) {
        this.flowercount = flowercount;
    }

    public String getHeadportrait() {
        return headportrait;
    }

    public void setHeadportrait(String headportrait) {
        this.headportrait = headportrait;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdentitytype() {
        return identitytype;
    }

    public void setIdentitytype(String identitytype) {
        this.identitytype = identitytype;
    }

    /**
     * The identity number is stored alongside identitytype, but no check ties the number's format
     * to that type.
     */
    public String getIdnumber() {
        return idnumber;
    }

    public void setIdnumber(String idnumber) {
        this.idnumber = idnumber;
    }

    /**
     * The entry time and updatetime are plain strings with no ordering enforced, so updatetime can
     * be set to a value earlier than inputtime.
     */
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

    public String getInvitationcode() {
        return invitationcode;
    }

    public void setInvitationcode(String invitationcode) {
        this.invitationcode = invitationcode;
    }

    public String getJobtitle() {
        return jobtitle;
    }

    public void setJobtitle(String jobtitle) {
        this.jobtitle = jobtitle;
    }

    public String getLifephoto() {
        return lifephoto;
    }

    public void setLifephoto(String lifephoto) {
        this.lifephoto = lifephoto;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPartname() {
        return partname;
    }

    public void setPartname(String partname) {
        this.partname = partname;
    }

    public String getPlaycount() {
        return playcount;
    }

    public void setPlaycount(String playcount) {
        this.playcount = playcount;
    }

    public String getPositionaltitle() {
        return positionaltitle;
    }

    public void setPositionaltitle(String positionaltitle) {
        this.positionaltitle = positionaltitle;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    /**
     * The three login tokens, this one, weixintoken and sinaweibotoken, are ordinary non-transient
     * fields, so they are included whenever the object is serialized.
     */
    public String getQqtoken() {
        return qqtoken;
    }

    public void setQqtoken(String qqtoken) {
        this.qqtoken = qqtoken;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSinaweibotoken() {
        return sinaweibotoken;
    }

    public void setSinaweibotoken(String sinaweibotoken) {
        this.sinaweibotoken = sinaweibotoken;
    }

    public String getTeachingtitle() {
        return teachingtitle;
    }

    public void setTeachingtitle(String teachingtitle) {
        this.teachingtitle = teachingtitle;
    }

    public String getTechnicaltitle() {
        return technicaltitle;
    }

    public void setTechnicaltitle(String technicaltitle) {
        this.technicaltitle = technicaltitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getUsergifttotal() {
        return usergifttotal;
    }

    public void setUsergifttotal(String usergifttotal) {
        this.usergifttotal = usergifttotal;
    }

    /**
     * userid and id are distinct fields, and nothing copies one into the other.
     */
    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Returned as a String here, while HistoryBean keeps its videoid as an int, so moving a value
     * between them needs Integer.parseInt one way and String.valueOf the other.
     */
    public String getVideoid() {
        return videoid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public String getVideototal() {
        return videototal;
    }

    public void setVideototal(String videototal) {
        this.videototal = videototal;
    }

    public String getVideotype() {
        return videotype;
    }

    public void setVideotype(String videotype) {
        this.videotype = videotype;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    /**
     * Like every getter, it returns the stored reference directly, and because String is immutable
     * a caller cannot change the bean through the returned value.
     */
    public String getWeixintoken() {
        return weixintoken;
    }

    public void setWeixintoken(String weixintoken) {
        this.weixintoken = weixintoken;
    }
}
