/*
 * Minimal mutable record of a Long id and a name string. It has an all-field constructor, plus a
 * no-arg one for building it empty and filling it through setters. It is not a response type.
 */
package com.rennorex.doctoranswer.bean;

public class ExpertInfoDaoEntity {
    private Long id;
    private String name;

    public ExpertInfoDaoEntity(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public ExpertInfoDaoEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
