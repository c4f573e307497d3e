/*
 * Models one detail response as a tree of plain serializable beans: the outer entity holds a
 * timestamp string and one DataBean, and DataBean holds an expert record, two order records with
 * matching field names, two video records with matching field names, and three lists. No method
 * computes anything; each getter returns its field as stored and each setter overwrites it without
 * checks, so the tree is filled top-down by whatever populates it and read back in the same shape.
 * Nested objects and lists are shared by reference, so a change made through a getter's result is
 * seen by every holder of the entity. Fields start null, or 0 for the single long, and nearly
 * every value is text, leaving parsing and validation to callers.
 */
package com.rennorex.doctoranswer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only timestamp and data to what ResultBaseEntity declares. Neither this class nor any of
 * its nested types declares a serialVersionUID, so Java serialization derives one from each
 * class's shape. Adding, removing or retyping a field therefore changes that id, and bytes written
 * before the change fail to read back with InvalidClassException.
 */
public class QuestionnaireDetailEntity extends ResultBaseEntity implements Serializable {

    /**
     * Kept as the raw text it was set with, and nothing here parses it. Ordering two timestamps
     * needs parsing first, because String ordering goes character by character: "9" sorts after
     * "10".
     */
    private String timestamp;
    /**
     * Single root of the nested payload. It stays null until setData is called, so a chained call
     * such as getData().getExpert() throws NullPointerException on an entity whose data was never
     * filled.
     */
    private DataBean data;

    /**
     * Returns the field directly with no default, so an unset timestamp comes back as null rather
     * than as an empty string.
     */
    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Accepts any String, including null or empty text, and replaces the previous value with no
     * check on its format.
     */
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Hands out the stored DataBean itself, not a copy. Calling getData().setEndtime(x) therefore
     * changes this entity, and two callers holding the result see each other's edits.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole subtree reference in one step, so the old DataBean is no longer reachable
     * from this entity. Passing null clears every nested value at once.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static, so it can be built without an enclosing QuestionnaireDetailEntity, using
     * its implicit no-argument constructor and then its setters. Each order, video and accessory
     * field has a tiwen-prefixed twin whose class declares the same field names. Code reading the
     * payload must choose deliberately which of the two records it wants.
     */
    public static class DataBean implements Serializable {
        /**
         * End time kept as text, and it can be null or empty. The two are different: a check such
         * as getEndtime().isEmpty() throws NullPointerException on null instead of returning true.
         */
        private String endtime;
        private ExpertBean expert;
        /**
         * Holds a TiwenorderdataBean, whose amount is a String, while orderdata below holds an
         * OrderdataBean, whose amount is a long. The two classes share no supertype here, so one
         * helper method cannot accept both without an overload for each.
         */
        private TiwenorderdataBean tiwenorderdata;
        private OrderdataBean orderdata;
        /**
         * VideoBean here and TiwenvideoBean in tiwenvideo declare the same field names but are
         * unrelated classes. A value of one cannot be assigned to a field of the other, so copying
         * takes one getter and setter call per field.
         */
        private VideoBean video;
        private TiwenvideoBean tiwenvideo;
        /**
         * Declared with a wildcard element type, so reading yields Object and callers must cast
         * each element, which throws ClassCastException if the list holds another type. Nothing
         * but null can be added through this type. For Java serialization to succeed, every
         * element must itself be serializable.
         */
        private List<?> diseasedata;
        /**
         * Declared as List, an interface that is not Serializable. Writing this bean with Java
         * serialization works only when the stored list implementation is serializable, as
         * ArrayList is. A null list is kept as null, which behaves differently from an empty list
         * when iterated.
         */
        private List<AccessoryBean> accessory;
        /**
         * Kept separate from accessory even though its element class has the same eight fields.
         * Entries cannot be moved between the two lists without building a new object of the other
         * class for each one.
         */
        private List<TiwenaccessoryBean> tiwenaccessory;

        public String getEndtime() {
            return endtime;
        }

        /**
         * Stores the text as given, with no format check. A later getEndtime returns exactly this
         * value, including null.
         */
        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        /**
         * Returns the shared ExpertBean reference, or null when no expert was set. Chained calls
         * such as getExpert().getExpertname() need a null check first.
         */
        public ExpertBean getExpert() {
            return expert;
        }

        /**
         * Stores the caller's object itself, so later edits the caller makes to that ExpertBean
         * show up here without another set call.
         */
        public void setExpert(ExpertBean expert) {
            this.expert = expert;
        }

        /**
         * Returns the tiwen-side order record, which is independent of getOrderdata. Nothing here
         * keeps the two records consistent, so writing through one and reading the other returns
         * the other's old values.
         */
        public TiwenorderdataBean getTiwenorderdata() {
            return tiwenorderdata;
        }

        /**
         * Replaces only the tiwen-side order reference; orderdata is left as it was.
         */
        public void setTiwenorderdata(TiwenorderdataBean tiwenorderdata) {
            this.tiwenorderdata = tiwenorderdata;
        }

        /**
         * Returns the other order record, whose getAmount yields a primitive long rather than
         * text.
         */
        public OrderdataBean getOrderdata() {
            return orderdata;
        }

        /**
         * Stores the OrderdataBean reference as passed. A null argument makes later getOrderdata
         * calls return null.
         */
        public void setOrderdata(OrderdataBean orderdata) {
            this.orderdata = orderdata;
        }

        public VideoBean getVideo() {
            return video;
        }

        /**
         * Keeps the reference passed in, so video and tiwenvideo can point to the same object or
         * to different ones, depending on the caller.
         */
        public void setVideo(VideoBean video) {
            this.video = video;
        }

        /**
         * Returns the tiwen-side video record. It is set separately, so it may be null even when
         * getVideo is not.
         */
        public TiwenvideoBean getTiwenvideo() {
            return tiwenvideo;
        }

        public void setTiwenvideo(TiwenvideoBean tiwenvideo) {
            this.tiwenvideo = tiwenvideo;
        }

        /**
         * Returns the wildcard list unchanged. A for-each loop over it must use Object as the
         * element type, as in for (Object o : getDiseasedata()).
         */
        public List<?> getDiseasedata() {
            return diseasedata;
        }

        /**
         * Accepts a list of any element type, such as List<String> or List<Integer>, because
         * List<?> is a supertype of every parameterized List. The element type is not recorded, so
         * callers reading the list back must know what was stored.
         */
        public void setDiseasedata(List<?> diseasedata) {
            this.diseasedata = diseasedata;
        }

        /**
         * Returns the stored list itself, so adding to or clearing the result changes this bean.
         * It returns null when the list was never set, so iteration needs a null check to avoid
         * NullPointerException.
         */
        public List<AccessoryBean> getAccessory() {
            return accessory;
        }

        /**
         * Keeps the reference passed in, so a caller that later modifies its own list also changes
         * this bean's contents. Passing a new list keeps the two apart.
         */
        public void setAccessory(List<AccessoryBean> accessory) {
            this.accessory = accessory;
        }

        /**
         * Follows the same sharing rules as getAccessory, for the separate tiwen-side list.
         */
        public List<TiwenaccessoryBean> getTiwenaccessory() {
            return tiwenaccessory;
        }

        /**
         * Replaces only the tiwen-side list; the accessory list is left untouched.
         */
        public void setTiwenaccessory(List<TiwenaccessoryBean> tiwenaccessory) {
            this.tiwenaccessory = tiwenaccessory;
        }

        /**
         * Flat expert record of thirty-nine String fields, each with a getter and a setter.
         * Counts, money, dates and flags are all kept as text, so numeric or date use needs
         * parsing, and parsing an unset field fails because it is null.
         */
        public static class ExpertBean implements Serializable {
            /**
             * Counts such as this one are text. Integer.parseInt("12") gives 12, while parseInt on
             * null or on an empty string throws NumberFormatException, so callers must guard
             * before converting.
             */
            private String givecount;
            private String datastatus;
            private String address;
            private String inviteid;
            private String invitenum;
            private String deleteflag;
            private String inputtime;
            private String updatetime;
            private String birthday;
            private String experthburl;
            private String videocount;
            private String pyjianma;
            private String headportrait;
            private String goodatdisease;
            private String renzhengvideoid;
            private String email;
            private String expertname;
            private String attentioncount;
            private String statistime;
            private String yscertificationid;
            private String administrativetitles;
            private String updateuserid;
            /**
             * Unlike its neighbours, this name has a capital I, and the accessors
             * getJpushregistrationId and setJpushregistrationId match it. Any mapping by field or
             * property name must use this exact spelling and case, or the value is silently left
             * unset.
             */
            private String jpushregistrationId;
            private String idnumber;
            private String password;
            private String videofenxianghburl;
            private String technicaltitles;
            private String id;
            private String sex;
            private String applystatus;
            private String giftcount;
            private String paydayquestion;
            private String inputuserid;
            private String teachingjobtitle;
            private String thehospital;
            private String thedepartment;
            private String experthtmlurl;
            private String cellphone;
            /**
             * Money kept as text. For exact arithmetic, new BigDecimal("12.50") keeps the two
             * decimal places, whereas Double.parseDouble brings in binary rounding. A null value
             * makes the BigDecimal constructor throw NullPointerException.
             */
            private String twmoney;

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

            /**
             * Status kept as text. Compare it with equals, calling equals on the known constant so
             * that a null field gives false instead of NullPointerException; == compares
             * references and can be false for equal text.
             */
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

            /**
             * Kept as text like datastatus, so the same equals-with-constant comparison rule
             * applies.
             */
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

            /**
             * Returned as text. Integer.parseInt("37") gives 37, but a value above 2147483647
             * makes int parsing throw NumberFormatException, and only Long.parseLong handles such
             * larger counts.
             */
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

            /**
             * Kept as text, so ordering such values with compareTo goes character by character.
             * That matches time order only when every value uses the same fixed-width layout.
             */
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

            /**
             * Returns the money text exactly as set, so a value such as "12.5" and one such as
             * "12.50" are unequal as Strings even though they compare equal as BigDecimal with
             * compareTo.
             */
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

            /**
             * Kept as text with no date type. Any calculation from it must first parse it with a
             * pattern that matches the stored layout, and a mismatching pattern makes the parse
             * throw.
             */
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

            public String getJpushregistrationId() {
                return jpushregistrationId;
            }

            public void setJpushregistrationId(String jpushregistrationId) {
                this.jpushregistrationId = jpushregistrationId;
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

            /**
             * A flag kept as String rather than boolean, so there is no false default. An unset
             * flag reads as null, and code that tests it must decide how null is treated.
             */
            public String getDeleteflag() {
                return deleteflag;
            }

            public void setDeleteflag(String deleteflag) {
                this.deleteflag = deleteflag;
            }
        }

        /**
         * Order record of forty-four String fields whose names match OrderdataBean's. The only
         * difference in type is amount, which is text here.
         */
        public static class TiwenorderdataBean implements Serializable {
            private String realname;
            private String wanjudesc;
            private String zddisease;
            private String inputuserid;
            private String answershenhedesc;
            private String deleteflag;
            private String bingling;
            private String inputtime;
            private String paytype;
            private String updatetime;
            private String useridgotostatus;
            private String answershenhetime;
            private String updateuserid;
            private String age;
            /**
             * Text here but long in OrderdataBean. Copying across needs Long.parseLong("150"),
             * which gives 150. Text such as "150.00", or null, throws NumberFormatException
             * instead, so decimal text cannot be moved into the long field as it is.
             */
            private String amount;
            private String sex;
            private String id;
            private String iscomment;
            private String tiwendesc;
            private String answertime;
            private String orderstatus;
            /**
             * Holds an id as text. Nothing here ties it to the id of the video or tiwenvideo
             * record in DataBean, so any match has to be checked by the caller.
             */
            private String videoid;
            /**
             * Money text like amount and shijiamount, so summing them means converting each one
             * first: new BigDecimal("10.00").add(new BigDecimal("2.50")) gives 12.50.
             */
            private String backmoney;
            private String answershenheuserid;
            private String orderid;
            private String diseaseid;
            private String isexpertwanju;
            /**
             * Text id; nothing in these classes checks it against getId of the ExpertBean held by
             * DataBean.
             */
            private String expertid;
            private String jfdknum;
            private String shijiamount;
            private String payouttime;
            private String gotoxianchang;
            private String asknum;
            private String jiuzhentime;
            private String userid;
            private String tiwenshenhetime;
            private String backstatus;
            private String tiwenshenhedesc;
            private String tiwenshenheuserid;
            private String parentid;
            private String jiezhitime;
            private String paystatus;
            private String backtype;
            private String servicetype;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentid() {
                return parentid;
            }

            public void setParentid(String parentid) {
                this.parentid = parentid;
            }

            public String getOrderid() {
                return orderid;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }

            /**
             * Returns the text as set, so callers needing a number must parse it. A null result
             * means setAmount was never called or was called with null.
             */
            public String getAmount() {
                return amount;
            }

            /**
             * Accepts any text, including values that are not numbers. Any error surfaces only
             * when some caller later parses the value.
             */
            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public String getDiseaseid() {
                return diseaseid;
            }

            public void setDiseaseid(String diseaseid) {
                this.diseaseid = diseaseid;
            }

            public String getBingling() {
                return bingling;
            }

            public void setBingling(String bingling) {
                this.bingling = bingling;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getTiwendesc() {
                return tiwendesc;
            }

            public void setTiwendesc(String tiwendesc) {
                this.tiwendesc = tiwendesc;
            }

            public String getPaytype() {
                return paytype;
            }

            public void setPaytype(String paytype) {
                this.paytype = paytype;
            }

            public String getShijiamount() {
                return shijiamount;
            }

            public void setShijiamount(String shijiamount) {
                this.shijiamount = shijiamount;
            }

            public String getJfdknum() {
                return jfdknum;
            }

            public void setJfdknum(String jfdknum) {
                this.jfdknum = jfdknum;
            }

            public String getAsknum() {
                return asknum;
            }

            public void setAsknum(String asknum) {
                this.asknum = asknum;
            }

            public String getPaystatus() {
                return paystatus;
            }

            public void setPaystatus(String paystatus) {
                this.paystatus = paystatus;
            }

            public String getPayouttime() {
                return payouttime;
            }

            public void setPayouttime(String payouttime) {
                this.payouttime = payouttime;
            }

            public String getBackmoney() {
                return backmoney;
            }

            public void setBackmoney(String backmoney) {
                this.backmoney = backmoney;
            }

            public String getBackstatus() {
                return backstatus;
            }

            public void setBackstatus(String backstatus) {
                this.backstatus = backstatus;
            }

            public String getBacktype() {
                return backtype;
            }

            public void setBacktype(String backtype) {
                this.backtype = backtype;
            }

            public String getServicetype() {
                return servicetype;
            }

            public void setServicetype(String servicetype) {
                this.servicetype = servicetype;
            }

            /**
             * Status kept as text. Compare it with equals, putting the known constant first, so a
             * null field yields false rather than NullPointerException.
             */
            public String getOrderstatus() {
                return orderstatus;
            }

            public void setOrderstatus(String orderstatus) {
                this.orderstatus = orderstatus;
            }

            public String getIsexpertwanju() {
                return isexpertwanju;
            }

            public void setIsexpertwanju(String isexpertwanju) {
                this.isexpertwanju = isexpertwanju;
            }

            public String getWanjudesc() {
                return wanjudesc;
            }

            public void setWanjudesc(String wanjudesc) {
                this.wanjudesc = wanjudesc;
            }

            public String getGotoxianchang() {
                return gotoxianchang;
            }

            public void setGotoxianchang(String gotoxianchang) {
                this.gotoxianchang = gotoxianchang;
            }

            public String getJiuzhentime() {
                return jiuzhentime;
            }

            public void setJiuzhentime(String jiuzhentime) {
                this.jiuzhentime = jiuzhentime;
            }

            public String getUseridgotostatus() {
                return useridgotostatus;
            }

            public void setUseridgotostatus(String useridgotostatus) {
                this.useridgotostatus = useridgotostatus;
            }

            public String getIscomment() {
                return iscomment;
            }

            public void setIscomment(String iscomment) {
                this.iscomment = iscomment;
            }

            public String getTiwenshenheuserid() {
                return tiwenshenheuserid;
            }

            public void setTiwenshenheuserid(String tiwenshenheuserid) {
                this.tiwenshenheuserid = tiwenshenheuserid;
            }

            public String getTiwenshenhetime() {
                return tiwenshenhetime;
            }

            public void setTiwenshenhetime(String tiwenshenhetime) {
                this.tiwenshenhetime = tiwenshenhetime;
            }

            public String getTiwenshenhedesc() {
                return tiwenshenhedesc;
            }

            public void setTiwenshenhedesc(String tiwenshenhedesc) {
                this.tiwenshenhedesc = tiwenshenhedesc;
            }

            public String getAnswershenheuserid() {
                return answershenheuserid;
            }

            public void setAnswershenheuserid(String answershenheuserid) {
                this.answershenheuserid = answershenheuserid;
            }

            public String getAnswershenhetime() {
                return answershenhetime;
            }

            public void setAnswershenhetime(String answershenhetime) {
                this.answershenhetime = answershenhetime;
            }

            public String getAnswershenhedesc() {
                return answershenhedesc;
            }

            public void setAnswershenhedesc(String answershenhedesc) {
                this.answershenhedesc = answershenhedesc;
            }

            public String getVideoid() {
                return videoid;
            }

            public void setVideoid(String videoid) {
                this.videoid = videoid;
            }

            public String getExpertid() {
                return expertid;
            }

            public void setExpertid(String expertid) {
                this.expertid = expertid;
            }

            public String getJiezhitime() {
                return jiezhitime;
            }

            public void setJiezhitime(String jiezhitime) {
                this.jiezhitime = jiezhitime;
            }

            public String getAnswertime() {
                return answertime;
            }

            public void setAnswertime(String answertime) {
                this.answertime = answertime;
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

            /**
             * Returns the stored text unchanged; it may be null or empty, and those two cases
             * differ for checks such as isEmpty.
             */
            public String getZddisease() {
                return zddisease;
            }

            public void setZddisease(String zddisease) {
                this.zddisease = zddisease;
            }
        }

        /**
         * Has the same forty-four field names as TiwenorderdataBean, but amount is a primitive
         * long, so this class cannot hold an absent or a decimal amount. The two classes are
         * separate, and neither extends the other.
         */
        public static class OrderdataBean implements Serializable {
            /**
             * A primitive long, so it starts at 0 rather than null, and a bean whose amount was
             * never set looks the same as one set to 0. It tops out at 9223372036854775807 and
             * holds no fractions: a cast such as (long) 12.5 gives 12.
             */
            private long amount;
            private String realname;
            private String wanjudesc;
            private String zddisease;
            private String inputuserid;
            private String answershenhedesc;
            private String deleteflag;
            private String bingling;
            private String inputtime;
            private String paytype;
            private String updatetime;
            private String useridgotostatus;
            private String answershenhetime;
            private String updateuserid;
            private String age;
            private String sex;
            private String id;
            private String iscomment;
            private String tiwendesc;
            private String answertime;
            private String orderstatus;
            private String videoid;
            private String backmoney;
            private String answershenheuserid;
            private String orderid;
            private String diseaseid;
            private String isexpertwanju;
            private String expertid;
            private String jfdknum;
            private String shijiamount;
            private String payouttime;
            private String gotoxianchang;
            private String asknum;
            private String jiuzhentime;
            private String userid;
            private String tiwenshenhetime;
            private String backstatus;
            private String tiwenshenhedesc;
            private String tiwenshenheuserid;
            private String parentid;
            private String jiezhitime;
            private String paystatus;
            private String backtype;
            private String servicetype;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParentid() {
                return parentid;
            }

            public void setParentid(String parentid) {
                this.parentid = parentid;
            }

            public String getOrderid() {
                return orderid;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }

            /**
             * Returns the primitive directly, so, unlike the String getters around it, it never
             * returns null and needs no null check.
             */
            public long getAmount() {
                return amount;
            }

            /**
             * Takes a primitive long. Passing a null Long throws NullPointerException during
             * unboxing before the setter body runs, and text has to be converted first:
             * Long.parseLong("150") gives 150.
             */
            public void setAmount(long amount) {
                this.amount = amount;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public String getDiseaseid() {
                return diseaseid;
            }

            public void setDiseaseid(String diseaseid) {
                this.diseaseid = diseaseid;
            }

            public String getBingling() {
                return bingling;
            }

            public void setBingling(String bingling) {
                this.bingling = bingling;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getTiwendesc() {
                return tiwendesc;
            }

            public void setTiwendesc(String tiwendesc) {
                this.tiwendesc = tiwendesc;
            }

            public String getPaytype() {
                return paytype;
            }

            public void setPaytype(String paytype) {
                this.paytype = paytype;
            }

            /**
             * Still text, even though amount in the same class is a long, so arithmetic between
             * the two needs conversion. With amount 150, getAmount() - Long.parseLong("30") gives
             * 120.
             */
            public String getShijiamount() {
                return shijiamount;
            }

            public void setShijiamount(String shijiamount) {
                this.shijiamount = shijiamount;
            }

            public String getJfdknum() {
                return jfdknum;
            }

            public void setJfdknum(String jfdknum) {
                this.jfdknum = jfdknum;
            }

            public String getAsknum() {
                return asknum;
            }

            public void setAsknum(String asknum) {
                this.asknum = asknum;
            }

            public String getPaystatus() {
                return paystatus;
            }

            public void setPaystatus(String paystatus) {
                this.paystatus = paystatus;
            }

            public String getPayouttime() {
                return payouttime;
            }

            public void setPayouttime(String payouttime) {
                this.payouttime = payouttime;
            }

            public String getBackmoney() {
                return backmoney;
            }

            public void setBackmoney(String backmoney) {
                this.backmoney = backmoney;
            }

            public String getBackstatus() {
                return backstatus;
            }

            public void setBackstatus(String backstatus) {
                this.backstatus = backstatus;
            }

            public String getBacktype() {
                return backtype;
            }

            public void setBacktype(String backtype) {
                this.backtype = backtype;
            }

            public String getServicetype() {
                return servicetype;
            }

            public void setServicetype(String servicetype) {
                this.servicetype = servicetype;
            }

            public String getOrderstatus() {
                return orderstatus;
            }

            public void setOrderstatus(String orderstatus) {
                this.orderstatus = orderstatus;
            }

            public String getIsexpertwanju() {
                return isexpertwanju;
            }

            public void setIsexpertwanju(String isexpertwanju) {
                this.isexpertwanju = isexpertwanju;
            }

            public String getWanjudesc() {
                return wanjudesc;
            }

            public void setWanjudesc(String wanjudesc) {
                this.wanjudesc = wanjudesc;
            }

            public String getGotoxianchang() {
                return gotoxianchang;
            }

            public void setGotoxianchang(String gotoxianchang) {
                this.gotoxianchang = gotoxianchang;
            }

            public String getJiuzhentime() {
                return jiuzhentime;
            }

            public void setJiuzhentime(String jiuzhentime) {
                this.jiuzhentime = jiuzhentime;
            }

            public String getUseridgotostatus() {
                return useridgotostatus;
            }

            public void setUseridgotostatus(String useridgotostatus) {
                this.useridgotostatus = useridgotostatus;
            }

            public String getIscomment() {
                return iscomment;
            }

            public void setIscomment(String iscomment) {
                this.iscomment = iscomment;
            }

            public String getTiwenshenheuserid() {
                return tiwenshenheuserid;
            }

            public void setTiwenshenheuserid(String tiwenshenheuserid) {
                this.tiwenshenheuserid = tiwenshenheuserid;
            }

            public String getTiwenshenhetime() {
                return tiwenshenhetime;
            }

            public void setTiwenshenhetime(String tiwenshenhetime) {
                this.tiwenshenhetime = tiwenshenhetime;
            }

            public String getTiwenshenhedesc() {
                return tiwenshenhedesc;
            }

            public void setTiwenshenhedesc(String tiwenshenhedesc) {
                this.tiwenshenhedesc = tiwenshenhedesc;
            }

            public String getAnswershenheuserid() {
                return answershenheuserid;
            }

            public void setAnswershenheuserid(String answershenheuserid) {
                this.answershenheuserid = answershenheuserid;
            }

            public String getAnswershenhetime() {
                return answershenhetime;
            }

            public void setAnswershenhetime(String answershenhetime) {
                this.answershenhetime = answershenhetime;
            }

            public String getAnswershenhedesc() {
                return answershenhedesc;
            }

            public void setAnswershenhedesc(String answershenhedesc) {
                this.answershenhedesc = answershenhedesc;
            }

            public String getVideoid() {
                return videoid;
            }

            public void setVideoid(String videoid) {
                this.videoid = videoid;
            }

            public String getExpertid() {
                return expertid;
            }

            public void setExpertid(String expertid) {
                this.expertid = expertid;
            }

            public String getJiezhitime() {
                return jiezhitime;
            }

            public void setJiezhitime(String jiezhitime) {
                this.jiezhitime = jiezhitime;
            }

            public String getAnswertime() {
                return answertime;
            }

            public void setAnswertime(String answertime) {
                this.answertime = answertime;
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

            public String getZddisease() {
                return zddisease;
            }

            public void setZddisease(String zddisease) {
                this.zddisease = zddisease;
            }
        }

        /**
         * Video record of twenty-six String fields whose names match TiwenvideoBean's. Play
         * counts, durations, amounts and display order are all kept as text.
         */
        public static class VideoBean implements Serializable {
            private String displayorder;
            private String id;
            private String playcount;
            private String videoplayurl;
            private String videojianjie;
            private String flowercount;
            private String inputtime;
            private String updatetime;
            private String jiemumingcheng;
            private String jiemubiaoti;
            /**
             * Text amount. new BigDecimal("") throws NumberFormatException and a null value throws
             * NullPointerException, so callers decide how an unset amount is handled.
             */
            private String payamount;
            /**
             * Duration kept as text, in whatever format the setter was given; nothing here
             * converts or checks it.
             */
            private String videoduration;
            private String headline;
            private String jiemubochutime;
            private String videosource;
            private String updateuserid;
            private String videotype;
            private String videohburl;
            private String jiemuurl;
            private String videolabel;
            /**
             * Kept with exactly this spelling, which the accessors getHtmvideolurl and
             * setHtmvideolurl match. Renaming the field without the accessors, or the accessors
             * without the field, breaks mapping by name.
             */
            private String htmvideolurl;
            /**
             * A flag kept as text, so a check must compare strings. Any value other than the one
             * compared against, null included, takes the other branch.
             */
            private String homepageshowflag;
            private String videosmallpicture;
            private String deleteflag;
            private String inputuserid;
            private String wailianurl;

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

            /**
             * Returns text. A count such as "3000000000" exceeds Integer.MAX_VALUE, so
             * Integer.parseInt throws NumberFormatException on it while Long.parseLong returns
             * 3000000000.
             */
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

            /**
             * Returns text, so sorting records by it with String comparison puts "10" before "9".
             * Parsing to a number first gives the order 9, then 10.
             */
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

        /**
         * Separate class whose twenty-six fields and accessors match VideoBean's name for name. An
         * edit to one of the two classes does not carry over to the other, so changes must be made
         * in both to keep them alike.
         */
        public static class TiwenvideoBean implements Serializable {
            private String displayorder;
            private String id;
            private String playcount;
            private String videoplayurl;
            private String videojianjie;
            private String flowercount;
            private String inputtime;
            private String updatetime;
            private String jiemumingcheng;
            private String jiemubiaoti;
            private String payamount;
            private String videoduration;
            private String headline;
            private String jiemubochutime;
            private String videosource;
            private String updateuserid;
            private String videotype;
            private String videohburl;
            private String jiemuurl;
            private String videolabel;
            private String htmvideolurl;
            private String homepageshowflag;
            private String videosmallpicture;
            private String deleteflag;
            private String inputuserid;
            private String wailianurl;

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

            /**
             * Returns the text as stored, with no check that it is well formed. Building a
             * java.net.URI from malformed text throws URISyntaxException.
             */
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

        /**
         * Eight String fields for one list entry. DataBean holds these in a list, so one payload
         * can carry zero, one or many entries, and duplicates are not filtered.
         */
        public static class AccessoryBean implements Serializable {
            private String deleteflag;
            /**
             * Stored as text with no validation, so an entry can exist in the list while this
             * value is null or empty.
             */
            private String fujianurl;
            private String inputtime;
            private String inputuserid;
            /**
             * Carries its own orderid text. Nothing here checks that it equals the orderid of
             * either order bean in DataBean.
             */
            private String orderid;
            private String updatetime;
            private String updateuserid;
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrderid() {
                return orderid;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }

            /**
             * Returns the stored text unchanged, so callers that open or display it must handle
             * null themselves.
             */
            public String getFujianurl() {
                return fujianurl;
            }

            public void setFujianurl(String fujianurl) {
                this.fujianurl = fujianurl;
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
        }

        /**
         * Declares the same eight fields as AccessoryBean but is an unrelated class, so an entry
         * from one list cannot be added to the other list.
         */
        public static class TiwenaccessoryBean implements Serializable {
            private String deleteflag;
            private String fujianurl;
            private String inputtime;
            private String inputuserid;
            private String orderid;
            private String updatetime;
            private String updateuserid;
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Returns the stored text. It is matched against nothing else in the payload, just
             * like AccessoryBean's orderid.
             */
            public String getOrderid() {
                return orderid;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }

            public String getFujianurl() {
                return fujianurl;
            }

            public void setFujianurl(String fujianurl) {
                this.fujianurl = fujianurl;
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
        }
    }
}
