/*
 * Holds a sub-question's description and attached file paths and renders them as JSON-shaped text
 * by hand. The description goes through Gson so it is quoted and escaped, while the paths are
 * joined by listToString.
 */
package com.rennorex.doctoranswer.bean;

import com.google.gson.Gson;

import java.util.List;

public class SubQEntity {

    private String questiondesc;
    private List<String> filepath;

    public String getQuestiondesc() {
        return questiondesc;
    }

    public void setQuestiondesc(String questiondesc) {
        this.questiondesc = questiondesc;
    }

    public List<String> getFilepath() {
        return filepath;
    }

    public void setFilepath(List<String> filepath) {
        this.filepath = filepath;
    }

    /**
     * A null or empty filepath becomes []; for example questiondesc "q" with paths a and b gives
     * {"questiondesc":"q","filepath":["a","b"]}.
     */
    @Override
    public String toString() {

        if(filepath != null && filepath.size() > 0) {
            return "{\"questiondesc\":" + new Gson().toJson(questiondesc) + ",\"filepath\":"+listToString(filepath) +"}";
        }
        else {
                return "{\"questiondesc\":" +  new Gson().toJson(questiondesc) + ",\"filepath\":[]}";
        }
    }

    /**
     * Wraps each path in double quotes as it stands and separates them with commas; it returns
     * null for a null list, which toString never passes.
     */
    private String listToString(List<String> stringList) {

        if (stringList == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        // flag turns true after the first element, so commas are placed only between elements.
        boolean flag = false;
        result.append("[");
        for (String string : stringList) {
            if (flag) {
                result.append(",");
            }else {
                flag = true;
            }
            result.append("\""+string +"\"");
        }
        result.append("]");

        return result.toString();
    }
}
