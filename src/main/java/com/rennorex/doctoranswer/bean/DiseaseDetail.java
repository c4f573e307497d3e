/*
 * Plain mutable record pairing a disease with its body part: a Long id plus diseaseid,
 * diseasename, bodypart and bodypartId strings. It can be built with the all-field constructor, or
 * with the no-arg constructor and then filled through setters. It does not extend
 * ResultBaseEntity, so it is not a response type.
 */
package com.rennorex.doctoranswer.bean;

public class DiseaseDetail {
    /**
     * Boxed Long, so a record built with the no-arg constructor holds null here rather than 0.
     */
    private Long id;
    private String diseaseid;
    private String diseasename;
    private String bodypart;
    private String bodypartId;

    public DiseaseDetail(Long id, String diseaseid, String diseasename, String bodypart, String bodypartId) {
        this.id = id;
        this.diseaseid = diseaseid;
        this.diseasename = diseasename;
        this.bodypart = bodypart;
        this.bodypartId = bodypartId;
    }

    public DiseaseDetail() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDiseaseid() {
        return diseaseid;
    }

    public void setDiseaseid(String diseaseid) {
        this.diseaseid = diseaseid;
    }

    public String getDiseasename() {
        return diseasename;
    }

    public void setDiseasename(String diseasename) {
        this.diseasename = diseasename;
    }

    public String getBodypart() {
        return bodypart;
    }

    public void setBodypart(String bodypart) {
        this.bodypart = bodypart;
    }

    public String getBodypartId() {
        return bodypartId;
    }

    public void setBodypartId(String bodypartId) {
        this.bodypartId = bodypartId;
    }
}
