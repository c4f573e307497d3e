/*
 * Holds one video entry as ten text fields, set together through a single constructor and
 * changeable afterward through setters. It extends nothing and has no logic of its own.
 */
package com.rennorex.doctoranswer.bean;

public class ExpertVideoListBean {
    private String v_id;
    private String v_title;
    private String image_url;
    private String channelid;
    private String duration;
    private String playcount;
    private String flowercount;
    private String recommend;
    private String videotype;
    /**
     * Stored alongside v_id with no link checked here, so nothing ties the two values together
     * beyond being in the same object.
     */
    private String exp_id;

    /**
     * Because this constructor is declared, Java supplies no no-argument one, so every instance
     * needs all ten values. All parameters are Strings, so passing them in the wrong order still
     * compiles; swapping duration and playcount silently puts the count into duration. Nulls are
     * accepted for any argument.
     */
    public ExpertVideoListBean(String v_id, String v_title, String image_url, String channelid, String duration, String playcount, String flowercount, String recommend, String videotype, String exp_id) {
        this.v_id = v_id;
        this.v_title = v_title;
        this.image_url = image_url;
        this.channelid = channelid;
        this.duration = duration;
        this.playcount = playcount;
        this.flowercount = flowercount;
        this.recommend = recommend;
        this.videotype = videotype;
        this.exp_id = exp_id;
    }


    public String getV_id() {
        return v_id;
    }

    public void setV_id(String v_id) {
        this.v_id = v_id;
    }

    public String getV_title() {
        return v_title;
    }

    public void setV_title(String v_title) {
        this.v_title = v_title;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getChannelid() {
        return channelid;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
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

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getVideotype() {
        return videotype;
    }

    public void setVideotype(String videotype) {
        this.videotype = videotype;
    }

    public String getExp_id() {
        return exp_id;
    }

    /**
     * As with every setter in this class, the value is stored without checks, so a null or
     * malformed exp_id passes straight through.
     */
    public void setExp_id(String exp_id) {
        this.exp_id = exp_id;
    }
}
