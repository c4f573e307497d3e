/*
 * Points task response: the payload holds a list of tasks, each carrying only a title string from
 * the response.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * 积分任务
 */
public class IntegralTaskEntity extends ResultBaseEntity {
    private DataBean data;

    public static class DataBean {
        private List<TaskdataBean> taskdata;

        public static class TaskdataBean {
            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
