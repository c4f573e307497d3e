/*
 * Declares the wallet lookup for a device type and user token, answered through a listener.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface MyWalletModel {
    public void getMyWallet(int deviceType , String userToken , OnLoadListener loadlitener);
}
