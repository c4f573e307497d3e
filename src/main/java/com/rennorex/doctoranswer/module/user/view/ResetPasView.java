/*
 * Single callback carrying a ResetPassEntity result to a view.
 */
package com.rennorex.doctoranswer.module.user.view;

import com.rennorex.doctoranswer.bean.ResetPassEntity;

public interface ResetPasView {
    void resetPas(ResetPassEntity resetPassEntity);
}
