/*
 * Channel list response mapped with Gson: the payload's only field is bound to the JSON key "0"
 * and holds a type string and a list of channels with id, name and a showEdit flag.
 */
package com.rennorex.doctoranswer.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 全部频道（旧接口），键"0"为未添加的频道
 */
public class HomeAllChannelEntity extends ResultBaseEntity {
    private DataBean data;

    public static class DataBean {
        /**
         * The JSON key is not a valid Java identifier, so SerializedName binds it to the field _$0
         * instead.
         */
        @SerializedName("0")
        private _$0Bean _$0;

        public static class _$0Bean {
            private String ptype;
            private List<PdataBean> pdata;

            public String getPtype() {
                return ptype;
            }

            public List<PdataBean> getPdata() {
                return pdata;
            }

            public static class PdataBean {
                private String id;
                private String parametername;
                /**
                 * showEdit has no setter and nothing here assigns it, so it stays false unless the
                 * response supplies it.
                 */
                private boolean showEdit;

                public String getId() {
                    return id;
                }

                public String getParametername() {
                    return parametername;
                }

                public boolean isShowEdit() {
                    return showEdit;
                }
            }
        }
    }
}
