/*
 * Holds one row of a video history list: an id, the video's number and display text, plus two int
 * flags for choosing and editing. Instances are built either all at once through the
 * eleven-argument constructor or empty and then filled through setters. No field is checked or
 * derived.
 */
package com.rennorex.doctoranswer.bean;

public class HistoryBean {
    private Long id;
    private int videoid;
    private String title;
    private String videotypechinese;
    private String videoduration;
    private String playcount;
    private String flowercount;
    private String time;
    private int isChoose;
    private int canEdit;
    private String videohburl;

    /**
     * Arguments are positional, and videoduration, playcount, flowercount and time are four
     * adjacent Strings, so two of them can be swapped without any compile error; the call order
     * must match the parameter list exactly.
     */
    public HistoryBean(Long id, int videoid, String title, String videotypechinese, String videoduration, String playcount, String flowercount, String time, int isChoose,int canEdit,String videohburl) {
        this.id = id;
        this.videoid = videoid;
        this.title = title;
        this.videotypechinese = videotypechinese;
        this.videoduration = videoduration;
        this.playcount = playcount;
        this.flowercount = flowercount;
        this.time = time;
        this.isChoose = isChoose;
        this.canEdit = canEdit;
        this.videohburl = videohburl;
    }

    /**
     * Leaves id null, videoid, isChoose and canEdit at 0, and every String null until setters are
     * called.
     */
    public HistoryBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getVideoid() {
        return videoid;
    }

    public void setVideoid(int videoid) {
        this.videoid = videoid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideotypechinese() {
        return videotypechinese;
    }

    public void setVideotypechinese(String videotypechinese) {
        this.videotypechinese = videotypechinese;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * isChoose and canEdit are plain ints; this class limits neither to 0 or 1, so any value set
     * is returned as is.
     */
    public int getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
    }

    public int getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(int canEdit) {
        this.canEdit = canEdit;
    }

    public String getVideohburl() {
        return videohburl;
    }

    public void setVideohburl(String videohburl) {
        this.videohburl = videohburl;
    }
}
