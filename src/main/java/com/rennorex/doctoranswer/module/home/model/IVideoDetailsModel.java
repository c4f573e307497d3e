/*
 * Declares the asynchronous requests used around a single video: loading it and its related list,
 * buying it, sending flowers and gifts, following an expert, recording plays, comment options, pay
 * flag, wallet, member service and user comments. No method returns a value; each reports its
 * result only through the OnLoadListener passed last, and each takes an int device value and a
 * token string first.
 */
package com.rennorex.doctoranswer.module.home.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;

public interface IVideoDetailsModel {
    /**
     * videoid is a String here, while every other video method in this interface takes an int.
     */
    public void getVideoDetailsData(int device, String token, String videoid, OnLoadListener onLoadListener);

    public void getGuanLianVideo(int device, String token, int videoid, int page, OnLoadListener onLoadListener);

    public void getBuyVideo(int device, String token, int videoid, int paytype, OnLoadListener onLoadListener);

    public void sendFlower(int device, String token, int videoid, OnLoadListener onLoadListener);

    public void guanzhuExpert(int device, String token, int expertid, OnLoadListener onLoadListener);

    public void giftList(int device, String token, OnLoadListener onLoadListener);

    public void giveGift(int device, String token, int expertid, int giftid, OnLoadListener onLoadListener);

    public void videoPlayRecord(int device, String token, int videoid, OnLoadListener onLoadListener);

    public void getCommentOption(int device, String token, OnLoadListener loadListener);

    public void getVideoPayFlag(int device, String token, int videoid, OnLoadListener onLoadListener);

    public void getMyWallet(int device, String token, OnLoadListener loadlitener);

    public void getMemberService(int device, String token, OnLoadListener onLoadListener);

    /**
     * star is a double, so a rating need not be a whole number.
     */
    public void userCommentAppVideo(int device, String token, int videoid, String evaluation, double star, OnLoadListener onLoadListener);

    public void userCommentVideo(int device, String token, OnLoadListener onLoadListener);
}
