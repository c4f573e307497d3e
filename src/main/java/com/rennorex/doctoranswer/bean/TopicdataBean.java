package com.rennorex.doctoranswer.bean;

/**
 * 问卷的一道题
 */
public class TopicdataBean {

    public static class AnswerdataBean {
        private String answer;
        private boolean choose;

        public String getAnswer() {
            return answer;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
