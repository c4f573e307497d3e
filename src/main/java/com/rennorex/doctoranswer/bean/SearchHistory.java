/*
 * Mutable search history record with a nullable Long id and the query text, built either empty and
 * filled by setters or with both values at once.
 */
package com.rennorex.doctoranswer.bean;

public class SearchHistory {
    private Long id;
    private String history;

    public SearchHistory(Long id, String history) {
        this.id = id;
        this.history = history;
    }

    public SearchHistory() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHistory() {
        return history;
    }

    public void setHistory(String history) {
        this.history = history;
    }
}
