/*
 * Response listing options under data.options, each with a content string and a selected flag.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * 视频评价的选项
 */
public class CommentEntity extends ResultBaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<OptionsBean> options;

        public List<OptionsBean> getOptions() {
            return options;
        }

        public static class OptionsBean {
            private String content;
            /**
             * The only field here with a setter, so selection can be toggled locally after
             * loading. It reads false until set.
             */
            private boolean selected;

            public String getContent() {
                return content;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
