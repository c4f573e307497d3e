/*
 * Immutable pair of channel id and name, set once in the constructor and read through getters.
 */
package com.rennorex.doctoranswer.bean;

/**
 * 首页频道标签：频道id和名称
 */
public class HomeIndexData {
    private String id;
    private String name;

    public HomeIndexData(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
