/*
 * Generic over the entity type, so each caller receives its own ResultBaseEntity subclass without
 * casting.
 */
package com.rennorex.doctoranswer.base.model;

import com.rennorex.doctoranswer.bean.ResultBaseEntity;

/**
 * 网络请求完成的回调
 */
public interface OnLoadListener<T extends ResultBaseEntity> {
    void onComplete(T entity);
}
