/*
 * Wraps a list of TopicdataBean question entries under data. The list stays null, not empty, when
 * absent from the source.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * 问卷题目和选项
 */
public class TopicAndAnswerEntity extends ResultBaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TopicdataBean> topicdata;

        public List<TopicdataBean> getTopicdata() {
            return topicdata;
        }
    }
}
