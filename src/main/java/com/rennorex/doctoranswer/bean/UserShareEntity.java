/*
 * Gson response model that adds an untyped "data" payload to the result fields inherited from
 * ResultBaseEntity.
 */
package com.rennorex.doctoranswer.bean;

import com.google.gson.annotations.SerializedName;

/**
 * @描述 分享用户的实体类
 */

public class UserShareEntity extends ResultBaseEntity {
    /**
     * Declared as Object, so Gson fills it with generic maps, lists, strings or numbers.
     */
    @SerializedName("data")
    private Object dataX;

    public Object getDataX() {
        return dataX;
    }

    public void setDataX(Object dataX) {
        this.dataX = dataX;
    }
}
