/*
 * Mutable holder for the expert fields a dialog shows: realname, teachingtitle, hospital, section,
 * positionaltitle, headportrait and sex, all strings with plain getters and setters. Unlike the
 * response beans, it has no parent class and only the implicit no-arg constructor. It is filled
 * field by field, so any field left unset reads null.
 */
package com.rennorex.doctoranswer.bean;

/**
 * 弹窗中显示的专家信息
 */
public class ExpertDialogBean {
    private String realname;
    private String teachingtitle;
    private String hospital;
    private String section;
    private String positionaltitle;
    private String headportrait;
    /**
     * Kept as a string with no fixed set of values here, so display code must map whatever it
     * holds.
     */
    private String sex;

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getTeachingtitle() {
        return teachingtitle;
    }

    public void setTeachingtitle(String teachingtitle) {
        this.teachingtitle = teachingtitle;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getPositionaltitle() {
        return positionaltitle;
    }

    public void setPositionaltitle(String positionaltitle) {
        this.positionaltitle = positionaltitle;
    }

    public String getHeadportrait() {
        return headportrait;
    }

    public void setHeadportrait(String headportrait) {
        this.headportrait = headportrait;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
