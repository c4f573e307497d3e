/*
 * Declares one callback, evaluateResult, that passes a ResultBaseEntity to the implementer.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.ResultBaseEntity;

public interface EvaluateView {
    void evaluateResult(ResultBaseEntity entity);
}
