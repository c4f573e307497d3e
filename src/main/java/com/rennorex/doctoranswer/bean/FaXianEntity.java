/*
 * Response whose payload wraps a list of items; the item type declares no fields, so each entry
 * carries nothing readable.
 */
package com.rennorex.doctoranswer.bean;

import java.util.List;

/**
 * 发现页
 */
public class FaXianEntity extends ResultBaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
        }
    }
}
