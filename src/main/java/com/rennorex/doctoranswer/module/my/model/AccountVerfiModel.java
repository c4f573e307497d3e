/*
 * Contract for verifying an account's password, with the result delivered asynchronously to an
 * OnLoadListener.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface AccountVerfiModel {
    void accountVerfi(int device, String token, String password, String cellphone, OnLoadListener loadlitener);

}
