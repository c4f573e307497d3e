/*
 * Declares setting the pay password, with type and sign passed through, and checking the login
 * password, each reporting through a listener.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface PayPsdModel {
    public void setPass( int deviceType, String userToken,String paypassword, String type , String sign ,OnLoadListener loadlitener);
    public void checkloginpwd(int deviceType, String userToken , String loginpwd, OnLoadListener loadListener);
}
