/*
 * Holds one questionnaire question (its description, a list of file paths and a list of topics,
 * each with answers) and renders it as JSON-shaped text by hand in toString. The outer toString
 * passes questiondesc through Gson so it is quoted and escaped, builds the path array with
 * listToString, and hands the data list to List.toString. List.toString in turn calls
 * DataBean.toString and AnswerBean.toString on each element. The nested toString methods build
 * their text by plain string concatenation.
 */
package com.rennorex.doctoranswer.bean;

import com.google.gson.Gson;

import java.util.List;

public class QuestionnairedataEntitiy {

    private String questiondesc;
    private List<String> filepath;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A null or empty filepath is written as [], and a null data list as an empty string ""
     * instead of an array; Gson writes a null questiondesc as null. Example: questiondesc "a",
     * filepath ["x"], data null gives {"questiondesc":"a", "filepath":["x"], "data":""}.
     */
    @Override
    public String toString() {

        if(filepath != null && filepath.size() > 0) {
            if(data != null) {
                return "{\"questiondesc\":" + new Gson().toJson(questiondesc) + ", \"filepath\":"+listToString(filepath) +", \"data\":" + data.toString() +"}";
            } else {
                return "{\"questiondesc\":" + new Gson().toJson(questiondesc) + ", \"filepath\":"+listToString(filepath) +", \"data\":\"\"}";
            }
        }
        else {
            if(data != null) {
                return "{\"questiondesc\":" + new Gson().toJson(questiondesc) + ", \"filepath\":[], \"data\":" + data.toString() +"}";
            } else {
                return "{\"questiondesc\":" + new Gson().toJson(questiondesc) + ", \"filepath\":[], \"data\":\"\"}";
            }
        }


    }

    /**
     * Joins the strings into a bracketed, comma-separated list, wrapping each in double quotes as
     * it stands; for example p1 and p2 become ["p1","p2"]. Returns null for a null list, but
     * toString only calls it with a non-empty one.
     */
    private String listToString(List<String> stringList) {

        if (stringList == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        // flag stays false only until the first element, so commas go between elements and never
        // before the first.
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


    /**
     * One topic of the question, with its title and answer options.
     */
    public static class DataBean {

        private String topic;
        private String topictitle;
        private List<AnswerBean> answer;

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public String getTopictitle() {
            return topictitle;
        }

        public void setTopictitle(String topictitle) {
            this.topictitle = topictitle;
        }

        public List<AnswerBean> getAnswer() {
            return answer;
        }

        public void setAnswer(List<AnswerBean> answer) {
            this.answer = answer;
        }

        /**
         * topic is concatenated without surrounding quotes while topictitle is quoted; answer must
         * be non-null because answer.toString() is called on it directly.
         */
        @Override
        public String toString() {
            return "{\"topic\":" + topic + ", \"topictitle\":\"" + topictitle +"\",\"answer\":" + answer.toString()+"}";
        }

        /**
         * One answer option; its toString leaves answerid unquoted and wraps answerdesc in quotes.
         */
        public static class AnswerBean {

            private String answerid;
            private String answerdesc;

            public String getAnswerid() {
                return answerid;
            }

            public void setAnswerid(String answerid) {
                this.answerid = answerid;
            }

            public String getAnswerdesc() {
                return answerdesc;
            }

            public void setAnswerdesc(String answerdesc) {
                this.answerdesc = answerdesc;
            }

            @Override
            public String toString() {
                return "{\"answerid\":" + answerid+", \"answerdesc\":\""+answerdesc+"\"}";
            }
        }
    }

}
