/*
 * Declares resetPas, which sends loginpass and loginauth for a device and answers through a
 * listener.
 */
package com.rennorex.doctoranswer.module.user.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

/**
 *    * 重置密码
 */
public interface ResetPasModel {
    void resetPas(int device,String loginpass,String loginauth,OnLoadListener loadlitener);
}
