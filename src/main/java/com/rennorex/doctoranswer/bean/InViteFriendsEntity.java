/*
 * Invite response whose payload holds one string, the URL of the QR code image to show.
 */
package com.rennorex.doctoranswer.bean;

/**
 * 邀请好友的二维码
 */
public class InViteFriendsEntity extends ResultBaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String qrcodeUrl;

        public String getQrcodeUrl() {
            return qrcodeUrl;
        }
    }
}
