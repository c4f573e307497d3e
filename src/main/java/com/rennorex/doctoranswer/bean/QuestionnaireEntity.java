/*
 * Holds one page of row records as a tree of plain beans. The outer entity carries a timestamp and
 * a DataBean. The DataBean wraps one QuestionnairedataBean, which holds paging text and a list of
 * RowsBean. Nothing here parses, validates, copies or converts: each getter returns what its
 * setter last stored, or null (0 for amount) if it was never set. Readers walk
 * getData().getQuestionnairedata().getRows() and must null-check each step, because a level whose
 * setter never ran leaves everything below it unreachable.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * Adds a timestamp and a data subtree to whatever ResultBaseEntity supplies; no inherited member
 * is touched here.
 */
public class QuestionnaireEntity extends ResultBaseEntity {

    /**
     * Kept as text with no enforced format, so comparing two values orders them by characters
     * unless the caller parses them first.
     */
    private String timestamp;
    /**
     * Null until setData is called; callers must check it before calling getQuestionnairedata.
     */
    private DataBean data;

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Stores the text as given; an empty string and null both pass through unchanged.
     */
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Returns the same DataBean instance on each call, so edits made through it change this
     * entity.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Single-field wrapper that only adds one nesting level between the envelope and the paging
     * bean; it keeps the reference it is given without copying.
     */
    public static class DataBean {

        private QuestionnairedataBean questionnairedata;

        public QuestionnairedataBean getQuestionnairedata() {
            return questionnairedata;
        }

        public void setQuestionnairedata(QuestionnairedataBean questionnairedata) {
            this.questionnairedata = questionnairedata;
        }

        /**
         * Paging envelope: three text values describing the page plus the row list for that page.
         * The values are not checked against each other, so rows.size() need not equal pageSize.
         */
        public static class QuestionnairedataBean {

            /**
             * total, pageSize and pageNum are Strings, so any arithmetic needs Integer.parseInt by
             * the caller. That call throws NumberFormatException on null or non-digit text, while
             * "10" parses to 10.
             */
            private String total;
            private String pageSize;
            private String pageNum;
            /**
             * Null until setRows runs, so iteration needs a null check; an empty list simply
             * yields no rows.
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
             * Returns the stored list itself, not a copy, so adding or removing through the result
             * changes this bean's rows.
             */
            public List<RowsBean> getRows() {
                return rows;
            }

            /**
             * Keeps the caller's list reference, so later changes the caller makes to that list
             * show up here too.
             */
            public void setRows(List<RowsBean> rows) {
                this.rows = rows;
            }

            /**
             * One row of the page with forty-four fields, all String except amount. Each accessor
             * pair only stores and returns its field with no conversion, so the format of every
             * value is set by whatever fills the bean.
             */
            public static class RowsBean {

                /**
                 * id and parentid are plain text; nothing here links a row to its parent, so any
                 * tree built from parentid is the caller's work.
                 */
                private String id;
                private String parentid;
                private String orderid;
                /**
                 * The only primitive in the row. It defaults to 0 when never set, so a missing
                 * value cannot be told apart from a real zero, whereas the String fields stay
                 * null.
                 */
                private long amount;
                private String userid;
                private String diseaseid;
                private String bingling;
                private String realname;
                private String sex;
                private String age;
                private String tiwendesc;
                private String paytype;
                /**
                 * Held as String while amount is a long, so comparing the two needs a conversion
                 * first. For example, amount 50 and shijiamount "50" are not equal until one is
                 * converted.
                 */
                private String shijiamount;
                private String jfdknum;
                private String asknum;
                /**
                 * Status and flag fields such as paystatus, backstatus, orderstatus and deleteflag
                 * are Strings. Checks on them must use equals rather than ==, and a null value
                 * cannot be the receiver of that call.
                 */
                private String paystatus;
                /**
                 * This and the other time fields are text with no enforced format, so sorting rows
                 * by them sorts characters.
                 */
                private String payouttime;
                private String backmoney;
                private String backstatus;
                private String backtype;
                private String servicetype;
                private String orderstatus;
                private String isexpertwanju;
                private String wanjudesc;
                private String gotoxianchang;
                private String jiuzhentime;
                private String useridgotostatus;
                private String iscomment;
                private String tiwenshenheuserid;
                private String tiwenshenhetime;
                private String tiwenshenhedesc;
                private String answershenheuserid;
                private String answershenhetime;
                private String answershenhedesc;
                /**
                 * videoid and expertid are ids stored as text; nothing in this bean resolves them
                 * to other objects.
                 */
                private String videoid;
                private String expertid;
                private String jiezhitime;
                private String answertime;
                private String inputtime;
                private String inputuserid;
                private String updatetime;
                private String updateuserid;
                private String deleteflag;
                private String zddisease;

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
                 * Never null; returns 0 for an amount that was never set.
                 */
                public long getAmount() {
                    return amount;
                }

                /**
                 * Accepts any long, negatives included; no range check happens here.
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
        }
    }
}
