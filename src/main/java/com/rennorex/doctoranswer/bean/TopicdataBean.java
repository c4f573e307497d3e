/*
 * Models one question with its list of answer options. Each option carries a mutable choose flag,
 * which has the only setter in this file, so selection state lives in the option objects
 * themselves and starts as false.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * 问卷的一道题
 */
public class TopicdataBean {
    private String topictitle;
    private String topictype;
    private List<AnswerdataBean> answerdata;

    public String getTopictitle() {
        return topictitle;
    }

    public String getTopictype() {
        return topictype;
    }

    public List<AnswerdataBean> getAnswerdata() {
        return answerdata;
    }


    public static class AnswerdataBean {
        private String answer;
        private boolean choose;

        public String getAnswer() {
            return answer;
        }

        public boolean isChoose() {
            return choose;
        }

        /**
         * Changes the option object in place, so every holder of the same answerdata list sees the
         * new selection.
         */
        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
