/*
 * Response for one page of videos, nested as data.expertClass.rows. Each row has id, headline,
 * videohburl, videoduration and playcount strings. Duration and play count arrive as text, so they
 * display as given but need parsing before any sorting or arithmetic.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * 专家课堂分页视频
 */
public class ExpertClassPageVideoEntity extends ResultBaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ExpertClassBean expertClass;

        public ExpertClassBean getExpertClass() {
            return expertClass;
        }

        public static class ExpertClassBean {
            /**
             * Only the rows are modeled, with no total or page-count fields, so the last page must
             * be judged from the rows themselves.
             */
            private List<RowsBean> rows;

            public List<RowsBean> getRows() {
                return rows;
            }

            public static class RowsBean {
                private String id;
                private String headline;
                private String videohburl;
                private String videoduration;
                private String playcount;

                public String getId() {
                    return id;
                }

                public String getHeadline() {
                    return headline;
                }

                public String getVideohburl() {
                    return videohburl;
                }

                public String getVideoduration() {
                    return videoduration;
                }

                public String getPlaycount() {
                    return playcount;
                }
            }
        }
    }
}
