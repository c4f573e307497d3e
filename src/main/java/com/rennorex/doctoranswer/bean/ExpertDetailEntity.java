/*
 * Response for an expert's detail page. data holds giftCount, rewardamount and concernflag
 * strings, an expert profile, and an expertInfo holding the video list. The profile carries names,
 * titles, hospital, department, attentioncount, headportrait and a nested share object whose only
 * field is url. Reaching a video goes through getData().getExpertInfo().getVideoList(), and each
 * level may return null because nothing here assigns the fields. VideoListBean here has the same
 * fields as the one in ExpertDetailsPageVideoEntity but is a separate class, so the two lists
 * cannot be mixed without conversion.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * 专家详情：专家信息、视频、礼物和打赏数、是否关注
 */
public class ExpertDetailEntity extends ResultBaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Counts and amounts are strings, so "0", an empty string and null are three different
         * cases for callers.
         */
        private String giftCount;
        private String rewardamount;
        /**
         * Its values are not interpreted here, so callers compare the text themselves to decide
         * the follow state shown.
         */
        private String concernflag;
        private ExpertBean expert;
        private ExpertInfoBean expertInfo;

        public String getGiftCount() {
            return giftCount;
        }

        public String getRewardamount() {
            return rewardamount;
        }

        public String getConcernflag() {
            return concernflag;
        }

        public ExpertBean getExpert() {
            return expert;
        }

        public ExpertInfoBean getExpertInfo() {
            return expertInfo;
        }

        /**
         * Profile data kept apart from the videos, which live under expertInfo.
         */
        public static class ExpertBean {
            private String expertname;
            private String goodatdisease;
            private String teachingjobtitle;
            private String technicaltitles;
            private String thehospital;
            private String thedepartment;
            private String attentioncount;
            private String headportrait;
            /**
             * Share data sits one level deeper, and getShare may return null, so check it before
             * reading url.
             */
            private ShareBean share;

            public String getExpertname() {
                return expertname;
            }

            public String getGoodatdisease() {
                return goodatdisease;
            }

            public String getTeachingjobtitle() {
                return teachingjobtitle;
            }

            public String getTechnicaltitles() {
                return technicaltitles;
            }

            public String getThehospital() {
                return thehospital;
            }

            public String getThedepartment() {
                return thedepartment;
            }

            public String getAttentioncount() {
                return attentioncount;
            }

            public String getHeadportrait() {
                return headportrait;
            }

            public ShareBean getShare() {
                return share;
            }

            public static class ShareBean {
                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }

        public static class ExpertInfoBean {
            private List<VideoListBean> videoList;

            public List<VideoListBean> getVideoList() {
                return videoList;
            }

            /**
             * v_id, exp_id and channelid are all text and are passed on as given, without
             * conversion to numbers.
             */
            public static class VideoListBean {
                private String v_id;
                private String v_title;
                private String image_url;
                private String channelid;
                private String duration;
                private String playcount;
                private String flowercount;
                private String recommend;
                private String videotype;
                private String exp_id;

                public String getV_id() {
                    return v_id;
                }

                public String getV_title() {
                    return v_title;
                }

                public String getImage_url() {
                    return image_url;
                }

                public String getChannelid() {
                    return channelid;
                }

                public String getDuration() {
                    return duration;
                }

                public String getPlaycount() {
                    return playcount;
                }

                public String getFlowercount() {
                    return flowercount;
                }

                public String getRecommend() {
                    return recommend;
                }

                public String getVideotype() {
                    return videotype;
                }

                public String getExp_id() {
                    return exp_id;
                }
            }
        }
    }
}
