/*
 * Recharge options response: the payload holds a list of price tiers, each with id, coin amount
 * and money as strings, plus the current balance.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * 充值档位
 */
public class RechargeBeanEntity extends ResultBaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /** 用户当前暖币余额（接口返回时显示） */
        private String virtualnums;

        public List<ListBean> getList() {
            return list;
        }

        public String getVirtualnums() {
            return virtualnums;
        }

        public static class ListBean {
            /** 档位id，下单时作为 payid */
            private String id;
            private String warmrency;
            private String money;
            /**
             * selected is client-side state with a setter, false by default; nothing here enforces
             * a single selected tier, so a caller marking one must clear the rest.
             */
            private boolean selected;

            public String getId() {
                return id;
            }

            public String getWarmrency() {
                return warmrency;
            }

            public String getMoney() {
                return money;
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
