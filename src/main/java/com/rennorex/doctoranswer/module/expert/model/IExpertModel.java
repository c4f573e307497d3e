/*
 * Contract for expert-module data requests. Each method takes the device type, the login name, its
 * own request arguments and an OnLoadListener that receives the parsed response, instead of
 * returning a value.
 */
package com.rennorex.doctoranswer.module.expert.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface IExpertModel {

    void bodypartDisease(int devicetype, String loginname, int bodypartid, int pagesize, int pagenum,
                         OnLoadListener onLoadListener);

    void getExpertShouYe(int devicetype, String loginname, OnLoadListener onLoadListener);

    void getBodyPartList(int devicetype, String loginname, OnLoadListener onLoadListener);

    void updateMePart(int devicetype, String loginname, String strdata, OnLoadListener onLoadListener);

    void pageData(int devicetype, String loginname, int pagesize, int pagenum, String keyword, OnLoadListener onLoadListener);

    /**
     * expertid is a String here and in more, getRewardInfo and openChat, but an int in
     * getRewardExpert and expertDetailVideo, so callers must convert it to match each method.
     */
    void expertDetail(int devicetype, String loginname, String expertid, OnLoadListener onLoadListener);

    /**
     * pagesize and pagenum are Strings in this method, while pageData, bodypartDisease and
     * expertDetailVideo take them as ints.
     */
    void more(int devicetype, String loginname, String expertid, String pagesize, String pagenum, String keyword, OnLoadListener onLoadListener);

    void getMyWallet(int deviceType, String loginName, OnLoadListener loadlitener);

    void getRewardInfo(int deviceType, String loginName, String expertid, OnLoadListener loadListener);

    void openChat(int deviceType, String loginName, String expertid, String type, OnLoadListener loadListener);


    void getRewardExpert(int devicetype, String loginname, int expertid, int pricetype, OnLoadListener onLoadListener);

    void expertDetailVideo(int devicetype, String loginname, int expertid, int pagesize, int pagenum, OnLoadListener onLoadListener);

    void verifyPwd(int devicetype, String loginname, String paypassword, String type, OnLoadListener onLoadListener);

}
