/*
 * Serializable holder for five values, age, illage, sex, illname and a Long id, with a full
 * constructor and an empty one that leaves every field null.
 */
package com.rennorex.doctoranswer.bean;

import java.io.Serializable;

public class QuestionPerInfor implements Serializable {
    private String age;
    private String illage;
    private String sex;
    private String illname;
    /**
     * A boxed Long, so it may be null, as it is after the empty constructor.
     */
    private Long id;

    /**
     * Parameters run id, illname, sex, illage, age, the reverse of the field order. All but id are
     * Strings, so a swap compiles silently: new QuestionPerInfor(1L, "a", "b", "3", "40") sets
     * illage to "3" and age to "40".
     */
    public QuestionPerInfor(Long id, String illname, String sex, String illage,
            String age) {
        this.id = id;
        this.illname = illname;
        this.sex = sex;
        this.illage = illage;
        this.age = age;
    }

    public QuestionPerInfor() {
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getIllage() {
        return illage;
    }

    public void setIllage(String illage) {
        this.illage = illage;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIllname() {
        return illname;
    }

    public void setIllname(String illname) {
        this.illname = illname;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    
}
