/*
 * Models an order response: what ResultBaseEntity declares plus one data block holding two
 * amounts, an order number and two counts, all kept as text. The entity and its nested block are
 * both Serializable, so an instance can pass through Java serialization whole, and the accessors
 * only read or write fields.
 */
package com.rennorex.doctoranswer.bean;

import java.io.Serializable;

public class OrderEntity extends ResultBaseEntity implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must implement Serializable itself: serializing an OrderEntity writes data as well, and a
     * non-serializable class there would throw NotSerializableException.
     */
    public static class DataBean implements Serializable{

        /**
         * amount and shijiamount are Strings, so nothing here parses or rounds them; callers must
         * parse before any arithmetic, and null or non-numeric text fails there.
         */
        private String amount;
        private String shijiamount;
        private String orderno;
        private String jifennum;
        private String tiwentequannum;
        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getShijiamount() {
            return shijiamount;
        }

        public void setShijiamount(String shijiamount) {
            this.shijiamount = shijiamount;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getJifennum() {
            return jifennum;
        }

        public void setJifennum(String jifennum) {
            this.jifennum = jifennum;
        }

        public String getTiwentequannum() {
            return tiwentequannum;
        }

        public void setTiwentequannum(String tiwentequannum) {
            this.tiwentequannum = tiwentequannum;
        }
    }
}
