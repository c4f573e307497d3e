/*
 * Single callback passing a ResultBaseEntity to the implementer through ignoreXieyi.
 */
package com.rennorex.doctoranswer.module.answer.iview;

import com.rennorex.doctoranswer.bean.ResultBaseEntity;

public interface IgnorexieyiView {
    public void ignoreXieyi(ResultBaseEntity entity);
}
